/*
 * Counts down once per second on a background thread, posting a CountdownTickTask with the
 * zero-based tick index after each second and a CountdownEndTask after the last tick.
 */
package cc.quatavel.haohaitao;

import com.androidquery.util.AQUtility;

class AdCountdownThread extends Thread {

	final ADLoadingActivity activity;
	
	AdCountdownThread(final ADLoadingActivity a) {
		activity = a;
	}
	
	@Override
	public void run() {

		for(int i=0; i<activity.countdownSeconds; i++) {
			
			try {
				Thread.sleep(1000L);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			
			AQUtility.post(new CountdownTickTask(this, i));
		}
		
		AQUtility.post(new CountdownEndTask(this));
		
		
	}
}
