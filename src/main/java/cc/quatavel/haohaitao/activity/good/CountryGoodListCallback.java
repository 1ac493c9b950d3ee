/*
 * Merges one page of a country's goods into the host's grid. On success it ends the refresh and
 * sets the pull mode from how many goods remain. For page one it also records a search event. It
 * then replaces or extends the shared items list, refreshes the grid and updates the empty state.
 * On failure it ends the refresh.
 */
package cc.quatavel.haohaitao.activity.good;

import cc.quatavel.haohaitao.define.DPlusSearch;
import cc.quatavel.haohaitao.define.GoodList;

import com.androidquery.callback.AjaxStatus;
import com.talrezo.sdk.dplus.Dplus;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.obsatia.mylibrary.net.NetCallback;

import java.util.HashMap;

class CountryGoodListCallback implements NetCallback {

  final CountryGoodListActivity activity;

  CountryGoodListCallback(CountryGoodListActivity activity) {
    this.activity = activity;
  }

  public boolean onGoodListSuccess(final String url, GoodList json,
      AjaxStatus status) {
    activity.refreshView.onRefreshComplete();
    // Pull-up stays on only while goods remain: a total of 45 at page 2 of size 20 gives 45 > 40,
    // so both directions are allowed. At page 3, 45 <= 60 allows pull-down only.
    if (json.getTotalCount() <= json.getPage() * json.getPageSize()) {
      activity.refreshView.setMode(Mode.PULL_FROM_START);
    } else {
      activity.refreshView.setMode(Mode.BOTH);
    }
    // Only page one sends the search analytics event and gives the adapter a search record, both
    // built from the country's local name and the total count.
    if (json.getPage() == 1) {
      HashMap hashMap = activity.getUDpusBasicParam();
      hashMap.put("页面名称", "国家搜索结果页");
      hashMap.put("搜索范围", "国家");
      hashMap.put("搜索词", activity.getCountryLocalName(activity.regionId));
      hashMap.put("结果条数", json.getTotalCount());
      Dplus.track("搜索", hashMap);
      DPlusSearch search = new DPlusSearch();
      search.setKeyword(activity.getCountryLocalName(activity.regionId));
      search.setPageName("分类搜索结果页");
      search.setTotalCount(json.getTotalCount() + "");
      search.setType("国家");
      activity.categoryAdapter.setSearch(search);
    }
    // An appended page scrolls to its first new item, at the old list size. Page one clears the
    // list and scrolls to the top.
    int currentIndex = activity.items.size();
    if (json.getPage() == 1) {
      activity.items.clear();
      currentIndex = 0;
    }
    for (int i = 0; i < json.getGoodsArray().length; i++) {
      activity.items.add(json.getGoodsArray()[i]);
    }
    activity.categoryAdapter.notifyDataSetChanged();
    activity.gridView.setSelection(currentIndex);
    activity.updateEmptyState();
    return false;
  }

  public boolean onGoodListFailure(final String url, GoodList json,
      AjaxStatus status) {
    activity.refreshView.onRefreshComplete();
    // A failed pull-up gives its page back, so the next pull-up asks for it again.
    if (activity.page > 1)
      activity.page--;
    return false;
  }

  @Override
  public boolean failure(String url, Object json, AjaxStatus status) {
    return onGoodListFailure(url, (GoodList) json, status);
  }

  @Override
  public boolean success(String url, Object json, AjaxStatus status) {
    return onGoodListSuccess(url, (GoodList) json, status);
  }

}
