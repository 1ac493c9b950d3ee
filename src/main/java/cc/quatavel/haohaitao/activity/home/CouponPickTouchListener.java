/*
 * Passes every touch on the view to the activity's vp_ad through setTouchCallback. It returns
 * false, so the event is not consumed here.
 */
package cc.quatavel.haohaitao.activity.home;

import android.view.MotionEvent;
import android.view.View;

class CouponPickTouchListener implements View.OnTouchListener {
    final CounponsPickActivity activity;

    CouponPickTouchListener(CounponsPickActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        activity.vp_ad.setTouchCallback(v, event);
        return false;
    }
}
