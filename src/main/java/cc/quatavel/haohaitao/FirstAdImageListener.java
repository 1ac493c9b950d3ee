/*
 * Bitmap filter tied to a FirstADActivity. The availability check starts the activity's ad task
 * and always answers false. Accepting a bitmap while the activity is not pending opens
 * ADLoadingActivity with the start image, then finishes the first screen.
 */
package cc.quatavel.haohaitao;

import android.content.Intent;
import android.graphics.Bitmap;

import cc.quatavel.haohaitao.util.BitmapFilter;

import com.androidquery.util.AQUtility;

class FirstAdImageListener implements BitmapFilter
{
    final FirstADActivity activity;

    FirstAdImageListener(final FirstADActivity a) {
        activity = a;
    }

    @Override
	public boolean isAvailable() {
		activity.postAdTask();
		return false;
	}

	@Override
	public boolean accept(final Bitmap bitmap) {
		if (activity.pending == false) {

			Intent intent = new Intent(activity.context, ADLoadingActivity.class);
            intent.putExtra("cc.quatavel.haohaitaovalue", activity.startImage);
			activity.startActivity(intent);

			// Finishing is posted rather than called directly, so it runs only after startActivity
			// has returned.
			AQUtility.post(new FinishFirstAdListenerTask(this));

		}

		return false;
	}
}
