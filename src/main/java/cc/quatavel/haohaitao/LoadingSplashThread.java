/*
 * Runs a single four-second wait on its own thread, then moves the splash on to the tab screen
 * unless the activity has already marked itself finished.
 */
package cc.quatavel.haohaitao;

/**
 * Waits for the carousel or ad image. If it has not come in time, pendingFlag makes the image
 * callbacks skip it and the tab screen opens instead.
 */
class LoadingSplashThread extends Thread {

	final LoadingActivity activity;

	LoadingSplashThread(LoadingActivity activity){
		this.activity = activity;
	}

	@Override
	public void run() {
		try {
			Thread.sleep(4000);
		} catch (InterruptedException e) {
			// An interrupt only shortens the wait: the flag is still set and the tab screen is
			// still opened.
			e.printStackTrace();
		}
		if (!activity.finished) {
			activity.pendingFlag = true;
			activity.enterTabActivity();
		}
	}
}
