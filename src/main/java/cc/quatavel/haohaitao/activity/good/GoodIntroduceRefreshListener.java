/*
 * Drives comment paging. A pull-down resets the counter to page one and reloads. A pull-up first
 * advances the counter by one, so loadComments requests the next page.
 */
package cc.quatavel.haohaitao.activity.good;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class GoodIntroduceRefreshListener implements PullToRefreshBase.OnRefreshListener2 {

  final GoodIntroduceActivity activity;

  GoodIntroduceRefreshListener(GoodIntroduceActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onPullDownToRefresh(PullToRefreshBase refreshView) {
    activity.page = 1;
    activity.loadComments();
  }

  @Override
  public void onPullUpToRefresh(PullToRefreshBase refreshView) {
    activity.page++;
    activity.loadComments();
  }
}
