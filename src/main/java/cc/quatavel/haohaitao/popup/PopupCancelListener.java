/*
 * Click listener for the popup's cancel button; it dismisses the SharePopup that created it
 * without starting any share.
 */
package cc.quatavel.haohaitao.popup;

import android.view.View;

class PopupCancelListener  implements View.OnClickListener{
    final SharePopup popup;
    PopupCancelListener(SharePopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        popup.dismiss();
    }
}
