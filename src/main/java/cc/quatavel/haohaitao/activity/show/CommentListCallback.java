/*
 * Handles a comment-list response for ShowDetailActivity. It ends the refresh, sets which pull
 * directions stay open, and merges the page into activity.comments. Page 1 replaces the list and
 * later pages are appended; the adapter is then notified and the list jumps to the first new row.
 */
package cc.quatavel.haohaitao.activity.show;

import cc.quatavel.haohaitao.define.ShowCommentList;

import com.androidquery.callback.AjaxStatus;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.obsatia.mylibrary.net.NetCallback;

class CommentListCallback implements NetCallback {
    final ShowDetailActivity activity;

    CommentListCallback(ShowDetailActivity showDetailActivity) {
        activity = showDetailActivity;
    }

    public boolean onCommentListSuccess(String url, ShowCommentList obj, AjaxStatus status) {
        activity.refreshScrollView.onRefreshComplete();
        // With totalCount 25 and pageSize 10, page 2 gives 25 <= 20, which is false, so pull-up
        // stays on (BOTH). Page 3 gives 25 <= 30, which leaves only pull-down.
        if (obj.getTotalCount() <= obj.getPage() * obj.getPageSize()) {
        	activity.refreshScrollView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        } else {
        	activity.refreshScrollView.setMode(PullToRefreshBase.Mode.BOTH);
        }
        // The old size is where the appended rows begin and is the position selected below; a
        // first page resets it to 0 after clearing.
        int i = activity.comments.size();
        if (obj.getPage() == 1) {
        	activity.comments.clear();
            i = 0;
        }
        int j = 0;
        while (j < obj.getCommentArray().length) {
        	activity.comments.add(obj.getCommentArray()[j]);
            j++;
        }
        activity.adapter.notifyDataSetChanged();
        activity.commentList.setSelection(i);
        return false;
    }

    public boolean onCommentListFailure(String url, ShowCommentList obj, AjaxStatus status) {
    	activity.refreshScrollView.onRefreshComplete();
        // A failed pull-up gives its page back, so the next pull-up asks for it again.
        if (activity.page > 1)
            activity.page--;
        return false;
    }

    @Override
    public boolean failure(String url, Object obj, AjaxStatus status) {
        return onCommentListFailure(url, (ShowCommentList) obj, status);
    }

    @Override
    public boolean success(String url, Object obj, AjaxStatus status) {
        return onCommentListSuccess(url, (ShowCommentList) obj, status);
    }
}
