/*
 * Runs the login screen, offering three ways to sign in: phone number with password, phone number
 * with an SMS code, or QQ, WeChat or Weibo authorization through ShareSDK. Every path ends in an
 * ajax call whose Login result is handled here or in ThirdLoginCallback. The SMS path needs
 * requestSmsCode to succeed first, because it fills sessionId, which loginBySms sends with the
 * code. onStart and onStop register and unregister the SMS receiver as a pair. jumpToHomeIfNeeded
 * runs on every way out, whether by back press, the back buttons, or onResume finding a user
 * already logged in.
 */
package cc.quatavel.haohaitao.activity.person;

import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import cc.quatavel.haohaitao.BaseActivity;
import cc.quatavel.haohaitao.R;
import cc.quatavel.haohaitao.activity.home.TabActivity;
import cc.quatavel.haohaitao.define.Constant;
import cc.quatavel.haohaitao.define.Login;
import cc.quatavel.haohaitao.define.Message;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.google.gson.Gson;
import com.obsatia.mylibrary.receiver.SMSBroadcastReceiver;
import com.obsatia.mylibrary.util.IntentUtil;
import com.obsatia.mylibrary.util.RegularValidatUtil;
import com.obsatia.mylibrary.widget.button.VerificationButton;
import com.obsatia.mylibrary.widget.edittext.DeleteEditText;
import com.mob.tools.utils.UIHandler;

import java.util.HashMap;

