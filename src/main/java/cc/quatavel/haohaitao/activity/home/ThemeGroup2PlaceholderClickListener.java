/*
 * Do-nothing listener for second-block cells that have no group. Setting it removes any listener
 * left on a recycled cell.
 */
package cc.quatavel.haohaitao.activity.home;

import android.view.View;
import android.view.View.OnClickListener;

class ThemeGroup2PlaceholderClickListener implements OnClickListener {
	
	final ThemeGroup2Adapter adapter;

	ThemeGroup2PlaceholderClickListener(ThemeGroup2Adapter adapter){
		this.adapter=adapter;
	}
	
	@Override
	public void onClick(View arg0) {
	}

}
