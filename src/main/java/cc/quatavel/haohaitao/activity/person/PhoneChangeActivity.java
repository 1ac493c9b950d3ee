/*
 * Changes the account's bound phone number. The user enters the new phone, a verification code and
 * the login password. The register button validates these, and submitPhoneChange posts them to
 * changeBoundPhone.do with the MD5-encoded password and the held sessionId, while
 * requestVerifyCode asks boundPhoneCode.do for a code for the entered phone. onStart registers a
 * fresh SMS receiver with SmsCodeFiller as its listener, and onDestroy unregisters it.
 */
package cc.quatavel.haohaitao.activity.person;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import cc.quatavel.haohaitao.BaseActivity;
import cc.quatavel.haohaitao.R;
import cc.quatavel.haohaitao.WebArticleActivity;
import cc.quatavel.haohaitao.define.Constant.ArticleType;
import cc.quatavel.haohaitao.define.Login;
import cc.quatavel.haohaitao.define.Message;

import com.obsatia.mylibrary.receiver.SMSBroadcastReceiver;
import com.obsatia.mylibrary.util.RegularValidatUtil;
import com.obsatia.mylibrary.widget.button.VerificationButton;
import com.obsatia.mylibrary.widget.edittext.DeleteEditText;

public class PhoneChangeActivity extends BaseActivity {

	// View
	DeleteEditText phoneInput;
	private DeleteEditText passwordInput, repeatPasswordInput;
	EditText verifyCodeInput;
	private CheckBox agreementCheckBox;
	private TextView agreementText;
	private Button registerButton;
	VerificationButton verificationButton;
	private TextView serviceText;

	// Data
	String sessionId = "";
	
	/**
	 * Replaced on every onStart; the previous instance is unregistered first, so only one receiver
	 * is registered at a time.
	 */
	private SMSBroadcastReceiver smsReceiver;

	/**
	 * Posts trimmed inputs, with the password passed through application.encodeMd5 rather than
	 * sent as typed; ChangePhoneSuccessCallback receives the result parsed as Login.
	 */
	private void submitPhoneChange() {
		param = getBasicParam();
		param.put("newPhone", phoneInput.getText().toString().trim());
		param.put("password", application.encodeMd5(passwordInput.getText().toString()
				.trim()));
		param.put("verifycode", verifyCodeInput.getText().toString().trim());
		param.put("sessionId", sessionId);

		progressDialogShow();
		ajax("mobileMember!changeBoundPhone.do", param, true, Login.class,
				new ChangePhoneSuccessCallback(this));
	}

	/**
	 * Sends only the trimmed phone and, unlike submitPhoneChange, shows no progress dialog.
	 */
	final void requestVerifyCode() {
		param = getBasicParam();
		param.put("phone", phoneInput.getText().toString().trim());

		ajax("mobileMember!boundPhoneCode.do", param, true, Message.class,
				new SendCodeCallback(this));
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);

		Intent intent = null;
		switch (v.getId()) {
		case R.id.tv_agreement:
			intent = new Intent(this, WebArticleActivity.class);
			intent.putExtra("cc.quatavel.haohaitaotitle", "注册协议");
			intent.putExtra("cc.quatavel.haohaitaovalue",
					ArticleType.REGISTER.getCode());

			startActivity(intent);
			break;
		case R.id.btn_register:
			// Checks run in order: mobile format, then a non-empty code, then a non-empty
			// password; the first failure shows its toast and nothing is sent.
			if (!RegularValidatUtil.isMobile(phoneInput.getText().toString()
					.trim())) {
				showShortToast("请输入正确手机号");
			} else if (verifyCodeInput.getText().toString().trim().equals("")) {
				showShortToast("请输入验证码");
			} else if (passwordInput.getText().toString().trim().equals("")) {
				showShortToast("请输入密码");
			} else {
				submitPhoneChange();
			}

			break;
		case R.id.tv_service:
			startActivity(new Intent(context, CustomerServiceActivity.class));
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.phone_change);

		setTitle("更换手机号");

		passwordInput = (DeleteEditText) findViewById(R.id.edt_password);
		repeatPasswordInput = (DeleteEditText) findViewById(R.id.edt_password_repeat);
		phoneInput = (DeleteEditText) findViewById(R.id.edt_user);
		verifyCodeInput = (EditText) findViewById(R.id.edt_verify_code);
		agreementCheckBox = (CheckBox) findViewById(R.id.cbx_agreement);
		agreementText = (TextView) findViewById(R.id.tv_agreement);
		registerButton = (Button) findViewById(R.id.btn_register);
		verificationButton = (VerificationButton) findViewById(R.id.btn_verification);
		serviceText = (TextView) findViewById(R.id.tv_service);

		agreementText.setOnClickListener(this);
		registerButton.setOnClickListener(this);
		serviceText.setOnClickListener(this);

		phoneInput.setHint("输入新手机号");
		phoneInput.setInputType(InputType.TYPE_CLASS_PHONE);
		phoneInput.setCloseImageResource(R.drawable.close);

		passwordInput.setHint("输入登录密码");
		passwordInput.setInputType(InputType.TYPE_CLASS_TEXT
				| InputType.TYPE_TEXT_VARIATION_PASSWORD);
		passwordInput.setCloseImageResource(R.drawable.close);

		repeatPasswordInput.setHint("再次输入密码");
		repeatPasswordInput.setInputType(InputType.TYPE_CLASS_TEXT
				| InputType.TYPE_TEXT_VARIATION_PASSWORD);
		repeatPasswordInput.setCloseImageResource(R.drawable.close);

		verificationButton.setCallBack(new PhoneCheckCallback(this));

		
	}
	
	@Override
	protected void onDestroy() {
		// Unregisters the receiver registered by the latest onStart.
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
		// onStart runs each time the screen returns to view, so the earlier receiver is
		// unregistered before a new one is registered.
		if (smsReceiver != null) {
			unregisterReceiver(smsReceiver);
		}
		smsReceiver = new SMSBroadcastReceiver();
		IntentFilter intentFilter = new IntentFilter(
				"android.provider.Telephony.SMS_RECEIVED");
		// The highest priority places this receiver among the first to get the ordered
		// SMS_RECEIVED broadcast.
		intentFilter.setPriority(Integer.MAX_VALUE);
		registerReceiver(smsReceiver, intentFilter);
		smsReceiver.setOnReceivedMessageListener(new SmsCodeFiller(this));
	}
}
