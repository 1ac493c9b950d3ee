/*
 * Registers a new account from a phone number, a password typed twice and an SMS verification
 * code. onClick validates the inputs and then calls register, which sends the trimmed phone, the
 * MD5-hashed password, the code and sessionId to the server. The two code-request methods are
 * package-private so other classes in this package can call them. Each one wraps the phone number,
 * plus a token in requestAppCode, in a JSON object, encrypts it and sends it as a single field. An
 * SMS receiver is created in onStart and released in onDestroy.
 */
package cc.quatavel.haohaitao.activity.person;

import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import cc.quatavel.haohaitao.BaseActivity;
import cc.quatavel.haohaitao.R;
import cc.quatavel.haohaitao.WebArticleActivity;
import cc.quatavel.haohaitao.define.Constant;
import cc.quatavel.haohaitao.define.Login;
import cc.quatavel.haohaitao.define.Message;

import com.cipher.util.CipherUtil;
import com.androidquery.util.AQUtility;
import com.obsatia.mylibrary.receiver.SMSBroadcastReceiver;
import com.obsatia.mylibrary.util.RegularValidatUtil;
import com.obsatia.mylibrary.widget.button.VerificationButton;
import com.obsatia.mylibrary.widget.edittext.DeleteEditText;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterActivity extends BaseActivity {

	VerificationButton verificationButton;

	DeleteEditText phoneInput, passwordInput;

	private DeleteEditText repeatPasswordInput;

	EditText verifyCodeInput;

	private CheckBox agreementCheckBox;

	private TextView agreementText, serviceText;

	private Button registerButton;

	/**
	 * 短信广播
	 */
	private SMSBroadcastReceiver smsReceiver;

	/**
	 * Sent unchanged by register(). This class only initializes it and never assigns it again.
	 */
	String sessionId = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.register);

		// 注册
		setTitle("注册");

		// 登录
		setSettingText("登录");
		setSettingTextVisible(View.VISIBLE);
		setSettingTextListenner(new RegisterLoginTextListener(this));
		setBackImageResource(R.drawable.back);

		passwordInput = (DeleteEditText) findViewById(R.id.edt_password);
		repeatPasswordInput = (DeleteEditText) findViewById(R.id.edt_password_repeat);
		phoneInput = (DeleteEditText) findViewById(R.id.edt_user);
		verifyCodeInput = (EditText) findViewById(R.id.edt_verification);
		agreementCheckBox = (CheckBox) findViewById(R.id.cbx_agreement);
		agreementText = (TextView) findViewById(R.id.tv_agreement);
		registerButton = (Button) findViewById(R.id.btn_register);
		verificationButton = (VerificationButton) findViewById(R.id.btn_verification);
		serviceText = (TextView) findViewById(R.id.tv_service);

		agreementText.setOnClickListener(this);
		registerButton.setOnClickListener(this);
		serviceText.setOnClickListener(this);

		phoneInput.setHint("输入手机号");
		phoneInput.setInputType(InputType.TYPE_CLASS_PHONE);
		phoneInput.setCloseImageResource(R.drawable.close);

		passwordInput.setHint("输入密码");
		passwordInput.getEditText().setTypeface(Typeface.DEFAULT);
		passwordInput.getEditText().setTransformationMethod(
				new PasswordTransformationMethod());
		passwordInput.setCloseImageResource(R.drawable.close);

		repeatPasswordInput.setHint("再次输入密码");
		repeatPasswordInput.getEditText().setTypeface(Typeface.DEFAULT);
		repeatPasswordInput.getEditText().setTransformationMethod(
				new PasswordTransformationMethod());
		repeatPasswordInput.setCloseImageResource(R.drawable.close);

		verificationButton.setCallBack(new RegisterVerificationCallBack(this));

		// Devices at API level 16 or lower get 30dp of left padding on the agreement checkbox;
		// newer ones get 10dp. AQUtility.dip2pixel converts the value to pixels.
		if (Build.VERSION.SDK_INT <= 16) {
			agreementCheckBox.setPadding(
					AQUtility.dip2pixel(context, 30), 0, 0, 0);
		} else {
			agreementCheckBox.setPadding(
					AQUtility.dip2pixel(context, 10), 0, 0, 0);
		}

	}

	/**
	 * 提交注册
	 */
	private void register() {
		// Each request starts from getBasicParam(), so it does not reuse the previous contents of
		// the shared param field.
		param = getBasicParam();
		param.put("phone", phoneInput.getText().toString().trim());
		// The password is trimmed and then hashed by application.encodeMd5, so the plain text
		// never goes into the request map.
		param.put("password",
				application.encodeMd5(passwordInput.getText().toString().trim()));
		param.put("verifycode", verifyCodeInput.getText().toString().trim());
		param.put("sessionId", sessionId);

		progressDialogShow();

		ajax("mobileMember!register.do", param, true, Login.class,
				new RegisterLoginCallback(this));

	}

	/**
	 * 注册发送验证码
	 */
	final void requestAppCode(String token) throws UnsupportedEncodingException,
			InvalidAlgorithmParameterException, InvalidKeyException,
			NoSuchAlgorithmException, BadPaddingException,
			IllegalBlockSizeException, NoSuchPaddingException, JSONException {
		// The JSON body is encrypted with CipherUtil, and the returned bytes become a String with
		// the platform default charset. That string is the only request-specific field, "param".
		// Encryption and JSON exceptions are not caught here and propagate to the caller. The
		// response is parsed as Message and goes to RegisterSendCodeCallback.
		param = getBasicParam();
		JSONObject jsonObject = new JSONObject();
		jsonObject.put("phone", phoneInput.getText().toString().trim());
		jsonObject.put("token", token);
		param.put(
				"param",
				new String(CipherUtil.encrypt(new String(jsonObject.toString()),
						"YOUR_APP_KEY_16B", 0)));

		ajax("mobileMember!app_code.do", param, true, Message.class,
				new RegisterSendCodeCallback(this));

	}

	/**
	 * 验证码
	 */
	final void requestValidateCode() throws UnsupportedEncodingException,
			InvalidAlgorithmParameterException, InvalidKeyException,
			NoSuchAlgorithmException, BadPaddingException,
			IllegalBlockSizeException, NoSuchPaddingException, JSONException {
		// Uses the same encrypted envelope as requestAppCode but without a token, and sends the
		// reply to ValidateCodeCallback.
		param = getBasicParam();
		JSONObject jsonObject = new JSONObject();
		jsonObject.put("phone", phoneInput.getText().toString().trim());
		param.put(
				"param",
				new String(CipherUtil.encrypt(new String(jsonObject.toString()),
						"YOUR_APP_KEY_16B", 0)));

		ajax("mobileMember!getAppValidate.do", param, true, Message.class,
				new ValidateCodeCallback(this));

	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		Intent intent;
		switch (v.getId()) {
		case R.id.btn_register:
			// Checks run in a fixed order, and only the first failure is shown as a toast. The
			// password-match check comes before the empty checks. For example, with a valid phone,
			// both passwords empty and code "1234", the passwords match (both are ""), the code is
			// present, and the toast asks for a password.
			if (!RegularValidatUtil
					.isMobile(phoneInput.getText().toString().trim())) {
				showShortToast("请输入正确手机号");
			} else if (!passwordInput.getText().toString().trim()
					.equals(repeatPasswordInput.getText().toString().trim())) {
				showShortToast("两次密码不一致");
			} else if (verifyCodeInput.getText().toString().trim().equals("")) {
				showShortToast("请输入验证码");
			} else if (passwordInput.getText().toString().trim().equals("")) {
				showShortToast("请输入密码");
			} else if (repeatPasswordInput.getText().toString().trim()
					.equals("")) {
				showShortToast("请输入确认密码");
			} else if (!agreementCheckBox.isChecked()) {
				showShortToast("您未同意注册协议");
			} else {
				register();
			}

			break;
		case R.id.tv_agreement:
			// Opens the registration agreement article, identified by the REGISTER article-type
			// code, in WebArticleActivity.
			intent = new Intent(this, WebArticleActivity.class);
			intent.putExtra("cc.quatavel.haohaitaotitle", "注册协议");
			intent.putExtra("cc.quatavel.haohaitaovalue",
					Constant.ArticleType.REGISTER.getCode());
			startActivity(intent);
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
		// If onStart runs again without the activity being destroyed, the earlier receiver is
		// unregistered before a new one replaces it. This keeps only one receiver registered at a
		// time.
		if (smsReceiver != null) {
			unregisterReceiver(smsReceiver);
		}
		smsReceiver = new SMSBroadcastReceiver();
		IntentFilter intentFilter = new IntentFilter(
				"android.provider.Telephony.SMS_RECEIVED");
		// Maximum priority asks to get the SMS broadcast ahead of lower-priority receivers. The
		// listener is attached after registration.
		intentFilter.setPriority(Integer.MAX_VALUE);
		registerReceiver(smsReceiver, intentFilter);
		smsReceiver.setOnReceivedMessageListener(new RegisterSmsListener(this));
	}

	@Override
	protected void onDestroy() {
		// Unregisters the receiver created by the most recent onStart.
		unregisterReceiver(smsReceiver);
		super.onDestroy();
	}

}
