/*
 * FragmentPagerAdapter that serves a SlidingNavigation's ViewPager from an untyped list of
 * fragments. Replacing the list through setFragments removes the old fragments from the
 * FragmentManager. Because getItemPosition returns POSITION_NONE, the pager drops and rebuilds
 * every page after notifyDataSetChanged.
 */
package com.obsatia.mylibrary.widget.slidingnavigation;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.view.ViewGroup;

import java.util.ArrayList;

class MyFragmentPagerAdapter extends FragmentPagerAdapter {
	/**
	 * Every element must be a Fragment, because getItem and setFragments cast to it.
	 */
	private ArrayList fragments;

	SlidingNavigation navigation;
	private FragmentManager fm;

	public MyFragmentPagerAdapter(SlidingNavigation slidingNavigation,
			FragmentManager fm) {
		super(fm);
		this.navigation = slidingNavigation;
		this.fm = fm;
	}

	public MyFragmentPagerAdapter(SlidingNavigation slidingNavigation,
			FragmentManager fm, ArrayList fragments) {
		super(fm);
		this.navigation = slidingNavigation;
		this.fm = fm;
		this.fragments = fragments;
	}

	@Override
	public int getCount() {
		// Throws if fragments was never set, which is the case with the two-argument constructor.
		return this.fragments.size();
	}

	@Override
	public Fragment getItem(int position) {
		return (Fragment) fragments.get(position);
	}

	@Override
	public int getItemPosition(Object object) {
		return POSITION_NONE;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		return super.instantiateItem(container, position);
	}

	public void setFragments(ArrayList fragments) {
		// The removal is executed at once so that instantiateItem, which reuses fragments the
		// manager already holds, builds pages from the new list.
		if (this.fragments != null) {
			FragmentTransaction ft = fm.beginTransaction();
			for (Fragment f : (ArrayList<Fragment>) this.fragments) {
				ft.remove(f);
			}
			ft.commit();
			fm.executePendingTransactions();
		}
		this.fragments = fragments;
		notifyDataSetChanged();
	}

}
