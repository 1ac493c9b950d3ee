/*
 * Turns a tap on a comment row into a reply to that comment. It toggles the soft keyboard and
 * writes the commenter's nickname into the input hint. It then stores the comment id and author id
 * on the activity as parentId and targetUserId, where they stay until set again.
 */
package cc.quatavel.haohaitao.activity.show;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import cc.quatavel.haohaitao.define.ShowCommentArray;

class CommentReplyClickListener implements android.view.View.OnClickListener {
    final CommentAdapter adapter;
    private final ShowCommentArray comment;

	CommentReplyClickListener(CommentAdapter commentAdapter, ShowCommentArray showcommentarray) {
        adapter = commentAdapter;
        comment = showcommentarray;
    }

    @Override
    public void onClick(View view) {
        ((InputMethodManager)adapter.activity.getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        adapter.activity.commentInput.setHint((new StringBuilder("\u56DE\u590D")).append(comment.getNickname()).append(":").toString());
        adapter.activity.parentId = comment.getShareThemeCommentId();
        adapter.activity.targetUserId = comment.getUserId();
    }

}
