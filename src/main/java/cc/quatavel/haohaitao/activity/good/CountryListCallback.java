/*
 * Applies the country list response to the country list screen. Both outcomes end the pull-down
 * and pull-up refresh states. Success also stores the list on the activity, installs a fresh
 * expandable adapter and opens every continent group.
 */
package cc.quatavel.haohaitao.activity.good;

import cc.quatavel.haohaitao.define.CountryMuseumList;

import com.androidquery.callback.AjaxStatus;
import com.obsatia.mylibrary.net.NetCallback;

class CountryListCallback implements NetCallback {
  final CountryListActivity activity;

  CountryListCallback(CountryListActivity activity) {
    this.activity = activity;
  }

  public boolean onCountryListSuccess(String url, CountryMuseumList json,
      AjaxStatus status) {
    activity.refreshList.onPullDownRefreshComplete();
    activity.refreshList.onPullUpRefreshComplete();
    activity.museumList = json;
    // museumList is assigned before the adapter is built from the activity. The groups are
    // expanded only after the adapter is set, one per continent index.
    activity.expandList.setAdapter(new CountryExpandableAdapter(activity));
    for (int i = 0; i < json.getContinentArray().length; i++) {
      activity.expandList.expandGroup(i);
    }
    return false;
  }

  public boolean onCountryListFailure(String url, CountryMuseumList json,
      AjaxStatus status) {
    activity.refreshList.onPullDownRefreshComplete();
    activity.refreshList.onPullUpRefreshComplete();
    return false;
  }

  @Override
  public boolean failure(String url, Object json, AjaxStatus status) {
    return onCountryListFailure(url, (CountryMuseumList) json, status);
  }

  @Override
  public boolean success(String url, Object json, AjaxStatus status) {
    return onCountryListSuccess(url, (CountryMuseumList) json, status);
  }

}
