/*
 * Click listener that closes the dialog held by an ActivityImageDialog, reading its dialog field
 * only when the click arrives.
 */
package cc.quatavel.haohaitao.popup;

import android.view.View;

class DialogDismissListener implements View.OnClickListener {

    final ActivityImageDialog dialogHolder;

    DialogDismissListener(ActivityImageDialog dialogHolder) {
        this.dialogHolder = dialogHolder;
    }

    @Override
    public void onClick(View v) {
        dialogHolder.dialog.dismiss();
    }
}
