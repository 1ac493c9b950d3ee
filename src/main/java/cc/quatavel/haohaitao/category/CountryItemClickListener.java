/*
 * Opens CountryGoodListActivity for one country, passing its region id as the value extra; the
 * context and startActivity come from the fragment behind the grid adapter.
 */
package cc.quatavel.haohaitao.category;

import android.content.Intent;
import android.view.View;

import cc.quatavel.haohaitao.activity.good.CountryGoodListActivity;
import cc.quatavel.haohaitao.define.CountryArray;

class CountryItemClickListener implements View.OnClickListener {

	final CountryGridAdapter owner;
	private final CountryArray country;
	
	CountryItemClickListener(CountryGridAdapter owner, CountryArray country) {
		this.owner = owner;
		this.country = country;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(owner.owner.context, CountryGoodListActivity.class);
		intent.putExtra("cc.quatavel.haohaitaovalue", country.getRegionId());
		owner.owner.startActivity(intent);
	}

}
