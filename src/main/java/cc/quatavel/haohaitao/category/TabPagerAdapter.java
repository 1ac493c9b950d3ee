/*
 * Serves ClassifyTabFragment's pages to the ViewPager from a replaceable fragment list.
 * updateFragments removes every fragment of the old list from the fragment manager and runs that
 * removal at once, then swaps in the new list and notifies the pager.
 */
package cc.quatavel.haohaitao.category;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.view.ViewGroup;

import java.util.ArrayList;

class TabPagerAdapter extends FragmentPagerAdapter {

	final ClassifyTabFragment owner;
	private FragmentManager fragmentManager;
	private ArrayList fragments = null;

	public TabPagerAdapter(ClassifyTabFragment owner, FragmentManager fm,
			ArrayList fragments) {
		super(fm);
		this.owner = owner;
		fragmentManager = fm;
		this.fragments = fragments;
	}

	public void updateFragments(ArrayList fragments) {
		if (this.fragments != null) {
			FragmentTransaction ft = fragmentManager.beginTransaction();
			for (Fragment f : (ArrayList<Fragment>) this.fragments) {
				ft.remove(f);
			}
			ft.commit();
			// Runs the removal now, so it is finished before notifyDataSetChanged rebuilds the
			// pages.
			fragmentManager.executePendingTransactions();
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
		return (Fragment) fragments.get(position);
	}

	@Override
	public int getItemPosition(Object object) {
		// Because of POSITION_NONE, the pager destroys and re-instantiates every page on each data
		// change.
		return POSITION_NONE;
	}
	
	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		return super.instantiateItem(container, position);
	}

}
