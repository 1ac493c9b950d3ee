/*
 * Turns each delayed position change into work posted on AQUtility's handler, carrying the from
 * and to positions in a ScrollPositionRunnable.
 */
package cc.quatavel.haohaitao.activity.good;

import com.androidquery.util.AQUtility;

import cc.quatavel.haohaitao.widget.DelayListener;

class ScrollPositionChangeListener implements DelayListener {

	final GoodsDetailActivity activity;

	@Override
	public void onDelay(int from, int to) {
		// The callback does no work itself; all checks run later in the posted runnable.
		AQUtility.getHandler().post(new ScrollPositionRunnable(this, from, to));

	}

	ScrollPositionChangeListener(final GoodsDetailActivity activity) {
		this.activity = activity;
	}
}
