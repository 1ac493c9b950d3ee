/*
 * Close-button handler for DrawFailureDialog: any click dismisses the owner's inherited dialog
 * field directly.
 */
package cc.quatavel.haohaitao.popup;

import android.view.View;

class FailureDialogClickListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        owner.dialog.dismiss();
    }

    FailureDialogClickListener(DrawFailureDialog owner) {
        this.owner = owner;
    }

    final DrawFailureDialog owner;
}
