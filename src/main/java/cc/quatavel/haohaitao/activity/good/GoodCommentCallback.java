/*
 * Applies one page of a product's comments to the introduce screen. On success it ends the
 * refresh, writes the four tab labels with their counts and sets the pull mode from whether pages
 * remain. It then replaces or extends the shared comments list and scrolls to the first new entry.
 * On failure it ends the refresh.
 */
package cc.quatavel.haohaitao.activity.good;

import cc.quatavel.haohaitao.define.CommentArray;
import cc.quatavel.haohaitao.define.CommentList;

import com.androidquery.callback.AjaxStatus;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.obsatia.mylibrary.net.NetCallback;

import java.util.ArrayList;

class GoodCommentCallback implements NetCallback {

  final GoodIntroduceActivity activity;

  GoodCommentCallback(GoodIntroduceActivity activity) {
    this.activity = activity;
  }

  public boolean onCommentsSuccess(String url, CommentList json,
      AjaxStatus status) {
    activity.refreshListView.onRefreshComplete();
    // Counts above 999 are capped in the all, good, medium and bad tab labels: 1500 shows as 999+,
    // while 999 itself shows as (999).
    if (json.getAllNum() > 999) {
      activity.allRadio.setText("全部\n(999+)");
    } else {
      activity.allRadio.setText("全部\n(" + json.getAllNum() + ")");
    }
    if (json.getGoodsNum() > 999) {
      activity.goodRadio.setText("好评\n(999+)");
    } else {
      activity.goodRadio.setText("好评\n(" + json.getGoodsNum() + ")");
    }
    if (json.getNormalNum() > 999) {
      activity.mediumRadio.setText("中评\n(999+)");
    } else {
      activity.mediumRadio.setText("中评\n(" + json.getNormalNum() + ")");
    }
    if (json.getPoorNum() > 999) {
      activity.badRadio.setText("差评\n(999+)");
    } else {
      activity.badRadio.setText("差评\n(" + json.getPoorNum() + ")");
    }

    // The same paging rule applies: a total of 25 at page 2 of size 10 gives 25 > 20, so pull-up
    // stays on. At page 3, 25 <= 30 turns pull-up off.
    if (json.getTotalCount() <= json.getPage() * json.getPageSize()) {
      activity.refreshListView.setMode(Mode.PULL_FROM_START);
    } else {
      activity.refreshListView.setMode(Mode.BOTH);
    }
    int currentIndex = activity.comments.size();
    if (json.getPage() == 1) {
      // Page one swaps in a new list instead of clearing the old one. The adapter reads
      // activity.comments on every call, so it sees the replacement.
      activity.comments = new ArrayList<CommentArray>();
      currentIndex = 0;
    }
    for (int i = 0; i < json.getCommentArray().length; i++) {
      activity.comments.add(json.getCommentArray()[i]);
    }
    activity.commentAdapter.notifyDataSetChanged();
    // An appended page scrolls to its first new comment, at the old size; page one scrolls to the
    // top.
    activity.commentListView.setSelection(currentIndex);
    return false;
  }

  public boolean onCommentsFailure(String url, CommentList json,
      AjaxStatus status) {
    activity.refreshListView.onRefreshComplete();
    // A failed pull-up gives its page back, so the next pull-up asks for it again.
    if (activity.page > 1)
      activity.page--;
    return false;
  }

  @Override
  public boolean failure(String url, Object json, AjaxStatus status) {
    return onCommentsFailure(url, (CommentList) json, status);
  }

  @Override
  public boolean success(String url, Object json, AjaxStatus status) {
    return onCommentsSuccess(url, (CommentList) json, status);
  }

}
