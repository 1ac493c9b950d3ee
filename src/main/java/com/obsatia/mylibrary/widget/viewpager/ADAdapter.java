/*
 * Supplies the CycleViewPager's pages straight from its adViews list, so every pager position is
 * an index into that list.
 */
package com.obsatia.mylibrary.widget.viewpager;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

class ADAdapter extends PagerAdapter {
    final CycleViewPager pager;
    @Override
	public int getCount() {
		return pager.adViews.size();
	}
	ADAdapter(CycleViewPager pager) {
        this.pager = pager;
    }
	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View v = pager.adViews.get(position);
		container.addView(v);
		return v;
	}
	@Override
	public void destroyItem(View container, int position, Object object) {
		// Removes the page from the container only when the list holds more than one view; a
		// single view stays attached.
		if (getCount() > 1) {
			((ViewPager) container).removeView((View) pager.adViews.get(position));
		}
	}
	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
	@Override
	public int getItemPosition(Object object) {
		// POSITION_NONE makes ViewPager treat every page as changed, so notifyDataSetChanged
		// rebuilds all pages from adViews.
		return POSITION_NONE;
	}
}
