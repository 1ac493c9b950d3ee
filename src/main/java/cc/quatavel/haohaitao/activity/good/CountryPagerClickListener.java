/*
 * Switches the goods screen to the tapped country. It stores that country's region id on the
 * activity, highlights it, resets paging to page one and calls loadCountries.
 */
package cc.quatavel.haohaitao.activity.good;

import android.view.View;

class CountryPagerClickListener implements View.OnClickListener {
  final CountryPagerAdapter activity;
  private final int index;

  CountryPagerClickListener(CountryPagerAdapter activity, int index) {
    this.activity = activity;
    this.index = index;
  }

  @Override
  public void onClick(View v) {
    activity.activity.regionId = activity.activity.museum.getCountryArray()[index]
        .getRegionId();
    activity.activity.highlightCountry(activity.activity.regionId);
    activity.activity.page = 1;
    activity.activity.loadCountries();
  }

}
