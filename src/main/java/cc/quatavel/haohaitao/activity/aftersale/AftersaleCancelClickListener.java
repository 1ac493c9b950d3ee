/*
 * Opens a confirmation dialog when a row's cancel button is tapped. Confirming hands the same
 * record to AftersaleCancelConfirmCallback, which asks the progress activity to cancel that
 * application.
 */
package cc.quatavel.haohaitao.activity.aftersale;

import android.view.View;

import cc.quatavel.haohaitao.R;
import cc.quatavel.haohaitao.define.AfterSalesArray;
import cc.quatavel.haohaitao.popup.CommonDialog;

class AftersaleCancelClickListener
    implements android.view.View.OnClickListener
{
    final AftersaleProgressAdapter adapter;
    private final AfterSalesArray item;

     AftersaleCancelClickListener(AftersaleProgressAdapter progressAdapter,AfterSalesArray afterSalesArray)
    {
        adapter = progressAdapter;
        item = afterSalesArray;
    }

    public void onClick(View v)
    {
        CommonDialog dialog = new CommonDialog();
        dialog.showCommonDialog(adapter.activity.context);
        dialog.setTitle(adapter.activity.getResources().getString(R.string.dialog_iscancel));
        // The callback is given the dialog so it can close it before the cancel request starts.
        dialog.setConfirmCallback(new AftersaleCancelConfirmCallback(this,dialog,item));
        dialog.showDialog();
    }
}
