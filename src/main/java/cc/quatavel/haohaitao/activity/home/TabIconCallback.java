/*
 * Receives one downloaded tab icon and stores it in the activity's tabDrawables slot chosen at
 * construction. It then reapplies the icon states so the tab shows it at once.
 */
package cc.quatavel.haohaitao.activity.home;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.androidquery.callback.AjaxStatus;
import com.androidquery.callback.BitmapAjaxCallback;

class TabIconCallback extends BitmapAjaxCallback {
	final TabActivity activity;
	/**
	 * Slot index into tabDrawables, using the normal/selected pair layout 0 to 9 set by
	 * HomeConfigCallback.
	 */
	private final int position;

	TabIconCallback(TabActivity activity, int position) {
		this.activity = activity;
		this.position = position;
	}

	public void callback(String url, ImageView iv,
			Bitmap bm, AjaxStatus status) {
		// Non-200 results leave the slot as it was, so the built-in icon stays in place.
		if (status.getCode() == 200) {
			this.activity.tabDrawables[this.position] = new BitmapDrawable(
					bm);
			this.activity.applyTabIconStates();
		}
	}
}
