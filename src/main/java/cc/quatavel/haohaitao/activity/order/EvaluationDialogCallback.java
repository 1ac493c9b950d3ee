/*
 * Confirm action of the review prompt shown after receipt is confirmed. It closes the dialog and
 * opens OrderStoreEvaluationActivity for the order id. The screen is started for a result with
 * request code 1 through the fragment, which is reached via ConfirmReceiptCallback's owner.
 */
package cc.quatavel.haohaitao.activity.order;

import android.content.Intent;

import cc.quatavel.haohaitao.popup.CommonDialog;

import com.obsatia.mylibrary.dialog.DialogCallback;

class EvaluationDialogCallback implements DialogCallback {

    final ConfirmReceiptCallback owner;
    private final String orderId;
    private final CommonDialog mBaseDialog;

    EvaluationDialogCallback(ConfirmReceiptCallback owner, CommonDialog mBaseDialog, String orderId) {
        this.owner = owner;
        this.mBaseDialog = mBaseDialog;
        this.orderId = orderId;
    }

    @Override
    public boolean callback() {
        mBaseDialog.closeDialog();
        Intent intent = new Intent(owner.owner.context, OrderStoreEvaluationActivity.class);
        intent.putExtra("cc.quatavel.haohaitaoorder.id", orderId);
        owner.owner.startActivityForResult(intent, 1);
        return false;
    }

}
