/*
 * Offers an app update described by a VersionArray. showVersionDialog fills and sizes the dialog,
 * and when the installed version code is below the minimum supported one it hides cancel and
 * routes the back key to exit. Confirm installs an already downloaded package or starts
 * VersionloadService to download it, while cancel closes the dialog and notifies the activity.
 * exit needs two back presses within three seconds to quit.
 */
package cc.quatavel.haohaitao.popup;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import cc.quatavel.haohaitao.BaseActivity;
import cc.quatavel.haohaitao.R;
import cc.quatavel.haohaitao.define.VersionArray;
import cc.quatavel.haohaitao.util.MyApplication;

import com.androidquery.util.AQUtility;
import com.obsatia.mylibrary.dialog.BaseDialog;
import com.obsatia.mylibrary.util.AppUtil;
import com.obsatia.mylibrary.version.VersionloadService;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class VersionDialog extends BaseDialog implements View.OnClickListener {
	private Button confirmButton;
	private Button cancelButton;
	private TextView versionIntroView;
	private TextView versionNameView;
	private VersionArray versionInfo;
	private Context context;
	private MyApplication application;

	public void showVersionDialog(Context context, VersionArray info){

		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		headInit(context, R.layout.version_dlg, R.style.translucent);
		versionInfo = info;
		this.context = context;
		versionIntroView = (TextView) view.findViewById(R.id.tv_version_ask);
		versionNameView = (TextView) view.findViewById(R.id.tv_version_no);
		cancelButton = (Button) view.findViewById(R.id.btn_cancel);
		confirmButton = (Button) view.findViewById(R.id.btn_confirm);
		cancelButton.setOnClickListener(this);
		confirmButton.setOnClickListener(this);

		versionNameView.setText(info.getVersionName());
		application = (MyApplication) context.getApplicationContext().getApplicationContext();
		// The width falls back to 350 dp when no screen width is stored; otherwise it is the
		// screen width less 20 dp.
		if (application.getScreenWidth() == 0){
			window.setLayout(AQUtility.dip2pixel(context, 350), LayoutParams.WRAP_CONTENT);
		}
		else{
			window.setLayout((application.getScreenWidth())-AQUtility.dip2pixel(context, 20), LayoutParams.WRAP_CONTENT);
		}
		// The intro text arrives with literal backslash-n pairs, which are turned into real line
		// breaks.
		versionIntroView.setText(info.getVersionIntro().replace("\\n", "\n"));
		// Both branches make the dialog non-cancelable. The forced branch also removes cancel and
		// adds the back key listener, since only exit can leave the dialog then.
		if(info.getMinVersionNo()>AppUtil.getVersionCode(context))
		{
			cancelButton.setVisibility(View.GONE);
			dialog.setOnKeyListener(new BackKeyListener(this));
			this.setCancelable(false);	
		}else
		{
			cancelButton.setVisibility(View.VISIBLE);
			this.setCancelable(false);


		}
	}
	/**
	 * exitArmed is static, so a pending first press is shared by every VersionDialog until
	 * ExitArmResetHandler clears it 3000 ms later.
	 */
	static boolean exitArmed = false;
	Handler exitHandler = new ExitArmResetHandler(this); 

	final void exit() {
		if (!exitArmed) {
			exitArmed = true;
			Toast.makeText(context, "再按一次退出程序", Toast.LENGTH_SHORT).show();
			exitHandler.sendEmptyMessageDelayed(0, 3000);
		} else {
			application.exit();
			application.setTerminated(false);
			if(application.getBadgeView()!= null){
				application.getBadgeView().hide();
			}
		}
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_cancel:
			this.closeDialog();

			// context must be the BaseActivity that showed the dialog; otherwise this cast throws.
			BaseActivity activity = (BaseActivity) context;
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("cc.quatavel.haohaitaotype", "");
			activity.uiUpdate(params);
			break;
		case R.id.btn_confirm:
			// The package path is the fixed folder plus haohaitao and the version number, so
			// version 12 gives /sdcard/updateApkDemo/haohaitao12, the same name passed to the
			// service as apk.name.
			File file = new File("/sdcard/updateApkDemo/" + "haohaitao" + versionInfo.getVersionNo());
			if(file.exists()){
				installApk(versionInfo.getVersionNo()+"");
				return;
			}
			Intent intent = new Intent(context, VersionloadService.class);
			intent.putExtra("apk.name", "haohaitao" + versionInfo.getVersionNo());
			intent.putExtra("apk.url", versionInfo.getVersionUrl());
			intent.putExtra("apk.logo", R.drawable.logo);
			context.startService(intent);
			closeDialog();

			Toast.makeText(context, "正在后台下载", Toast.LENGTH_SHORT).show();
			break;
		}
	}

	private void installApk(String fileNms) {
		File file = new File("/sdcard/updateApkDemo/" +"haohaitao"+ fileNms);
		if(file.exists())
		{
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.setDataAndType(Uri.parse("file://" + file.toString()), "application/vnd.android.package-archive");
			context.startActivity(intent);
		}
	}
}
