/*
 * Completes a third-party account by binding a phone number. The user enters a phone number and an
 * SMS code, and submitBinding sends them to perfectData with sessionId, the platform token and a
 * token type derived from the intent's type extra. requestBindingCode is package-private; it sends
 * the phone number to bindingCode and passes the reply to UserBindingSendCodeCallback. An SMS
 * receiver is registered in onStart at maximum priority and removed in onDestroy, and
 * UserBindingSmsListener handles incoming messages.
 */
package cc.quatavel.haohaitao.activity.person;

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

public class UserBindingActivity extends BaseActivity {

	VerificationButton verificationButton;

	DeleteEditText phoneInput;

	EditText verifyCodeInput;

	private TextView serviceText;

	private Button registerButton;

	/**
	 * 短信广播
	 */
	private SMSBroadcastReceiver smsReceiver;

	/**
	 * Sent unchanged by submitBinding. This class only initializes it.
	 */
	String sessionId = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_bidding);

		setTitle("完善资料");
		setBackImageResource(R.drawable.back);

		phoneInput = (DeleteEditText) findViewById(R.id.edt_user);
		verifyCodeInput = (EditText) findViewById(R.id.edt_verification);
		registerButton = (Button) findViewById(R.id.btn_register);
		verificationButton = (VerificationButton) findViewById(R.id.btn_verification);
		serviceText = (TextView) findViewById(R.id.tv_service);

		registerButton.setOnClickListener(this);
		serviceText.setOnClickListener(this);

		phoneInput.setHint("输入手机号");
		phoneInput.setInputType(InputType.TYPE_CLASS_PHONE);
		phoneInput.setCloseImageResource(R.drawable.close);

		verificationButton.setCallBack(new UserBindingVerificationCallBack(this));
	}

	/**
	 * 提交绑定注册
	 */
	private void submitBinding() {
		param = getBasicParam();
		param.put("phone", phoneInput.getText().toString().trim());
		param.put("verifycode", verifyCodeInput.getText().toString());
		param.put("sessionId", sessionId);
		param.put("token",
				getIntent().getStringExtra("cc.quatavel.haohaitaouser.token"));
		// Maps the platform name to a token type code. QQ.NAME gives the QQ code and
		// SinaWeibo.NAME gives SINA. Every other value, including unrecognized names, falls
		// through to WEICHAT.
		String type = getIntent().getStringExtra("cc.quatavel.haohaitaotype");
		if (type.equals(QQ.NAME)) {
			param.put("tokenType", Constant.ThirdLogin.QQ.getCode());
		} else if (type.equals(SinaWeibo.NAME)) {
			param.put("tokenType", Constant.ThirdLogin.SINA.getCode());
		} else {
			param.put("tokenType", Constant.ThirdLogin.WEICHAT.getCode());
		}

		// The progress dialog is shown only after the whole parameter map is built, just before
		// the request is sent.
		progressDialogShow();

		ajax("mobileMember!perfectData.do", param, true, Login.class,
				new UserBindingLoginCallback(this));

	}

	/**
	 * 新绑定账户的验证码
	 * */
	final void requestBindingCode() {
		param = getBasicParam();
		param.put("phone", phoneInput.getText().toString());

		// Shows a progress dialog before the code request is sent, the same as in submitBinding.
		progressDialogShow();

		ajax("mobileMember!bindingCode.do", param, true, Message.class,
				new UserBindingSendCodeCallback(this));

	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.btn_register:
			// Only two checks run, in order: phone format, then a non-empty code. The first
			// failure is shown as a toast, and nothing is sent.
			if (!RegularValidatUtil.isMobile(phoneInput.getText().toString())) {
				showShortToast("请输入正确手机号");
			} else if (verifyCodeInput.getText().toString().equals("")) {
				showShortToast("请输入验证码");
			} else {
				submitBinding();
			}

			break;
		case R.id.tv_service:
			startActivity(new Intent(context, CustomerServiceActivity.class));
			break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		hideFlow();
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Unregisters any receiver left from an earlier onStart before creating a new one, so only
		// one stays registered.
		if (smsReceiver != null) {
			unregisterReceiver(smsReceiver);
		}
		smsReceiver = new SMSBroadcastReceiver();
		IntentFilter intentFilter = new IntentFilter(
				"android.provider.Telephony.SMS_RECEIVED");
		// Maximum priority asks to get the SMS broadcast before lower-priority receivers. The
		// listener is attached after registration.
		intentFilter.setPriority(Integer.MAX_VALUE);
		registerReceiver(smsReceiver, intentFilter);
		smsReceiver.setOnReceivedMessageListener(new UserBindingSmsListener(this));
	}

	@Override
	protected void onDestroy() {
		// Releases the receiver created by the most recent onStart.
		unregisterReceiver(smsReceiver);
		super.onDestroy();
	}

}
