/*
 * Close-button handler for ProcessDialog. Because of the null check, a click while the owner's
 * dialog field is unset does nothing instead of throwing.
 */
package cc.quatavel.haohaitao.popup;

import android.view.View;

class ProcessDialogClickListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        if (owner.dialog != null) {
            owner.dialog.dismiss();
        }

    }

    ProcessDialogClickListener(ProcessDialog owner) {
        this.owner = owner;
    }

    final ProcessDialog owner;
}
