/*
 * Handles a tap on one country in CountryRecommendAdapter's row by starting the country goods list
 * with that country's region id as the value extra. The fragment reached through the adapter
 * supplies the context and starts the activity.
 */
package cc.quatavel.haohaitao.activity.home;

import android.content.Intent;
import android.view.View;

import cc.quatavel.haohaitao.activity.good.CountryGoodListActivity;
import cc.quatavel.haohaitao.define.CountryArray;

class CountryClickListener implements View.OnClickListener {

	final CountryRecommendAdapter parent;
	
	private final CountryArray country;
	
	CountryClickListener(CountryRecommendAdapter parent, final CountryArray country){
		this.parent = parent;
		this.country = country;
	}
	
	@Override
	public void onClick(View v) {
		Intent i = new Intent(parent.fragment.context, CountryGoodListActivity.class);
		i.putExtra("cc.quatavel.haohaitaovalue", country.getRegionId());
		parent.fragment.startActivity(i);
	}

}