public class LoginActivity extends BaseActivity implements Handler.Callback,
		PlatformActionListener {
	private LinearLayout smsLayout, passwordLayout;
	DeleteEditText accountInput, smsPhoneInput;
	EditText smsCodeInput;

	private DeleteEditText passwordInput;// 密码输入框
	private Button loginButton, qqButton, weixinButton, sinaButton;// 登录按钮
	private TextView forgetPasswordText;// 忘记密码文字
	private RadioButton smsRadio, passwordRadio;

	VerificationButton smsCodeButton;

	/**
	 * Starts empty, so an SMS login attempted before any code request sends an empty sessionId.
	 */
	String sessionId = "";

	private SMSBroadcastReceiver smsReceiver;

	/**
	 * Holds the "cc.quatavel.haohaitaowebview.back" intent extra when one is given; only the value
	 * "1" changes behaviour, in jumpToHomeIfNeeded.
	 */
	private String backFlag = "0";// 是否返回首页

	/**
	 * Stores the chosen mode so the next onCreate can preselect it. If neither radio is checked,
	 * the type is left as it was, but the user info is still saved.
	 */
	private void saveLoginType() {
		if (passwordRadio.isChecked()) {
			application.getUserInfo().setLoginType(Constant.LoginType.NORMAL.getCode());
		} else if (smsRadio.isChecked()) {
			application.getUserInfo().setLoginType(Constant.LoginType.SMS.getCode());
		}
		application.saveUserInfo(context);
	}

	/**
	 * Shared success path for password and SMS login. It passes the MD5 of the raw, untrimmed
	 * password field and the raw account text to login(), persists the login mode, and closes the
	 * screen. For SMS login the password field may be empty.
	 */
	void onLoginResult(Login bean) {
		progressDialogDissmiss();
		login(bean, application.encodeMd5(passwordInput.getText().toString()),
				accountInput.getText().toString());
		saveLoginType();
		finish();
	}

	/**
	 * Builds the third-party login request from the authorized platform's stored data. QQ and
	 * Weibo send the platform user id as the token. Every other platform, which here is only
	 * WeChat, sends the stored "unionid" instead.
	 */
	private void loginWithPlatform(final Platform platform) {
		Gson gson = new Gson();
		// Prints the platform's whole stored data as JSON to standard output.
		System.out.println("platform.getDb()" + gson.toJson(platform.getDb()));
		param = getBasicParam();
		String nick = platform.getDb().getPlatformNname();
		if (nick.equals(QQ.NAME)) {
			param.put("tokenType", Constant.ThirdLogin.QQ.getCode());
			param.put("token", platform.getDb().getUserId());
		} else if (nick.equals(SinaWeibo.NAME)) {
			param.put("tokenType", Constant.ThirdLogin.SINA.getCode());
			param.put("token", platform.getDb().getUserId());
		} else {
			param.put("tokenType", Constant.ThirdLogin.WEICHAT.getCode());
			param.put("token", platform.getDb().get("unionid"));
		}
		// The platform nickname is passed to the callback and then to ThirdLoginCallback, which
		// completes the login with this platform.
		ajax("mobileMember!thirdLogin.do", param, true, Login.class,
				new AjaxCallBack<Login>(LoginActivity.this, nick,
						ProgressType.hminssProgressDialog) {
					@Override
					public void onSuccess(Login data) {
						application.getUserInfo().setSecond_name(
								platform.getDb().getUserName());
						new ThirdLoginCallback(LoginActivity.this, nick, platform)
								.onThirdLoginSuccess(null, data, null);
					}

					@Override
					public void onError(String error, String msg, String result) {
						super.onError(error, msg, result);

					}

					// Runs after success or error, so the authorization stored in ShareSDK is
					// always removed once the server has answered.
					@Override
					public void onFinished() {
						super.onFinished();
						platform.removeAccount();
					}
				});
	}

	/**
	 * When backFlag is "1", it marks a pending go-back on the application. When the intent carries
	 * the home-jump extra, it also starts TabActivity with the application's home title. It does
	 * not finish this activity; callers do that.
	 */
	private void jumpToHomeIfNeeded() {
		if (backFlag.equals("1")) {
			application.setGoBackPending(true);
		}
		if (getIntent().getStringExtra("cc.quatavel.haohaitaojump.home") != null) {
			Intent intent2 = new Intent(LoginActivity.this, TabActivity.class);
			intent2.putExtra("cc.quatavel.haohaitaovalue", application.getHomeTitle());
			startActivity(intent2);
		}
	}

	// 密码登录
	private void loginByPassword() {
		param = getBasicParam();
		// The password is trimmed before hashing here, while onLoginResult hashes the untrimmed
		// text.
		param.put("username", accountInput.getText().toString().trim());
		param.put("password",
				application.encodeMd5(passwordInput.getText().toString().trim()));
		progressDialogShow();
		ajax("mobileMember!login.do", param, true, Login.class,
				new AjaxCallBack<Login>(LoginActivity.this, pdPrompt) {
					@Override
					public void onSuccess(Login data) {
						onLoginResult(data);
						application.getUserInfo().setSecond_name(
								accountInput.getText().toString());
					}

					@Override
					public void onError(String error, String msg, String result) {
						super.onError(error, msg, result);
						// Error code "1002" gets an extra toast of code followed by message, on
						// top of the base handling.
						if (error.equals("1002")) {
							showShortToast(error + msg);
						}

					}
				});
	}

	private void loginBySms() {
		param = getBasicParam();
		param.put("phone", smsPhoneInput.getText().toString().trim());
		param.put("verifycode", smsCodeInput.getText().toString().trim());
		param.put("sessionId", sessionId);
		progressDialogShow();
		ajax("mobileMember!smsLogin.do", param, true, Login.class,
				new AjaxCallBack<Login>(LoginActivity.this, pdPrompt) {
					@Override
					public void onSuccess(Login data) {
						onLoginResult(data);
						application.getUserInfo().setSecond_name(
								smsPhoneInput.getText().toString());
					}

					@Override
					public void onError(String error, String msg, String result) {
						super.onError(error, msg, result);
						if (error.equals("1002")) {
							// Same handling as the password path, but the toast reads message
							// followed by the code in parentheses.
							showShortToast(msg + "(" + error + ")");
						}

					}
				});
	}

	/**
	 * Triggered only through the VerificationButton callback, after preparvVerify has accepted the
	 * phone number. The returned sessionId links the later SMS login to this request.
	 */
	final void requestSmsCode() {
		param = getBasicParam();
		param.put("phone", smsPhoneInput.getText().toString().trim());
		ajax("mobileMember!smsCode.do", param, true, Message.class,
				new AjaxCallBack<cc.quatavel.haohaitao.define.Message>(
						LoginActivity.this, pdPrompt) {

					@Override
					public void onSuccess(
							cc.quatavel.haohaitao.define.Message data) {
						showShortToast("短信已发送");
						sessionId = data.getSessionId();
					}
				});

	}

	/**
	 * Receives the messages that onCancel and onError post through UIHandler. Every message falls
	 * to default and is reported as unhandled.
	 */
	@Override
	public boolean handleMessage(android.os.Message msg) {
		switch (msg.what) {
		default:
			return false;
		}
	}

	@Override
	public void onBackPressed() {
		// Starts the home jump before the base class handles the back press.
		jumpToHomeIfNeeded();
		super.onBackPressed();
	}

	@Override
	public void onCancel(Platform platform, int action) {
		progressDialogDissmiss();
		// The cancel is forwarded to the handler only for the action value 8; the progress dialog
		// is dismissed in every case.
		if (action == 8) {
			UIHandler.sendEmptyMessage(3, this);
		}
	}

	@Override
	public void onClick(View v) {
		// Runs before super.onClick so the home jump is started before the base class handles the
		// back click.
		if (v.getId() == R.id.l_bcak || v.getId() == R.id.btn_back) {
			jumpToHomeIfNeeded();
		}
		super.onClick(v);
		switch (v.getId()) {
		case R.id.rab_sms:
			// 动态密码登录选中
			smsLayout.setVisibility(View.VISIBLE);
			passwordLayout.setVisibility(View.INVISIBLE);
			// Copies the number and cursor position from the password-mode field, so switching
			// modes keeps what was typed; the password case below copies it back the other way.
			smsPhoneInput.setText(accountInput.getEditText().getText()
					.toString());
			smsPhoneInput.getEditText().setSelection(
					accountInput.getEditText().getSelectionStart());
			break;
		case R.id.rab_password:
			// 密码登录选中
			smsLayout.setVisibility(View.INVISIBLE);
			passwordLayout.setVisibility(View.VISIBLE);
			accountInput.setText(smsPhoneInput.getEditText().getText()
					.toString());
			accountInput.getEditText().setSelection(
					smsPhoneInput.getEditText().getSelectionStart());
			break;
		case R.id.btn_login:
			// 登陆
			if (passwordRadio.isChecked()) {
				// 密码登录选中
				if (RegularValidatUtil.isMobile(accountInput.getText()
						.toString().trim())
						|| accountInput.getText().toString()
								.contains("1280001")) {

				} else {
					showShortToast("请输入正确手机号");
					return;
				}
				if (passwordInput.getText().toString().trim().equals("")) {
					showShortToast("请输入密码");
					return;
				}
				// 登陆
				loginByPassword();

			} else {
				// 动态密码登录选中
				if (!RegularValidatUtil.isMobile(smsPhoneInput.getText()
						.toString().trim())) {
					showShortToast("请输入正确手机号");
					return;
				}

				if (smsCodeInput.getText().toString().trim().equals("")) {
					showShortToast("请输入验证码");
					return;
				}
				// 登陆
				loginBySms();
			}
			break;
		case R.id.tv_forgeter:
			Intent intent = new Intent(this, ForgetActivity.class);
			intent.putExtra("cc.quatavel.haohaitaouser.phone", accountInput.getText().toString());
			startActivity(intent);
			// 跳到忘记密码页面
			break;
		case R.id.btn_qq:
			// If the QQ app is missing, the whole login screen closes after the toast, not just
			// the QQ attempt.
			if (!IntentUtil.isInstallByread("com.tencent.mobileqq")) {
				showShortToast("未安装QQ");
				finish();
				return;
			}
			// 初始化ShareSDK
			Platform plat = ShareSDK.getPlatform(context, QQ.NAME);
			plat.setPlatformActionListener(this);
			plat.authorize();
			progressDialogShow();
			// Made cancelable so the user can dismiss the spinner while the external authorization
			// is open; onComplete, onCancel and onError arrive through this activity as the
			// PlatformActionListener.
			pdPrompt.setCancelable(true);
			break;
		case R.id.btn_weixin:
			if (!IntentUtil.isInstallByread("com.tencent.mm")) {
				showShortToast("未安装微信");
				finish();
				return;
			}
			// 初始化ShareSDK
			Platform plat2 = ShareSDK.getPlatform(context, Wechat.NAME);
			plat2.setPlatformActionListener(this);
			plat2.authorize();
			progressDialogShow();
			pdPrompt.setCancelable(true);
			break;
		case R.id.btn_sina:
			// 初始化ShareSDK
			Platform plat3 = ShareSDK.getPlatform(context, SinaWeibo.NAME);
			plat3.setPlatformActionListener(this);
			plat3.SSOSetting(true);
			plat3.authorize();
			progressDialogShow();
			pdPrompt.setCancelable(true);
			break;
		default:
			break;
		}

	}

	/* Platform认证结束 */
	@Override
	public void onComplete(Platform plat, int act, HashMap<String, Object> res) {
		// Authorization success starts the server login for any platform; the act and res
		// arguments are not used.
		loginWithPlatform(plat);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login);
		setTitle("登录");
		setSettingText("注册");
		setSettingTextVisible(View.VISIBLE);
		setSettingTextListenner(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// 跳转至注册页面
				Intent intent = new Intent(LoginActivity.this,
						RegisterActivity.class);
				startActivity(intent);
				// Opening registration closes this screen, so coming back from registration does
				// not return here.
				finish();
			}
		});
		// backFlag keeps its "0" default when the extra is absent.
		if (getIntent().getStringExtra("cc.quatavel.haohaitaowebview.back") != null) {
			backFlag = getIntent().getStringExtra(
					"cc.quatavel.haohaitaowebview.back");
		}
		setBackImageResource(R.drawable.back);
		passwordInput = (DeleteEditText) findViewById(R.id.edt_password);
		accountInput = (DeleteEditText) findViewById(R.id.edt_user);
		loginButton = (Button) findViewById(R.id.btn_login);
		forgetPasswordText = (TextView) findViewById(R.id.tv_forgeter);
		qqButton = (Button) findViewById(R.id.btn_qq);
		sinaButton = (Button) findViewById(R.id.btn_sina);
		weixinButton = (Button) findViewById(R.id.btn_weixin);
		smsPhoneInput = (DeleteEditText) findViewById(R.id.edt_sms_phone);
		smsCodeInput = (EditText) findViewById(R.id.edt_sms_code);
		smsCodeButton = (VerificationButton) findViewById(R.id.btn_sms_verification);
		passwordRadio = (RadioButton) findViewById(R.id.rab_password);
		smsRadio = (RadioButton) findViewById(R.id.rab_sms);
		passwordLayout = (LinearLayout) findViewById(R.id.l_password);
		smsLayout = (LinearLayout) findViewById(R.id.l_sms);

		accountInput.setHint("输入手机号");
		accountInput.setInputType(InputType.TYPE_CLASS_PHONE);
		accountInput.setCloseImageResource(R.drawable.close);

		smsPhoneInput.setHint("输入手机号");
		smsPhoneInput.setInputType(InputType.TYPE_CLASS_PHONE);
		smsPhoneInput.setCloseImageResource(R.drawable.close);

		passwordInput.setHint("输入密码");
		passwordInput.getEditText().setTypeface(Typeface.DEFAULT);
		passwordInput.getEditText().setTransformationMethod(
				new PasswordTransformationMethod());
		passwordInput.setCloseImageResource(R.drawable.close);

		loginButton.setOnClickListener(this);
		forgetPasswordText.setOnClickListener(this);
		qqButton.setOnClickListener(this);
		sinaButton.setOnClickListener(this);
		weixinButton.setOnClickListener(this);
		passwordRadio.setOnClickListener(this);
		smsRadio.setOnClickListener(this);
		// Both phone fields are capped at 15 characters.
		accountInput.setMaxLength(15);
		smsPhoneInput.setMaxLength(15);

		smsCodeButton.setCallBack(new VerificationButton.Callback() {

			@Override
			public boolean preparvVerify() {
				String phone = smsPhoneInput.getText().toString().trim();
				if (!RegularValidatUtil.isMobile(phone)) {
					showShortToast("请输入正确的手机号");
					return false;
				}
				return true;
			}

			@Override
			public void runVerify() {
				requestSmsCode();
			}
		});

		// 初始化登录项
		if (application.getUserInfo().getLoginType().equals(Constant.LoginType.NORMAL.getCode())) {
			// 选中密码登录
			smsLayout.setVisibility(View.INVISIBLE);
			passwordLayout.setVisibility(View.VISIBLE);
			passwordRadio.setChecked(true);
		}
	}

	@Override
	protected void onStop() {
		// Pairs with the registration in onStart; a new receiver is created on each start.
		unregisterReceiver(smsReceiver);
		super.onStop();
	}

	@Override
	public void onError(Platform platform, int action, Throwable t) {
		progressDialogDissmiss();
		if (action == 8) {
			UIHandler.sendEmptyMessage(4, this);
		}

		t.printStackTrace();
	}

	@Override
	protected void onResume() {
		super.onResume();
		hideFlow();

		// A non-empty user id means someone is already logged in, for example after a third-party
		// login set it up, so the screen leaves at once.
		if (!application.getUserInfo().getId().equals("")) {
			jumpToHomeIfNeeded();
			finish();
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		smsReceiver = new SMSBroadcastReceiver();
		IntentFilter intentFilter = new IntentFilter(
				"android.provider.Telephony.SMS_RECEIVED");
		// Registered at the highest priority for the SMS-received action; incoming messages are
		// handed to a LoginSmsListener built on this activity.
		intentFilter.setPriority(Integer.MAX_VALUE);
		registerReceiver(smsReceiver, intentFilter);
		smsReceiver.setOnReceivedMessageListener(new LoginSmsListener(this));
	}

}
