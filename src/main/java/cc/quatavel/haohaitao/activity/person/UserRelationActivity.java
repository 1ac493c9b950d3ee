/*
 * Links a third-party login to an existing account. The user enters a phone number and password,
 * and submitRelation sends the platform token, a token type, the trimmed username and the
 * MD5-hashed trimmed password to relatedAccount. The reply is parsed as Login and handled by
 * UserRelationLoginCallback. The forgot-password link opens ForgetActivity with the typed phone
 * number already filled in. The token and type are read from this activity's intent extras each
 * time a request is built.
 */
package cc.quatavel.haohaitao.activity.person;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cc.quatavel.haohaitao.BaseActivity;
import cc.quatavel.haohaitao.R;
import cc.quatavel.haohaitao.define.Constant;
import cc.quatavel.haohaitao.define.Login;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;

import com.obsatia.mylibrary.util.RegularValidatUtil;
import com.obsatia.mylibrary.widget.edittext.DeleteEditText;

public class UserRelationActivity extends BaseActivity {

	DeleteEditText usernameInput, passwordInput;

	private Button loginButton;

	private TextView forgetText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_relation);

		setTitle("关联账户");
		setBackImageResource(R.drawable.back);

		passwordInput = (DeleteEditText) findViewById(R.id.edt_password);
		usernameInput = (DeleteEditText) findViewById(R.id.edt_user);
		loginButton = (Button) findViewById(R.id.btn_login);
		forgetText = (TextView) findViewById(R.id.tv_forgeter);

		usernameInput.setHint("输入手机号");
		usernameInput.setInputType(InputType.TYPE_CLASS_PHONE);
		usernameInput.setCloseImageResource(R.drawable.close);

		passwordInput.setHint("输入密码");
		// Combines the text class with the password variation, so typed characters are masked.
		passwordInput.setInputType(InputType.TYPE_CLASS_TEXT
				| InputType.TYPE_TEXT_VARIATION_PASSWORD);
		passwordInput.setCloseImageResource(R.drawable.close);

		loginButton.setOnClickListener(this);
		forgetText.setOnClickListener(this);
	}

	/**
	 * 关联账户
	 */
	private void submitRelation() {
		param = getBasicParam();
		param.put("token",
				getIntent().getStringExtra("cc.quatavel.haohaitaouser.token"));
		// Maps the platform name to a token type code. QQ.NAME gives the QQ code and
		// SinaWeibo.NAME gives SINA. Any other value, including unrecognized names, is sent as
		// WEICHAT.
		String type = getIntent().getStringExtra("cc.quatavel.haohaitaotype");
		if (type.equals(QQ.NAME)) {
			param.put("tokenType", Constant.ThirdLogin.QQ.getCode());
		} else if (type.equals(SinaWeibo.NAME)) {
			param.put("tokenType", Constant.ThirdLogin.SINA.getCode());
		} else {
			param.put("tokenType", Constant.ThirdLogin.WEICHAT.getCode());
		}
		param.put("username", usernameInput.getText().toString().trim());
		// The password is trimmed and then hashed with application.encodeMd5, so the plain text
		// never goes into the request.
		param.put("password", application.encodeMd5(passwordInput.getText().toString().trim()));

		progressDialogShow();

		ajax("mobileMember!relatedAccount.do", param, true, Login.class,
				new UserRelationLoginCallback(this));

	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		Intent intent;
		switch (v.getId()) {
		case R.id.btn_login:
			// Checks run in order, phone format and then a non-empty password. The first failure
			// is shown as a toast, and nothing is sent.
			if (!RegularValidatUtil
					.isMobile(usernameInput.getText().toString().trim())) {
				showShortToast("请输入正确手机号");
			} else if (passwordInput.getText().toString().trim().equals("")) {
				showShortToast("请输入密码");
			} else {
				submitRelation();
			}

			break;
		case R.id.tv_forgeter:
			intent = new Intent(this, ForgetActivity.class);
			// Passes the phone field's text as typed, without trimming, so ForgetActivity can fill
			// it in.
			intent.putExtra("cc.quatavel.haohaitaouser.phone", usernameInput.getText()
					.toString());
			startActivity(intent);
			break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		hideFlow();
	}

}
