/*
 * Supplies the home pager with pages from a fragment list held by HomeTabFragment. Swapping the
 * list removes the old fragments from the manager at once and marks every page as changed, so the
 * ViewPager builds all pages again from the new list.
 */
package cc.quatavel.haohaitao.activity.home;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.view.ViewGroup;

import java.util.ArrayList;

class HomeTabPagerAdapter extends FragmentPagerAdapter {
	final HomeTabFragment owner;
	private FragmentManager fm;
	private ArrayList<Fragment> fragments;

	public HomeTabPagerAdapter(HomeTabFragment homeTabFragment,
			FragmentManager fm, ArrayList<Fragment> fragments) {
		super(fm);
		this.owner = homeTabFragment;
		this.fm = fm;
		this.fragments = fragments;
	}

	public void setFragments(ArrayList<Fragment> fragments) {
		if (this.fragments != null) {
			// The old fragments are removed in one transaction that runs at once through
			// executePendingTransactions, so they are gone before the pager asks for pages again.
			FragmentTransaction ft = fm.beginTransaction();
			for (Fragment f : this.fragments) {
				ft.remove(f);
			}
			ft.commit();
			fm.executePendingTransactions();
		}
		this.fragments = fragments;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return fragments.size();
	}

	@Override
	public Fragment getItem(int position) {
		return fragments.get(position);
	}

	@Override
	public int getItemPosition(Object object) {
		// POSITION_NONE makes the ViewPager treat every page as changed after notifyDataSetChanged
		// and create them again.
		return POSITION_NONE;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		return super.instantiateItem(container, position);
	}
}
