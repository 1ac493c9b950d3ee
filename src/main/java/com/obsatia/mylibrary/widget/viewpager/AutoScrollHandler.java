/*
 * Receives the scroll thread's empty messages and advances the pager one page with animation,
 * moving the indicator to match.
 */
package com.obsatia.mylibrary.widget.viewpager;

import android.os.Handler;
import android.os.Message;

class AutoScrollHandler extends Handler {
	final CycleViewPager pager;
	AutoScrollHandler (CycleViewPager pager) {
		this.pager = pager;
	}
	@Override
	public void handleMessage(Message msg) {
            // With two or fewer pages nothing moves.
            if (pager.adapter.getCount() > 2) {
                int cur = pager.getCurrentItem();
                pager.setCurrentItem(cur + 1, true);
                pager.setadNoticeItem(cur + 1);
            }
	}
}
