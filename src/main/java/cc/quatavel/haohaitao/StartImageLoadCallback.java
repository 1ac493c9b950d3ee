/*
 * Bitmap filter for the start image. When it loads and pendingFlag is false, it starts TabActivity
 * and then FirstADActivity with startImage on top, sets finished, and posts
 * FinishStartImageFlowTask to close the loading activity. isAvailable instead sends the user
 * straight to the tab screen.
 */
package cc.quatavel.haohaitao;

import android.content.Intent;
import android.graphics.Bitmap;

import cc.quatavel.haohaitao.activity.home.TabActivity;
import cc.quatavel.haohaitao.util.BitmapFilter;

import com.androidquery.util.AQUtility;

class StartImageLoadCallback implements BitmapFilter{

	final LoadingActivity activity;
	
	StartImageLoadCallback(LoadingActivity activity){
		this.activity = activity;
	}
	
	@Override
	public boolean isAvailable() {
		activity.enterTabActivity();
		
		return false;
	}

	@Override
	public boolean accept(Bitmap bitmap) {
		
		System.out.println("isImgTimeout" + activity.pendingFlag);
		
		// A true pendingFlag means this callback starts nothing.
		if (!activity.pendingFlag) {
			activity.intent = new Intent(activity.context, TabActivity.class);

			activity.startActivity(activity.intent);
			
			activity.intent = new Intent(activity.context, FirstADActivity.class);

			activity.intent.putExtra("cc.quatavel.haohaitaovalue",
						activity.startImage);

			activity.startActivity(activity.intent); 
			
			activity.finished = true;

			AQUtility.post(new FinishStartImageFlowTask(this));
			
		}
		
		return false;
	}

}
