/*
 * Waits two seconds on its own thread and marks the splash as timed out. It then hands the
 * navigation check to the main thread through AQUtility.post.
 */
package cc.quatavel.haohaitao;

import com.androidquery.util.AQUtility;

/**
 * Splash timeout: the splash stays at least this long, so the start image request has time to
 * answer. checkAndNavigate then runs on the UI thread, because it may load the carousel image.
 */
class LoadingTimeoutThread extends Thread {

	final LoadingActivity activity;

	LoadingTimeoutThread(LoadingActivity activity){
		this.activity = activity;
	}

	@Override
	public void run() {
		try {
			Thread.sleep(2000);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		// The flag is written on this thread before the post, so it is already true when the
		// posted checkAndNavigate runs.
		activity.timeout = true;
		AQUtility.post(new Runnable() {

			@Override
			public void run() {
				activity.checkAndNavigate();
			}
		});
	}
}
