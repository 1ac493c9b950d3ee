/*
 * Bitmap filter for the loading screen's ad image. When the image arrives and pendingFlag is
 * false, it opens the tab screen and then ADLoadingActivity carrying startImage, marks the loading
 * activity finished, and schedules its finish on AQuery's handler.
 */
package cc.quatavel.haohaitao;

import android.content.Intent;
import android.graphics.Bitmap;

import cc.quatavel.haohaitao.activity.home.TabActivity;
import cc.quatavel.haohaitao.util.BitmapFilter;

import com.androidquery.util.AQUtility;

class AdImageLoadCallback implements BitmapFilter{

	final LoadingActivity activity;
	
	AdImageLoadCallback(LoadingActivity activity){
		
		this.activity = activity;
	}
	
	@Override
	public boolean isAvailable(){
		
		// Reports unavailable after sending the user straight to the tab screen.
		activity.enterTabActivity();
		
		return false;
	}

	
	@Override
	public boolean accept(Bitmap bitmap) {
		
		if (!activity.pendingFlag) {
			
			activity.intent = new Intent(activity.context, TabActivity.class);

			activity.startActivity(activity.intent);

			activity.intent = new Intent(activity.context, ADLoadingActivity.class);

			activity.intent.putExtra("cc.quatavel.haohaitaovalue",
					activity.startImage);

			activity.startActivity(activity.intent);
			
			activity.finished = true;
			
			AQUtility.post(new FinishAdLoadingTask(this));

		}
		
		return false;
	}

}
