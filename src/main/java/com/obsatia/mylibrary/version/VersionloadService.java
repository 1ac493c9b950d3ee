/*
 * Downloads a new app package in the background and then opens the system installer on it.
 * onHandleIntent runs on the IntentService worker thread: it shows one progress notification and
 * calls download. It then either turns that notification into a failure note, or removes it and
 * starts the install screen. download and SAVE_DIR are shared with VersionSmartloadService.
 */
package com.obsatia.mylibrary.version;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 后台下载新版本安装包（通知栏提示），下载完成后打开安装界面。
 * Intent参数：apk.name 文件名，apk.url 下载地址，apk.logo 通知图标
 */
public class VersionloadService extends IntentService {

	/** 安装包保存目录 */
	static final String SAVE_DIR = "/sdcard/updateApkDemo/";
	private static final int NOTIFY_ID = 0x7601;
	private static final String CHANNEL_ID = "version_download";

	public VersionloadService() {
		super("VersionloadService");
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		String name = intent.getStringExtra("apk.name");
		String url = intent.getStringExtra("apk.url");
		// Without an apk.logo extra, the platform's download icon is used.
		int logo = intent.getIntExtra("apk.logo", android.R.drawable.stat_sys_download);

		NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		Notification.Builder builder;
		// From API level 26 a notification needs a channel; creating a channel that already exists
		// does nothing, so this can run on every request.
		if (Build.VERSION.SDK_INT >= 26) {
			manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "版本更新",
					NotificationManager.IMPORTANCE_LOW));
			builder = new Notification.Builder(this, CHANNEL_ID);
		} else {
			builder = new Notification.Builder(this);
		}
		builder.setSmallIcon(logo).setContentTitle(name).setContentText("正在下载");
		manager.notify(NOTIFY_ID, builder.build());

		// The blocking download is allowed here because this method runs off the main thread.
		File apk = download(url, new File(SAVE_DIR + name));
		if (apk == null) {
			// The same builder and NOTIFY_ID are reused, so the failure text replaces the progress
			// notification instead of adding a second one.
			builder.setContentText("下载失败");
			manager.notify(NOTIFY_ID, builder.build());
			return;
		}
		manager.cancel(NOTIFY_ID);

		Intent install = new Intent(Intent.ACTION_VIEW);
		// A service has no activity task of its own, so starting an activity from it needs this
		// flag.
		install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		install.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
		startActivity(install);
	}

	/**
	 * 下载url到target；先写到.tmp文件，完整后才改名，失败返回null
	 */
	static File download(String url, File target) {
		// Bytes go to the target name plus ".tmp" first, so a file under the target name is always
		// a finished download.
		File temp = new File(target.getPath() + ".tmp");
		HttpURLConnection connection = null;
		try {
			target.getParentFile().mkdirs();
			connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setConnectTimeout(10000);
			connection.setReadTimeout(30000);
			// Any status other than 200 counts as failure and returns null.
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return null;
			}
			InputStream in = connection.getInputStream();
			OutputStream out = new FileOutputStream(temp);
			try {
				byte[] buffer = new byte[8192];
				int length;
				while ((length = in.read(buffer)) != -1) {
					out.write(buffer, 0, length);
				}
			} finally {
				// Closing in finally releases both streams even when a read or write throws; the
				// exception then reaches the outer catch.
				out.close();
				in.close();
			}
			// A failed rename also gives null.
			return temp.renameTo(target) ? target : null;
		} catch (IOException e) {
			e.printStackTrace();
			// Deleting the partial temp file keeps a broken download from being left behind.
			temp.delete();
			return null;
		} finally {
			if (connection != null) {
				connection.disconnect();
			}
		}
	}

}
