/*
 * Reacts to home list scrolling. The back-to-top button appears once the first visible row is 4 or
 * more. The title bar is also recoloured, and the colour is stored in the fragment's titleColor:
 * rows 1 to 4 and rows 5 onward get translucent eight-digit ARGB tints, and row 0 gets the opaque
 * six-digit colour.
 */
package cc.quatavel.haohaitao.activity.home;

import android.graphics.Color;
import android.view.View;
import android.widget.AbsListView;

class HomeScrollListener implements AbsListView.OnScrollListener {

	final HomeFragment fragment;
	
	HomeScrollListener(HomeFragment fragment){
		this.fragment = fragment;
	}
	
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		if (fragment.lv.getFirstVisiblePosition() < 4)
			fragment.btnTop.setVisibility(View.INVISIBLE);
		else 
			fragment.btnTop.setVisibility(View.VISIBLE);
		
		int position = fragment.lv.getFirstVisiblePosition();
		if (position < 5 && position > 0){
			// This always yields 500 × 1 / 5 = 100, which the next line turns into 99, so the
			// parsed string is "#99fa3438".
			int alpha = (int) (500 * (double) 1 / 5);
			if (alpha == 100) alpha = 99; 
			fragment.titleColor = Color.parseColor("#" + alpha + "fa3438");
			fragment.rHomeTitle.setBackgroundColor(fragment.titleColor);
		} else if (position >= 5){
			fragment.titleColor = Color.parseColor("#40fa3438");
			fragment.rHomeTitle.setBackgroundColor(fragment.titleColor);
		}else {
			fragment.titleColor = Color.parseColor("#fa3438");
			fragment.rHomeTitle.setBackgroundColor(fragment.titleColor);
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) { }

}
