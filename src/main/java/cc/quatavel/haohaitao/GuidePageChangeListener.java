/*
 * Keeps the guide pager's radio-button indicators in step with the selected page, then lets the
 * activity update its sliding state. Scroll callbacks are ignored.
 */
package cc.quatavel.haohaitao;

import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.widget.RadioButton;

class GuidePageChangeListener implements OnPageChangeListener{

	final FirstADActivity activity;
	
	GuidePageChangeListener(FirstADActivity activity){
		
		this.activity = activity;
	}
	
	@Override
	public void onPageScrollStateChanged(int arg0) {
		
	}
	
	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
		
	}
	
	@Override
	public void onPageSelected(int position) {
		
		// Checks only the button at position. With three buttons and position 1, the result is
		// off, on, off. A position past the end of the list leaves every button unchecked.
		for(int i=0; i<activity.radioButtons.size(); i++) {
            
			if (i == position) {
               
				activity.radioButtons.get(i).setChecked(true);
            }else {
            	
            	activity.radioButtons.get(i).setChecked(false);
            }
			
        }
		
		activity.updateSlidingEnable();

	}
	
}
