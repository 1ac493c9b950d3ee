/*
 * Sets a new account password. It checks that the new and repeated entries are filled in and
 * match, then sends the MD5 of the new password to the set-password endpoint. PasswordSetCallback
 * handles the result. The old-password field is set up on screen but never read.
 */
package cc.quatavel.haohaitao.activity.person;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;

import cc.quatavel.haohaitao.BaseActivity;
import cc.quatavel.haohaitao.R;
import cc.quatavel.haohaitao.define.Login;

import com.obsatia.mylibrary.widget.edittext.DeleteEditText;

public class PasswordSettingActivity extends BaseActivity {
	private DeleteEditText oldPasswordInput;// 旧密码输入框
	private DeleteEditText newPasswordInput;// 新密码输入框
	private DeleteEditText repeatPasswordInput;// 重复输入新密码输入框
	private Button confirmButton;// 确定按钮
	
	
	/**
	 *  设置密码
	 */
	private void setPassword2(){
		param=getBasicParam();
		// The untrimmed text is hashed, while the match check below compares trimmed values.
		param.put("password", application.encodeMd5(newPasswordInput.getText().toString()));
		progressDialogShow();
		ajax("mobileMember!setPassword.do", param, true, Login.class,
				new PasswordSetCallback(this));
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.btn_confirm:
			
			// The empty checks look at the untrimmed text, so input made only of spaces passes
			// them.
			if(newPasswordInput.getText().toString().equals("")){
				showShortToast("请输入密码");
				return;
			}
			if(repeatPasswordInput.getText().toString().equals("")){
				showShortToast("请输入确认密码");
				return;
			}
			if(!newPasswordInput.getText().toString().trim()
					.equals(repeatPasswordInput.getText().toString().trim())){
				showShortToast("两次密码不一致");
				return;
			}
			
			// 更改密码
			
			setPassword2();
			break;

		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.password_setting);
		setTitle("设置密码");
		
		newPasswordInput=(DeleteEditText) findViewById(R.id.edt_password);
		repeatPasswordInput=(DeleteEditText) findViewById(R.id.edt_password_repeat);
		oldPasswordInput=(DeleteEditText) findViewById(R.id.edt_old);
		confirmButton=(Button) findViewById(R.id.btn_confirm);
		
		confirmButton.setOnClickListener(this);
		
		oldPasswordInput.setHint("输入旧密码");
		oldPasswordInput.getEditText().setTypeface(Typeface.DEFAULT);
		oldPasswordInput.getEditText().setTransformationMethod(new PasswordTransformationMethod());
		oldPasswordInput.setCloseImageResource(R.drawable.close);
		
		newPasswordInput.setHint("输入密码");
		newPasswordInput.getEditText().setTypeface(Typeface.DEFAULT);
		newPasswordInput.getEditText().setTransformationMethod(new PasswordTransformationMethod());
		newPasswordInput.setCloseImageResource(R.drawable.close);
		
		repeatPasswordInput.setHint("再次输入密码");
		// This field is masked through its input type, while the other two use a
		// PasswordTransformationMethod with the default typeface.
		repeatPasswordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		repeatPasswordInput.setCloseImageResource(R.drawable.close);
	}

}
