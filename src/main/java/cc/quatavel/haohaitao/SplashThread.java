/*
 * Splash timer that runs off the UI thread. After two seconds it starts FirstActivity if the type
 * extra is true, or otherwise ADLoadingActivity when the rolling ad has a permanent entry. In
 * every case it then posts FinishSplashTask.
 */
package cc.quatavel.haohaitao;

import android.content.Intent;

import com.androidquery.util.AQUtility;

class SplashThread extends Thread {

	final PICCActivity activity;
	
	SplashThread(PICCActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void run() {
		
		try {
			
			Thread.sleep(2000);
			
		} catch (InterruptedException e) {
			
			e.printStackTrace();
			
		}
		
		Intent intent = null;
		
		if (activity.getIntent().getBooleanExtra("cc.quatavel.haohaitaotype", false)){
			
			intent = new Intent(activity.context, FirstActivity.class);
			
		}else {
			
			if(activity.rollingAdv != null && activity.rollingAdv.getAdvPermanentArray().length >= 1){

				intent = new Intent(activity.context, ADLoadingActivity.class);

				intent.putExtra("cc.quatavel.haohaitaovalue", activity.rollingAdv);
				
				// In this branch the extra was already read as false, so false is what gets
				// forwarded.
				intent.putExtra("cc.quatavel.haohaitaotype", activity.getIntent().getBooleanExtra("cc.quatavel.haohaitaotype", false));

			}
		}
		
		// With no ad to show, nothing is started, but the splash still closes.
		if (intent != null) activity.startActivity(intent);
		
		AQUtility.post(new FinishSplashTask(this));
		
		
	}

}
