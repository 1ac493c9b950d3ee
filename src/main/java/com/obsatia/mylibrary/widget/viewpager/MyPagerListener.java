/*
 * Keeps the pager cycling: when a scroll settles on the first or last item it jumps without
 * animation to an inner item, and on selection it updates the indicators.
 */
package com.obsatia.mylibrary.widget.viewpager;

import android.support.v4.view.ViewPager;

class MyPagerListener implements ViewPager.OnPageChangeListener {
    final CycleViewPager pager;

    MyPagerListener(CycleViewPager pager) {
        this.pager = pager;
    }

    @Override
    public void onPageScrollStateChanged(int i) {
        if (pager.adViews.size() > 1
                && i == ViewPager.SCROLL_STATE_IDLE) {
            if (pager.getCurrentItem() == 0) {
                if (pager.adViews.size() == 1) {
                    pager.setCurrentItem(1, false);
                } else {
                    // Example with 5 views: settling on item 0 jumps to item 3, settling on item 4
                    // jumps to item 1.
                    pager.setCurrentItem(pager.adViews.size() - 2, false);
                }
            } else if (pager.getCurrentItem() == pager.adapter.getCount() - 1) {
                pager.setCurrentItem(1, false);
            }
        }
    }

    @Override
    public void onPageScrolled(int i, float v, int i2) {

    }

    @Override
    public void onPageSelected(int i) {
        if (pager.rabNotices == null || pager.rabNotices.size() == 0) {
            return;
        }
        if (pager.adViews.size() > 1) {
            if (i < 1) {
                // With 3 buttons, item 0 passes 3 to setadNoticeItem; positions above the button
                // count pass 1.
                i = pager.rabNotices.size();
                pager.setadNoticeItem(i);
            } else if (i > pager.rabNotices.size()) {
                pager.setadNoticeItem(1);
            } else {
                pager.setadNoticeItem(i);
            }
        }
    }
}
