/*
 * Confirm action of the delete prompt built by DeleteOrderClickListener. It closes that dialog and
 * then asks the order list fragment to delete the chosen order; the fragment is reached through
 * the listener, adapter and fragment owners in turn.
 */
package cc.quatavel.haohaitao.activity.order;

import cc.quatavel.haohaitao.define.OrderArray;
import cc.quatavel.haohaitao.popup.CommonDialog;

import com.obsatia.mylibrary.dialog.DialogCallback;

class DeleteConfirmCallback implements DialogCallback {

    final DeleteOrderClickListener owner;
    private final CommonDialog mBaseDialog;
    private final OrderArray item;

    DeleteConfirmCallback(DeleteOrderClickListener owner, CommonDialog mBaseDialog, OrderArray item) {
        this.owner = owner;
        this.mBaseDialog = mBaseDialog;
        this.item = item;
    }

    @Override
    public boolean callback() {
        mBaseDialog.closeDialog();
        owner.owner.owner.deleteOrder(item);
        return false;
    }
}
