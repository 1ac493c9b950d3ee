/*
 * Runs when the user confirms the cancel dialog. It closes the dialog, then reaches the progress
 * activity through the listener's adapter and cancels the application with the record's id.
 */
package cc.quatavel.haohaitao.activity.aftersale;

import cc.quatavel.haohaitao.define.AfterSalesArray;
import cc.quatavel.haohaitao.popup.CommonDialog;

import com.obsatia.mylibrary.dialog.DialogCallback;

class AftersaleCancelConfirmCallback
    implements DialogCallback
{
    final AftersaleCancelClickListener clickListener;
    private final CommonDialog dialog;
    private final AfterSalesArray item;

    AftersaleCancelConfirmCallback( AftersaleCancelClickListener cancelListener,CommonDialog commonDialog,AfterSalesArray afterSalesArray)
    {
        clickListener = cancelListener;
        dialog = commonDialog;
        // This is the record bound when the row was drawn, so confirming acts on that record even
        // if the row's view is later reused.
        item = afterSalesArray;
    }

    public boolean callback()
    {
        dialog.closeDialog();
        clickListener.adapter.activity.cancelApply(item.getId());
        return false;
    }
}
