/*
 * Shows a detail dialog for one after-sale record when its view button is tapped. The dialog is
 * given the progress activity and the record's id through showDetail, and then showDialog displays
 * it.
 */
package cc.quatavel.haohaitao.activity.aftersale;

import android.view.View;

import cc.quatavel.haohaitao.define.AfterSalesArray;
import cc.quatavel.haohaitao.popup.AfterSalesDetailDialog;

class AftersaleViewClickListener implements android.view.View.OnClickListener
{
    final AftersaleProgressAdapter adapter;
    private final AfterSalesArray item;

    AftersaleViewClickListener(AftersaleProgressAdapter progressAdapter, AfterSalesArray afterSalesArray)
    {
        adapter = progressAdapter;
        item = afterSalesArray;
    }

    public void onClick(View v)
    {
        AfterSalesDetailDialog dialog = new AfterSalesDetailDialog();
        dialog.showDetail(adapter.activity, item.getId());
        dialog.showDialog();
    }
}
