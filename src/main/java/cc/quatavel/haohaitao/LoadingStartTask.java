/*
 * A runnable that calls the loading screen's version-list request when the main thread runs it,
 * after the rest of onCreate.
 */
package cc.quatavel.haohaitao;

/**
 * Posted at the end of onCreate: starts the version check that, together with the timeout, lets
 * the splash move on.
 */
class LoadingStartTask implements Runnable {

	final LoadingActivity activity;

	LoadingStartTask(LoadingActivity activity){
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.requestVersionList();
	}
}
