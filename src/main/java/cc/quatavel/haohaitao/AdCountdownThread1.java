/*
 * Runs a single four-second wait on its own thread, then lets the first-launch ad screen move on.
 * It touches the activity only if the activity is not already finishing.
 */
package cc.quatavel.haohaitao;

/**
 * Waits for the first-launch ad image. If it has not come in time, pending makes
 * FirstAdImageListener skip it and this screen closes onto the tab screen below.
 */
class AdCountdownThread1 extends Thread {

	final FirstADActivity activity;

	AdCountdownThread1(FirstADActivity activity){
		this.activity = activity;
	}

	@Override
	public void run() {
		try {
			Thread.sleep(4000);
		} catch (InterruptedException e) {
			// An interrupt ends the wait early but does not stop the run, so pending is still set
			// and the task is still posted.
			e.printStackTrace();
		}
		if (!activity.isFinishing()) {
			activity.pending = true;
			activity.postAdTask();
		}
	}
}
