/*
 * Pager adapter that serves the views already built in FirstADActivity.pageViews, one page per
 * list entry. A page's view is attached to the container when the page is instantiated and
 * detached when it is destroyed.
 */
package cc.quatavel.haohaitao;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

class FirstAdPagerAdapter extends PagerAdapter {

	final FirstADActivity activity;
	
	FirstAdPagerAdapter(final FirstADActivity a) {
		activity = a;
	}
	
	@Override
	public void destroyItem(View container, int position, Object object) {  
	     ((ViewPager) container).removeView((View) activity.pageViews.get(position));
	
	 }
	
    @Override
    public int getCount() {  
         return activity.pageViews.size();  
    }  
    
    @Override  
    public Object instantiateItem(ViewGroup container, int position) {  
         View page = (View) activity.pageViews.get(position);
         container.addView(page); 
         return page;  
    }

	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
	    // A plain identity test is enough because instantiateItem returns the page view itself as
	    // the page key.
	    return arg0 == (arg1);  
	}
}
