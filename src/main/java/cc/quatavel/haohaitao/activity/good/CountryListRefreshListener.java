/*
 * Reloads the country list when the list is pulled down; a pull-up starts no load.
 */
package cc.quatavel.haohaitao.activity.good;

import com.obsatia.mylibrary.widget.pullrefresh.PullToRefreshBase;

class CountryListRefreshListener implements PullToRefreshBase.OnRefreshListener {

  final CountryListActivity activity;

  CountryListRefreshListener(CountryListActivity activity) {
    this.activity = activity;
  };

  @Override
  public void onPullDownToRefresh(PullToRefreshBase refreshView) {
    activity.loadCountryList();
  }

  @Override
  public void onPullUpToRefresh(PullToRefreshBase refreshView) {
  }

}
