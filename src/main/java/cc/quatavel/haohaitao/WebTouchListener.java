/*
 * Watches touches on the web page and turns pull-to-refresh off once a move is more horizontal
 * than vertical. The previous touch position is kept in the activity's oldX and oldY.
 */
package cc.quatavel.haohaitao;

import android.view.MotionEvent;
import android.view.View;

class WebTouchListener implements View.OnTouchListener {
    final WebActivity activity;

    WebTouchListener(WebActivity webactivity) {
        super();
        activity = webactivity;
    }

    public boolean onTouch(View view, MotionEvent motionevent) {
        // -1 marks an unset position. The first event seeds it with its own coordinates, so that
        // event shows no movement.
        if(activity.oldX==-1)
            activity.oldX=motionevent.getX();
        if(activity.oldY==-1)
            activity.oldY=motionevent.getY();
        switch(motionevent.getAction()) {
            // Example: a move from (100,100) to (130,110) gives 30 > 10, so pull-to-refresh is
            // turned off; nothing here turns it back on.
            case 2: // MotionEvent.ACTION_MOVE
                // a mostly horizontal drag turns pull-to-refresh off
                if(Math.abs(activity.oldX-motionevent.getX())>Math.abs(activity.oldY-motionevent.getY()))
                    activity.pwb.setPullRefreshEnabled(false);
                break;

            default:
                break;
        }
        activity.oldX=motionevent.getX();
        activity.oldY=motionevent.getY();
        // Returning false leaves the event to the view's own handling.
        return false;
    }
}
