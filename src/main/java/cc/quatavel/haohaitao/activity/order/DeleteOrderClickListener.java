/*
 * Click handler for a row's delete button, created per row by OrderListAdapter. It shows a dialog
 * asking whether to delete and hands that dialog and the order to DeleteConfirmCallback, so
 * deletion starts only after the user confirms.
 */
package cc.quatavel.haohaitao.activity.order;

import android.view.View;

import cc.quatavel.haohaitao.define.OrderArray;
import cc.quatavel.haohaitao.popup.CommonDialog;

class DeleteOrderClickListener implements View.OnClickListener {

    final OrderListAdapter owner;
    private final OrderArray item;

    DeleteOrderClickListener(OrderListAdapter owner, OrderArray item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        CommonDialog mBaseDialog = new CommonDialog();
        mBaseDialog.showCommonDialog(owner.owner.context);
        mBaseDialog.setTitle("是否删除?");
        mBaseDialog.setConfirmCallback(new DeleteConfirmCallback(this, mBaseDialog, item));
        mBaseDialog.showDialog();
    }
}
