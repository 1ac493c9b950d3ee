/*
 * Multi-touch hook for the goods detail web view. When exactly two fingers are down, it zooms the
 * owner's web view out one step at a time until canZoomOut reports false, which leaves it at its
 * widest view. Every touch count returns false.
 */
package cc.quatavel.haohaitao.activity.good;

import android.view.MotionEvent;
import android.view.View;

class ZoomTouchListener extends com.obsatia.mylibrary.touch.MultiTouchListener {

    final GoodDetailCallback page;

    /*
     * 双指触控
     *
     * @see com.obsatia.mylibrary.touch.MultiTouchListener#onMultiTouch(android.view.View,
     * android.view.MotionEvent, int)
     */
    @Override
    public boolean onMultiTouch(View view, MotionEvent motionEvent, int touchCount) {
        if (touchCount == 2) {// 当两个手指触摸
            while (page.owner.webView.canZoomOut()) {
                page.owner.webView.zoomOut();
            }// 就缩小
            return false;
        }
        return false;
    }

    ZoomTouchListener(GoodDetailCallback goodDetailCallback) {
        this.page = goodDetailCallback;
    }

}
