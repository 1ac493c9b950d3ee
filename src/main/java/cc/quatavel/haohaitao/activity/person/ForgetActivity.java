/*
 * Resets a forgotten password using the phone number and an SMS verification code.
 * requestVerifyCode posts the phone number to forget_code.do, and ForgetSendCodeCallback receives
 * the reply. Confirming runs the field checks in onClick and then resetPassword, which posts the
 * phone, the MD5 of the new password, the code and sessionId to forgot_password.do, with
 * ForgetResetCallback receiving the reply. An SMS receiver is registered in onStart, and its
 * ForgetSmsListener gets this activity. The receiver is unregistered in onDestroy.
 */
package cc.quatavel.haohaitao.activity.person;

import android.content.IntentFilter;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import cc.quatavel.haohaitao.BaseActivity;
import cc.quatavel.haohaitao.R;
import cc.quatavel.haohaitao.define.Login;
import cc.quatavel.haohaitao.define.Message;

import com.obsatia.mylibrary.receiver.SMSBroadcastReceiver;
import com.obsatia.mylibrary.util.RegularValidatUtil;
import com.obsatia.mylibrary.widget.button.VerificationButton;
import com.obsatia.mylibrary.widget.edittext.DeleteEditText;

public class ForgetActivity extends BaseActivity  {
	
    DeleteEditText passwordEdit;
    private DeleteEditText repeatPasswordEdit;
    DeleteEditText phoneEdit;
    EditText verifyCodeEdit;
    private Button confirmButton;
    VerificationButton verificationButton;
    private SMSBroadcastReceiver smsReceiver;
    /**
     * Sent as-is with the reset request. This class never assigns it after initialization, so any
     * session value must be stored by other code.
     */
    String sessionId="";
	
	@Override
	public void onClick(View view) {
		super.onClick(view);
		switch (view.getId()) {
		case R.id.btn_confirm:
			// Checks run in a fixed order and only the first failure is shown: phone format,
			// password match, empty code, empty password, empty repeat. The match uses trimmed
			// text but the empty checks do not, so " a" and "a" count as matching.
			if (!RegularValidatUtil.isMobile(phoneEdit.getText().toString())) {
				showShortToast("请输入正确手机号");
			} else if (!passwordEdit.getText().toString().trim().equals(repeatPasswordEdit.getText().toString().trim())) {
				showShortToast("两次密码不一致");
			} else if (verifyCodeEdit.getText().toString().equals("")) {
				showShortToast("请输入验证码");
			} else if (passwordEdit.getText().toString().equals("")) {
				showShortToast("请输入密码");
			} else if (repeatPasswordEdit.getText().toString().equals("")) {
				showShortToast("请输入确认密码");
			} else {
				resetPassword();
			}
			break;
		}
	}
	private void resetPassword()
	{
		param = getBasicParam();
		param.put("phone",phoneEdit.getText().toString());
		// Only the hash from application.encodeMd5 is sent; the plain password text is not put in
		// the request.
		param.put("password",application.encodeMd5(passwordEdit.getText().toString()));
		param.put("verifycode",verifyCodeEdit.getText().toString());
		param.put("sessionId",sessionId);
		progressDialogShow();
		ajax("mobileMember!forgot_password.do", param, true,Login.class,new ForgetResetCallback(this));
	}
	/**
	 * Sends only the phone number, without checking its format here. The progress dialog is shown
	 * before the request starts.
	 */
	final void requestVerifyCode() {
		param = getBasicParam();
		param.put("phone",phoneEdit.getText().toString());
		progressDialogShow();
		ajax("mobileMember!forget_code.do", param, true,Message.class, new ForgetSendCodeCallback(this));
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.forget);
		setTitle("忘记密码");
		passwordEdit = (DeleteEditText) findViewById(R.id.edt_password);
		repeatPasswordEdit = (DeleteEditText) findViewById(R.id.edt_password_repeat);
		phoneEdit = (DeleteEditText) findViewById(R.id.edt_user);
		verifyCodeEdit = (EditText) findViewById(R.id.edt_verifycode);
		confirmButton = (Button) findViewById(R.id.btn_confirm);
		verificationButton = (VerificationButton) findViewById(R.id.btn_verification);
		confirmButton.setOnClickListener(this);
		phoneEdit.setHint("输入手机号");
		// Opens the phone-number keypad for this field.
		phoneEdit.setInputType(InputType.TYPE_CLASS_PHONE);
		phoneEdit.setCloseImageResource(R.drawable.close);
		
		passwordEdit.setHint("输入新密码");		
		// Keeps the default typeface. The text is masked by a PasswordTransformationMethod rather
		// than by a password input type.
		passwordEdit.getEditText().setTypeface(Typeface.DEFAULT);
		passwordEdit.getEditText().setTransformationMethod(
				new PasswordTransformationMethod());
		passwordEdit.setCloseImageResource(R.drawable.close);
		
		repeatPasswordEdit.setHint("请再次输入新密码");		
		repeatPasswordEdit.getEditText().setTypeface(Typeface.DEFAULT);
		repeatPasswordEdit.getEditText().setTransformationMethod(
				new PasswordTransformationMethod());
		repeatPasswordEdit.setCloseImageResource(R.drawable.close);
		
		
		// The verification button reports through ForgetMobileCheckCallback, which is given this
		// activity.
		verificationButton.setCallBack(new ForgetMobileCheckCallback(this));
		// Prefills the phone number passed by the caller, if there is one.
		phoneEdit.setText(getIntent().getStringExtra("cc.quatavel.haohaitaouser.phone"));
	}
	@Override
	protected void onDestroy() {
		// Unregisters the receiver that onStart registered last, before the base class tears down
		// the activity.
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
		// A new SMS receiver is created and registered on every start, in place of the last
		// start's one; its listener is attached after registration.
		if (smsReceiver != null) {
			unregisterReceiver(smsReceiver);
		}
		smsReceiver = new SMSBroadcastReceiver();
		IntentFilter filter = new IntentFilter(
				"android.provider.Telephony.SMS_RECEIVED");
		// Maximum priority places this receiver ahead of lower-priority receivers when the SMS
		// broadcast is delivered in order.
		filter.setPriority(Integer.MAX_VALUE);
		registerReceiver(smsReceiver, filter);
		smsReceiver.setOnReceivedMessageListener(new ForgetSmsListener(this));
	}
}
