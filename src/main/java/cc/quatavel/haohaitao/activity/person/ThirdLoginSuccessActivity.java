/*
 * Shown after a third-party login: it displays the account name and platform and offers two next
 * steps. One completes the profile in UserBindingActivity; the other links an existing account in
 * UserRelationActivity. Both are given the same three extras copied from this activity's intent:
 * value, type and user token. Both start with request code 1, and any RESULT_OK result finishes
 * this screen, so it closes once either step succeeds.
 */
package cc.quatavel.haohaitao.activity.person;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cc.quatavel.haohaitao.BaseActivity;
import cc.quatavel.haohaitao.R;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;

public class ThirdLoginSuccessActivity extends BaseActivity {

	private TextView tvUserName, tvType;

	private ImageView img;

	private Button btnComplete, btnRelated;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.third_login_success);
		setTitle("信息完善");

		img = (ImageView) findViewById(R.id.img);
		tvUserName = (TextView) findViewById(R.id.tv_user);
		tvType = (TextView) findViewById(R.id.tv_type);
		btnComplete = (Button) findViewById(R.id.btn_complete);
		btnRelated = (Button) findViewById(R.id.btn_related);

		btnComplete.setOnClickListener(this);
		btnRelated.setOnClickListener(this);

		tvUserName.setText(getIntent().getStringExtra("cc.quatavel.haohaitaovalue"));
		// type is compared with QQ.NAME and then SinaWeibo.NAME. Any other value gets the weixin
		// icon. Only the Sina case replaces the label, with the text "新浪微博"; the other cases show
		// the raw type string.
		String type = getIntent().getStringExtra("cc.quatavel.haohaitaotype");
		tvType.setText(type);
		if (type.equals(QQ.NAME)) {
			img.setImageResource(R.drawable.tengxun);
		} else if (type.equals(SinaWeibo.NAME)) {
			img.setImageResource(R.drawable.sina);
			tvType.setText("新浪微博");
		} else {
			img.setImageResource(R.drawable.weixin);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// requestCode is not checked, so an OK result from either child screen closes this one.
		if (resultCode == Activity.RESULT_OK) {
			finish();
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		Intent intent;
		switch (v.getId()) {
		case R.id.btn_complete:
			// The extras are copied unchanged from this activity's own intent.
			intent = new Intent(context, UserBindingActivity.class);
			intent.putExtra("cc.quatavel.haohaitaovalue",
					getIntent().getStringExtra("cc.quatavel.haohaitaovalue"));
			intent.putExtra("cc.quatavel.haohaitaotype",
					getIntent().getStringExtra("cc.quatavel.haohaitaotype"));
			intent.putExtra("cc.quatavel.haohaitaouser.token", getIntent()
					.getStringExtra("cc.quatavel.haohaitaouser.token"));
			startActivityForResult(intent, 1);
			break;
		case R.id.btn_related:
			intent = new Intent(context, UserRelationActivity.class);
			intent.putExtra("cc.quatavel.haohaitaovalue",
					getIntent().getStringExtra("cc.quatavel.haohaitaovalue"));
			intent.putExtra("cc.quatavel.haohaitaotype",
					getIntent().getStringExtra("cc.quatavel.haohaitaotype"));
			intent.putExtra("cc.quatavel.haohaitaouser.token", getIntent()
					.getStringExtra("cc.quatavel.haohaitaouser.token"));
			startActivityForResult(intent, 1);
			break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		hideFlow();
	}
}
