/*
 * Confirm action of the evaluation prompt shown after receipt is confirmed: it closes the prompt
 * and opens the store evaluation screen for the stored order id.
 */
package cc.quatavel.haohaitao.activity.order;

import android.content.Intent;

import cc.quatavel.haohaitao.popup.CommonDialog;

import com.obsatia.mylibrary.dialog.DialogCallback;

class EvaluateDialogCallback implements DialogCallback {

    final private CommonDialog commonDialog;
    final ConfirmReceiptCallback2 parent;
    private final String orderId;
    EvaluateDialogCallback(ConfirmReceiptCallback2 parent, CommonDialog commonDialog, String orderId)
    {
        this.parent = parent;
        this.commonDialog = commonDialog;
        this.orderId = orderId;
    }

    @Override
    public boolean callback() {
        commonDialog.closeDialog();
        final Intent intent = new Intent(parent.activity.context, OrderStoreEvaluationActivity.class);
        intent.putExtra("cc.quatavel.haohaitaoorder.id",orderId);
        // Launched from the detail activity with request code 1, so the evaluation result returns
        // to that activity's onActivityResult.
        parent.activity.startActivityForResult(intent, 1);
        return false;
    }
}
