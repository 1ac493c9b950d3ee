/*
 * Click handler that passes its stored advert entry to UrlNavigator.openAdvert, together with the
 * CountryGoodListActivity it was built with, so each advert view opens its own target.
 */
package cc.quatavel.haohaitao.activity.good;

import android.view.View;

import cc.quatavel.haohaitao.define.AdvArray;
import cc.quatavel.haohaitao.util.UrlNavigator;

class AdvClickListener implements View.OnClickListener {
	final CountryGoodListActivity activity;

	private final AdvArray item;

	AdvClickListener(CountryGoodListActivity act, AdvArray item) {
		activity = act;

		this.item = item;
	}

	@Override
	public void onClick(View v) {
		UrlNavigator.openAdvert(activity, item);
	}
}
