/*
 * Handles a successful confirm-receipt request: it closes the progress dialog, refreshes the order
 * list and then asks the user to review the purchase. The refresh goes through the hosting sliding
 * activity's pager when one is attached. Otherwise the fragment reloads by itself. The dialog's
 * confirm button is wired to EvaluationDialogCallback, which carries the order id on to the review
 * screen.
 */
package cc.quatavel.haohaitao.activity.order;

import cc.quatavel.haohaitao.define.GenralParam;
import cc.quatavel.haohaitao.popup.CommonDialog;

import com.androidquery.callback.AjaxStatus;
import com.obsatia.mylibrary.net.NetSuccessCallback;

class ConfirmReceiptCallback extends NetSuccessCallback<GenralParam> {

    final OrderListFragment owner;
    private final String orderId;

    ConfirmReceiptCallback(OrderListFragment owner, String orderId) {
        this.owner = owner;
        this.orderId = orderId;
    }

    @Override
    public boolean success(String url, GenralParam json, AjaxStatus status) {
        owner.progressDialogDissmiss();
        if (owner.slidingActivity != null) {
            owner.slidingActivity.setupPager();
        } else {
            // Page 1 is set before loading, the same reset a pull-down refresh does.
            owner.pageNumber = 1;
            owner.loadOrders();
        }
        CommonDialog mBaseDialog = new CommonDialog();
        mBaseDialog.showCommonDialog(owner.context);
        mBaseDialog.setTitle("已确认收货!\n\n快快给您买的商品一个评价吧!");
        mBaseDialog.setSureText("马上评价");
        mBaseDialog.setConfirmCallback(new EvaluationDialogCallback(this, mBaseDialog, orderId));
        mBaseDialog.showDialog();
        return false;
    }
}
