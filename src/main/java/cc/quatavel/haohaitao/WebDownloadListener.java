/*
 * Hands each download the web view starts to whatever app can view the URL, instead of downloading
 * it inside the web view.
 */
package cc.quatavel.haohaitao;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/**
 * Downloads started in the page (e.g. an apk link) are handed to the system browser.
 */
class WebDownloadListener implements DownloadListener {

	final WebActivity activity;

	WebDownloadListener(WebActivity activity){
		this.activity = activity;
	}

	@Override
	public void onDownloadStart(String url, String userAgent, String contentDisposition,
			String mimetype, long contentLength) {
		try {
			// Only the URL is passed on; user agent, content disposition, MIME type and length are
			// ignored. If no app can open it, the exception is caught and nothing happens.
			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
		} catch (ActivityNotFoundException e) {
			e.printStackTrace();
		}
	}
}
