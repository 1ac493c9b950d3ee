/*
 * Do-nothing listener for the empty second cell when the array has exactly four entries. Setting
 * it replaces a recycled cell's old listener.
 */
package cc.quatavel.haohaitao.activity.home;

import android.view.View;
import android.view.View.OnClickListener;

class ThemeGroup2PlaceholderClickListener2 implements OnClickListener {

	
	final ThemeGroup2Adapter adapter;
	
	ThemeGroup2PlaceholderClickListener2(ThemeGroup2Adapter adapter){
		this.adapter=adapter;
	}
	
	@Override
	public void onClick(View arg0) {
	}

}
