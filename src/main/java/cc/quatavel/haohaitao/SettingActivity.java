/*
 * Settings screen: each row is a RelativeLayout whose click goes to onClick, which dispatches by
 * view id. The actions are a version check, account screens, cache clearing, help and article web
 * pages, about, customer service, and the service-address editor. onCreate fills in the current
 * image cache size and the app version name. It hides the service-address row when the API URL
 * equals one fixed address string.
 */
package cc.quatavel.haohaitao;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cc.quatavel.haohaitao.activity.person.CustomerServiceActivity;
import cc.quatavel.haohaitao.activity.person.PasswordSettingActivity;
import cc.quatavel.haohaitao.activity.person.PersonActivity;
import cc.quatavel.haohaitao.define.Constant;
import cc.quatavel.haohaitao.define.Version;

import com.obsatia.mylibrary.util.AppUtil;
import com.obsatia.mylibrary.util.BitmapUtil;
import com.obsatia.mylibrary.util.FileUtil;

import java.io.File;

/**
 * 设置
 */
public class SettingActivity extends BaseActivity {

	private RelativeLayout updateRow;

	private RelativeLayout personRow;
	
	private RelativeLayout clearRow;

	private RelativeLayout helpRow;
	
	private RelativeLayout aboutRow;
	
	private RelativeLayout serviceRow;
	
	private RelativeLayout serviceAddressRow;
	
	private RelativeLayout licenseRow;
	
	private RelativeLayout privacyRow;
	
	private TextView cacheSizeText;

	private TextView versionText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setting);
		
		// 标题
		setTitle(getResources().getString(R.string.title_setting));

		updateRow = (RelativeLayout) findViewById(R.id.r_uptate);
		
		personRow = (RelativeLayout) findViewById(R.id.r_person);

		clearRow = (RelativeLayout) findViewById(R.id.r_clear);
		
		helpRow = (RelativeLayout) findViewById(R.id.r_help);
		
		aboutRow = (RelativeLayout) findViewById(R.id.r_about);
		
		serviceRow = (RelativeLayout) findViewById(R.id.r_service);
		
		serviceAddressRow = (RelativeLayout) findViewById(R.id.r_service_address);
		
		licenseRow=(RelativeLayout) findViewById(R.id.r_license_agreement);
		
		privacyRow=(RelativeLayout) findViewById(R.id.r_privacy);
		
		cacheSizeText = (TextView) findViewById(R.id.tv_clear);
		
		versionText = (TextView) findViewById(R.id.tv_update);
		
		updateRow.setOnClickListener(this);
		
		personRow.setOnClickListener(this);

		clearRow.setOnClickListener(this);
		
		helpRow.setOnClickListener(this);
		
		aboutRow.setOnClickListener(this);
		
		serviceRow.setOnClickListener(this);
		
		serviceAddressRow.setOnClickListener(this);
		
		licenseRow.setOnClickListener(this);
		
		privacyRow.setOnClickListener(this);

		/**设置缓存大小**/
		cacheSizeText.setText(BitmapUtil.getFileSizeStr(new File(FileUtil.getFile(
				"mycache", getPackageName(), context))));
		
		versionText.setText("v" + AppUtil.getVersionName(this));
		
		// Only an exact string match hides the row. Any other API URL, including one saved from
		// ServiceAddressActivty, leaves it visible.
		if(application.getApiUrl().equals("http://www.shop.example/platform/mobile/")){
			
			serviceAddressRow.setVisibility(View.GONE);
		}else{
			serviceAddressRow.setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * 检查更新
	 * */
	private void checkUpdate() {
		// Shows the progress dialog and requests the same version-list endpoint that
		// LoadingActivity uses. The reply is handled by SettingVersionCallback.
		progressDialogShow();
		param = this.getBasicParam();
		progressDialogShow();
		ajax("mobileUtil!appVersionList.do", param, false, Version.class,
				new SettingVersionCallback(this));
	}

	@Override
	public void onClick(View v) {
		// The base class handler runs before the switch for every click.
		super.onClick(v);
		switch (v.getId()) {
		case R.id.r_uptate:
			checkUpdate();
			break;
		case R.id.r_person:
			// Only for logged-in users. A user type of "0" opens PasswordSettingActivity and any
			// other type opens PersonActivity. getType must not be null because equals is called
			// on it.
			if (isLogin()) {
				Intent intent = application.getUserInfo().getType().equals("0") ? 
						new Intent(context, PasswordSettingActivity.class):
						new Intent(context, PersonActivity.class);
				startActivity(intent);
			}
			break;
		case R.id.r_clear:
			// The cache directory is deleted, then its size is measured again from the same path,
			// so the label shows the size after clearing.
			FileUtil.deleteDir(new File(FileUtil.getFile("mycache",
					getPackageName(), context)));
			cacheSizeText.setText(BitmapUtil.getFileSizeStr(new File(FileUtil
					.getFile("mycache", getPackageName(), context))));
			showShortToast(getResources().getString(R.string.setting_clear));
			break;
		case R.id.r_about:
			startActivity(new Intent(this, AboutActivity.class));
			break;
		case R.id.r_service:
			startActivity(new Intent(this, CustomerServiceActivity.class));
			break;
		case R.id.r_service_address:
			startActivity(new Intent(this, ServiceAddressActivty.class));
			break;
		case R.id.r_help:
			// Help is a web page: the mobile base URL plus the help-centre path goes to
			// WebActivity as the value extra.
			Intent help = new Intent(this, WebActivity.class);
			help.putExtra("cc.quatavel.haohaitaovalue", application.getMobileUrl()
					+ "userCenter/helpCenter.html");
			startActivity(help);
			break;
		case R.id.r_privacy:
			// The privacy and license rows both open WebArticleStyle1Activity. They differ only in
			// the title extra and the ArticleType code passed as the value extra.
			Intent i = new Intent(this, WebArticleStyle1Activity.class);
			i.putExtra("cc.quatavel.haohaitaotitle", "隐私政策");
			i.putExtra("cc.quatavel.haohaitaovalue", Constant.ArticleType.STATEMENT.getCode());
			startActivity(i);
			break;
		case R.id.r_license_agreement:
			Intent i2 = new Intent(this,WebArticleStyle1Activity.class);
			i2.putExtra("cc.quatavel.haohaitaotitle","软件许可协议");
			i2.putExtra("cc.quatavel.haohaitaovalue", Constant.ArticleType.LICENSE.getCode());
			startActivity(i2);
			break;
		default:
			break;
		}
	}
}
