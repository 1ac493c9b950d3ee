/*
 * Click listener for empty first-block cells. It does nothing, but setting it replaces any
 * listener a recycled cell still had.
 */
package cc.quatavel.haohaitao.activity.home;

import android.view.View;
import android.view.View.OnClickListener;

class ThemeGroup1PlaceholderClickListener implements OnClickListener {
	
	final HomeThemeGroup1Adapter adapter;

	ThemeGroup1PlaceholderClickListener(HomeThemeGroup1Adapter adapter) {
		this.adapter=adapter;
	}
	
	@Override
	public void onClick(View arg0) {
	}

}
