/*
 * Runs after a comment post succeeds. It dismisses the progress dialog, shows the server's
 * message, empties the input and restores its default hint, reloads the detail and hides the
 * keyboard. Only success is overridden here.
 */
package cc.quatavel.haohaitao.activity.show;

import cc.quatavel.haohaitao.define.GenralParam;

import com.androidquery.callback.AjaxStatus;
import com.obsatia.mylibrary.net.NetSuccessCallback;

class CommentPostCallback extends NetSuccessCallback {
    final ShowDetailActivity activity;

    CommentPostCallback(ShowDetailActivity showDetailActivity) {
        activity = showDetailActivity;
    }

    public boolean onCommentPostSuccess(String url, GenralParam obj, AjaxStatus status) {
        activity.progressDialogDissmiss();
        activity.showShortToast(obj.getMessage());
        // Resetting the text and hint removes any reply prefix that a CommentReplyClickListener
        // put in the hint.
        activity.commentInput.setText("");
        activity.commentInput.setHint("评价");
        activity.loadDetail();
        activity.hideKeyboard();
        return false;
    }

    @Override
    public boolean success(String url, Object obj, AjaxStatus status) {
        return onCommentPostSuccess(url, (GenralParam) obj, status);
    }
}
