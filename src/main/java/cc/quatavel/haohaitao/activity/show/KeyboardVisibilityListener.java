package cc.quatavel.haohaitao.activity.show;

import android.graphics.Rect;
import android.view.ViewTreeObserver;

/**
 * Treats the keyboard as closed when the visible frame reaches the bottom of the root view. The
 * input then goes back to a plain comment with no reply target.
 */
class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener{
    final ShowDetailActivity activity;

    KeyboardVisibilityListener(ShowDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        Rect r = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
        // r.bottom is the position above soft keypad or device button.
        // if keypad is shown, the r.bottom is smaller than that before.
        int screenHeight = activity.getWindow().getDecorView().getRootView().getHeight();
        int keypadHeight = screenHeight - r.bottom;
        // Only a gap of exactly 0 resets. Any other gap leaves the reply state as it is.
        if (keypadHeight == 0) {
            activity.commentInput.setHint("评论");
            activity.parentId="";
            activity.targetUserId="";
        }
    }
}
