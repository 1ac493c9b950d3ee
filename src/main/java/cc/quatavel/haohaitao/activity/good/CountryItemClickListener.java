/*
 * Opens the goods list for the tapped country. It puts the country's region id in the intent
 * extras and starts CountryGoodListActivity from the grid adapter's host activity.
 */
package cc.quatavel.haohaitao.activity.good;

import android.content.Intent;
import android.view.View;

import cc.quatavel.haohaitao.define.CountryArray;

class CountryItemClickListener implements View.OnClickListener {
  final CountryGridAdapter activity;
  private final CountryArray country;

  CountryItemClickListener(CountryGridAdapter activity,
      CountryArray country) {
    this.activity = activity;
    this.country = country;
  }

  @Override
  public void onClick(View arg0) {
    Intent intent = new Intent(activity.activity.context,
        CountryGoodListActivity.class);
    intent.putExtra("cc.quatavel.haohaitaovalue", country.getRegionId());
    activity.activity.startActivity(intent);
  }

}
