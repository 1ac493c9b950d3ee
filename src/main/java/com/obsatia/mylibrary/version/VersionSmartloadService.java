/*
 * Downloads the update package on the service's worker thread, with no notification and no
 * install. It reads the same extras and writes to the same path as VersionloadService, and it
 * ignores the download result.
 */
package com.obsatia.mylibrary.version;

import android.app.IntentService;
import android.content.Intent;

import java.io.File;

/**
 * WiFi下静默预下载新版本安装包，不提示也不安装（用户确认更新时直接安装已下载的包）。
 * Intent参数同VersionloadService
 */
public class VersionSmartloadService extends IntentService {

	public VersionSmartloadService() {
		super("VersionSmartloadService");
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		VersionloadService.download(intent.getStringExtra("apk.url"),
				new File(VersionloadService.SAVE_DIR + intent.getStringExtra("apk.name")));
	}

}
