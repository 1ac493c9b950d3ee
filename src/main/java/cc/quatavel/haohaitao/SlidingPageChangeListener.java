/*
 * Moves the sliding navigation's indicator image under the tabs as pages are dragged and settle.
 * State is shared with SlidingNavigation: initialPage holds the last scroll state, pageCount the
 * current page index, marginDip the indicator's x offset, and selectedIndex the offset the next
 * animation starts from.
 */
package cc.quatavel.haohaitao;

import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

public class SlidingPageChangeListener implements OnPageChangeListener {
	
	final SlidingNavigation navigation;
	
	public SlidingPageChangeListener(SlidingNavigation navigation) {
		
		this.navigation = navigation;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	
		// State 1 is ViewPager's dragging state and 2 is its settling state. onPageScrolled and
		// onPageSelected branch on the stored value.
		navigation.initialPage = state;
        
        if (state == 2) {
        	
        	navigation.selectedIndex = navigation.pageCount * navigation.itemWidth;
        	
        	// When settling back onto the current page, this snaps the indicator from its dragged
        	// offset to pageCount × itemWidth over one millisecond.
        	if (navigation.pager.getCurrentItem() == navigation.pageCount) {
        		
        		navigation.indicatorImage.clearAnimation();
            	
            	Animation animationLast = new TranslateAnimation(navigation.marginDip, navigation.pageCount * navigation.itemWidth, 0, 0);
    			
            	animationLast.setFillAfter(true);
            	
            	animationLast.setDuration(1);
            	
    			navigation.indicatorImage.startAnimation(animationLast);
    			
    			navigation.scrollView.invalidate();
    			
            	navigation.marginDip = navigation.pageCount * navigation.itemWidth;
            }
        }
	}

	@Override
	public void onPageScrolled(int arg0, float percentage, int offset) {
		
		if (navigation.initialPage == 1) {
			
			 // While dragging, the offset follows the finger. With itemWidth 100 and pageCount 2,
			 // arg0 2 at percentage 0.3 gives 230, and arg0 1 at 0.3 gives 200 − 70 = 130.
			 if (navigation.pageCount == arg0) {
	                
				 navigation.marginDip = navigation.itemWidth * navigation.pageCount + (int) (navigation.itemWidth * percentage);
	            }
	            
	            if (navigation.pageCount == arg0 + 1) {
	                
	            	navigation.marginDip = navigation.itemWidth * navigation.pageCount - (int) (navigation.itemWidth * (1 - percentage));
	            }
	            
	            final Animation animation = new TranslateAnimation(navigation.selectedIndex, navigation.marginDip, 0, 0);
	    		
	            animation.setFillAfter(true);
	            
	            animation.setDuration(0);
	            
	            navigation.indicatorImage.startAnimation(animation);
	            
	            navigation.scrollView.invalidate();
	            
	    		navigation.selectedIndex = navigation.marginDip;
	    		
		}
		
	}

	@Override
	public void onPageSelected(int arg0) {
		
		navigation.updateTabSelection(arg0);
		
		if (navigation.initialPage == 2) {
        	
        	navigation.pageCount = arg0;
        }
        
		Animation animation;
        
        // After a drag, the animation starts from the dragged offset. When settling, pageCount was
        // just set to arg0, so start and end match. Otherwise it starts from the previous page's
        // slot.
        if (navigation.initialPage == 1) {
        	
        	animation = new TranslateAnimation(navigation.marginDip, navigation.itemWidth * arg0, 0, 0);
        }else {
        	
        	animation = new TranslateAnimation(navigation.pageCount * navigation.itemWidth, navigation.itemWidth * arg0, 0, 0);
        }
        
        navigation.selectedIndex = navigation.itemWidth * arg0;
        
        navigation.pageCount = arg0;
        
        if (animation != null) {
            animation.setFillAfter(true);
            animation.setDuration(0);
            navigation.indicatorImage.startAnimation(animation);
            // Scrolls the tab strip so the tab before the selected one sits at the left edge. For
            // example, page 3 with itemWidth 100 scrolls to x 200.
            navigation.scrollView.smoothScrollTo((navigation.pageCount - 1) * navigation.itemWidth, 0);
        }
		
	}

}
