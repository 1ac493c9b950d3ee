/*
 * Screen that links a third-party login to a phone number. The user enters a phone number and
 * requests a code through the verification button, which is wired to UserValidationSubmitCallback,
 * then submits. bindMobile posts the phone, code and sessionId, plus the token and login type
 * taken from the launching intent. An SMS receiver is registered on each start and unregistered on
 * destroy. A child activity that returns RESULT_OK also closes this screen.
 */
package cc.quatavel.haohaitao.activity.person;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cc.quatavel.haohaitao.BaseActivity;
import cc.quatavel.haohaitao.R;
import cc.quatavel.haohaitao.define.Constant;
import cc.quatavel.haohaitao.define.Login;
import cc.quatavel.haohaitao.define.Message;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;

import com.obsatia.mylibrary.receiver.SMSBroadcastReceiver;
import com.obsatia.mylibrary.util.RegularValidatUtil;
import com.obsatia.mylibrary.widget.button.VerificationButton;
import com.obsatia.mylibrary.widget.edittext.DeleteEditText;

public class UserValidationActivity extends BaseActivity {
	DeleteEditText phoneEdit;
	EditText codeEdit;
	VerificationButton verifyButton;
	private Button registerButton;
	private TextView serviceText;
	private SMSBroadcastReceiver smsReceiver;
	/**
	 * Starts empty and is sent as is by bindMobile. It is package-visible, so code in this package
	 * can update it before the bind request.
	 */
	String sessionId = "";

	private void bindMobile() {
		param = this.getBasicParam();
		
		param.put("phone", phoneEdit.getText().toString().trim());
		param.put("verifycode", codeEdit.getText().toString());
		param.put("sessionId", sessionId);
		param.put("token", getIntent().getStringExtra(
				"cc.quatavel.haohaitaouser.token"));

		// The type extra must be present, since equals is called on it. QQ and Sina Weibo map to
		// their codes, and any other value falls back to the WEICHAT code.
		String type = getIntent().getStringExtra("cc.quatavel.haohaitaotype");
		if (type.equals(QQ.NAME))
			param.put("tokenType", Constant.ThirdLogin.QQ.getCode());
		else if (type.equals(SinaWeibo.NAME))
			param.put("tokenType", Constant.ThirdLogin.SINA.getCode());
		else
			param.put("tokenType", Constant.ThirdLogin.WEICHAT.getCode());
		
		progressDialogShow();
		ajax("mobileMember!associatedMobile.do", param, true, Login.class,
				new UserValidationLoginCallback(this));
	}

	/**
	 * Sends only the phone text, untrimmed. The reply goes to UserValidationSendCodeCallback.
	 */
	final void requestVerifyCode() {
		param = this.getBasicParam();
		
		param.put("phone", phoneEdit.getText().toString());
		progressDialogShow();
		ajax("mobileMember!bindingCode.do", param, true, Message.class,
				new UserValidationSendCodeCallback(this));
	}

	@Override
	protected void onActivityResult(int arg0, int arg1, Intent arg2) {
		super.onActivityResult(arg0, arg1, arg2);
		// Any RESULT_OK finishes this screen, whatever the request code, so a flow started from
		// here closes both screens.
		if (arg1 == Activity.RESULT_OK)
			UserValidationActivity.this.finish();
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);

		switch (v.getId()) {
		case R.id.btn_register: {
			// The phone format is checked before the code, so at most one toast appears.
			// bindMobile runs only with a valid number and a non-empty code.
			if (!RegularValidatUtil.isMobile(phoneEdit.getText().toString()))
				showShortToast("请输入正确手机号");
			else if (codeEdit.getText().toString().equals(""))
				showShortToast("请输入验证码");
			else
				bindMobile();
			break;
		}
		case R.id.tv_service:
			Intent intent = new Intent(context, CustomerServiceActivity.class);
			startActivity(intent);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		setContentView(R.layout.user_bidding);
		setTitle("验证手机号");
		setBackImageResource(R.drawable.back);

		// 初始化控件
		phoneEdit = (DeleteEditText) findViewById(R.id.edt_user);
		codeEdit = (EditText) findViewById(R.id.edt_verification);
		registerButton = (Button) findViewById(R.id.btn_register);
		verifyButton = (VerificationButton) findViewById(R.id.btn_verification);
		serviceText = (TextView) findViewById(R.id.tv_service);

		registerButton.setOnClickListener(this);
		serviceText.setOnClickListener(this);

		phoneEdit.setHint("输入手机号");
		phoneEdit.setInputType(InputType.TYPE_CLASS_PHONE);
		phoneEdit.setCloseImageResource(R.drawable.close);

		registerButton.setText("立即验证");

		verifyButton.setCallBack(new UserValidationSubmitCallback( this));
	}

	@Override
	protected void onDestroy() {
		// Relies on onStart having registered smsReceiver before the activity is destroyed.
		unregisterReceiver(smsReceiver);
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
		hideFlow();
	}

	@Override
	protected void onStart() {
		super.onStart();

		// A receiver left from an earlier start is unregistered before a new one is made, so only
		// one is registered at a time.
		if (smsReceiver != null)
			unregisterReceiver(smsReceiver);
		smsReceiver = new SMSBroadcastReceiver();
		IntentFilter intentFilter = new IntentFilter(
				"android.provider.Telephony.SMS_RECEIVED");
		// The highest possible priority places this receiver ahead of lower-priority receivers of
		// the SMS broadcast.
		intentFilter.setPriority(Integer.MAX_VALUE);

		this.registerReceiver(smsReceiver, intentFilter);

		smsReceiver
				.setOnReceivedMessageListener(new UserValidationSmsListener( this));
	}
}
