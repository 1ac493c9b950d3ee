/*
 * Fragment pager adapter over a raw list that setFragments can replace, after which it notifies
 * the pager. Returning POSITION_NONE from getItemPosition makes the pager rebuild every page on
 * each data change, so the new list's fragments are shown.
 */
package cc.quatavel.haohaitao;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.view.ViewGroup;

import java.util.ArrayList;

class SlidingPagerAdapter extends FragmentPagerAdapter {

	final SlidingNavigation navigation;
	
	private FragmentManager fragmentManager;
	
    private ArrayList fragments;

    public SlidingPagerAdapter(SlidingNavigation navigation, FragmentManager fragmentManager, ArrayList fragments ) {
    	
        super(fragmentManager);
        
        this.navigation = navigation;
        
        this.fragmentManager = fragmentManager;
        
        this.fragments = fragments;
    }

    public void setFragments(ArrayList fragments){
    	
    	if (this.fragments != null){
    		
    		// Remove the previous fragments so they don't stay attached after the list is replaced
    		FragmentTransaction ft = fragmentManager.beginTransaction();

    		// The unchecked cast assumes every element is a Fragment. Any other element type fails
    		// here with a ClassCastException.
    		for (Fragment f : (ArrayList<Fragment>)this.fragments) {
    		
    			ft.remove(f);
    		
    		}

    		ft.commit();
    		
    		// Runs the removal immediately, before notifyDataSetChanged makes the pager
    		// instantiate items, so the base class's lookup by tag does not find the removed
    		// fragments.
    		fragmentManager.executePendingTransactions();
    	}
    	
    	
    	this.fragments = fragments;
    	
    	this.notifyDataSetChanged();
    
    }
    
    @Override
    public int getCount() {
    	
        // Expects a non-null list, with one fragment per page.
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
    	
    	Fragment fragment;
        
        fragment = (Fragment) fragments.get(position);
      
        return fragment;
    }
    
    @Override
    public int getItemPosition(Object object){
    	
        return POSITION_NONE;
    
    }
    
    @Override
    public Object instantiateItem(ViewGroup container, int position) {

		Object obj = super.instantiateItem(container, position);
		
		return obj;
    
	}

}
