/*
 * Decides, after a version query, whether to start a background download of a newer APK. callback
 * hands every response to checkVersion. That method stops on a null response or a code other than
 * "1" and takes the first version entry of type "0". It continues only if that entry's number
 * exceeds the installed version code and no local file named for that version exists yet.
 * VersionSmartloadService then receives the name, URL and logo.
 */
package cc.quatavel.haohaitao.activity.home;

import android.content.Intent;

import cc.quatavel.haohaitao.R;
import cc.quatavel.haohaitao.define.Version;
import cc.quatavel.haohaitao.define.VersionArray;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import com.obsatia.mylibrary.util.AppUtil;
import com.obsatia.mylibrary.version.VersionSmartloadService;

import java.io.File;

class VersionCheckCallback extends AjaxCallback<Version> {

	final HomeFragment fragment;
	
	VersionCheckCallback(HomeFragment fragment){
		this.fragment = fragment;
	}
	
	@Override
	public void callback(String url, Version object, AjaxStatus status) {
		checkVersion(url, object, status);
	}
	
	public void checkVersion(String url, Version object, AjaxStatus status){
		if (object == null || !object.getCode().equals("1"))
			return ;
		VersionArray play_versionArray = null;
		for (int i = 0; i < object.getVersionArray().length; i++){
			if (object.getVersionArray()[i].getVersionType().equals("0")){
				play_versionArray = object.getVersionArray()[i];
				break;
			}
		}
		if (play_versionArray == null)
			return ;
		// Equal versions also stop here; a remote 12 against an installed 12 starts no download.
		if (play_versionArray.getVersionNo() <= AppUtil.getVersionCode(fragment.context))
			return ;
		// The file name matches the apk.name extra below, so an APK already downloaded for this
		// version is not fetched again.
		File file = new File("/sdcard/updateApkDemo/haohaitao" + play_versionArray.getVersionNo());
		if (file.exists())
			return ;
		Intent intent = new Intent(fragment.context, VersionSmartloadService.class);
		intent.putExtra("apk.name", "haohaitao" + play_versionArray.getVersionNo());
		intent.putExtra("apk.url", play_versionArray.getVersionUrl());
		intent.putExtra("apk.logo", R.drawable.logo);
		fragment.context.startService(intent);
	}
}
