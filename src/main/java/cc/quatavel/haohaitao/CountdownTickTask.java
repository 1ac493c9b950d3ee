/*
 * A runnable posted for each countdown step. It shows how many seconds remain before the ad can be
 * skipped, or unlocks the skip button once that time has passed.
 */
package cc.quatavel.haohaitao;

import android.view.View;

class CountdownTickTask implements Runnable{

	final AdCountdownThread holder;
	
	/**
	 * Seconds already counted. It is fixed per task, so each step posts a new task with its own
	 * value.
	 */
	private final int delay;
	
	CountdownTickTask(AdCountdownThread holder, int delay){
		
		this.holder = holder;
		
		this.delay = delay;
	}
	
	@Override
	public void run() {
		
		// delay counts up against getAdvPassTime. Example: pass time 5, delay 2 shows "3秒" with
		// skip disabled. Once delay reaches the pass time, skip is enabled.
		if (holder.activity.adInfo.getAdvPassTime() > delay) {
					
			holder.activity.countdownButton.setEnabled(false);				
			
			holder.activity.countdownText.setText(String.valueOf(holder.activity.adInfo.getAdvPassTime() - delay) + "秒");
			
		}else {
			
			holder.activity.countdownText.setVisibility(View.GONE);
			
			holder.activity.countdownButton.setEnabled(true);
			
			holder.activity.countdownButton.setText("跳过");
			
		}
		
	}

}
