/*
 * Touch listener on the popup's content view that closes the popup when a finger is lifted above
 * the pop_layout panel.
 */
package cc.quatavel.haohaitao.popup;

import android.view.MotionEvent;
import android.view.View;

import cc.quatavel.haohaitao.R;

class PopupTouchListener implements View.OnTouchListener {
    final SharePopup popup;
    PopupTouchListener(SharePopup popup) {
        this.popup = popup;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        // The touch y is compared with the panel's top: with top 400, a release at y 250 dismisses
        // the popup, while one at y 500 leaves it open.
        int height = popup.contentView.findViewById(R.id.pop_layout).getTop();
        int y = (int) event.getY();
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (y < height) {
                popup.dismiss();
            }
        }
        // Returning true consumes every touch on the content view, including those that do not
        // dismiss.
        return true;
    }
}
