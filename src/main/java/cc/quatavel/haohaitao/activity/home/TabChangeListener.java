/*
 * Reacts to tab switches by tab id. Every tab except "购物车" becomes the application's home title,
 * and switching to "首页" reloads the style detail.
 */
package cc.quatavel.haohaitao.activity.home;

import android.widget.TabHost.OnTabChangeListener;

class TabChangeListener implements OnTabChangeListener {
	final TabActivity activity;

	TabChangeListener(TabActivity activity) {
		this.activity = activity;
	}

	public void onTabChanged(String tabId) {
		// The "购物车" tab leaves the stored home title unchanged. Every other id overwrites it.
		if (!tabId.equals("购物车"))
			this.activity.application.setHomeTitle(tabId);
		if (tabId.equals("首页"))
			this.activity.loadStyleDetail();
	}
}
