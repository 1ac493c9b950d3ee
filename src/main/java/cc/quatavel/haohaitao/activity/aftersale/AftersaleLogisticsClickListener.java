/*
 * Opens the logistics tracking screen for one after-sale row. It passes the record's carrier code
 * and tracking number as extras under two fixed keys.
 */
package cc.quatavel.haohaitao.activity.aftersale;

import android.content.Intent;
import android.view.View;

import cc.quatavel.haohaitao.activity.order.LogisticsActivity;
import cc.quatavel.haohaitao.define.AfterSalesArray;

class AftersaleLogisticsClickListener implements android.view.View.OnClickListener
{
    final AftersaleProgressAdapter adapter;
    private final AfterSalesArray item;

    AftersaleLogisticsClickListener(AftersaleProgressAdapter progressAdapter, AfterSalesArray afterSalesArray)
    {
        adapter = progressAdapter;
        item = afterSalesArray;
    }

    public void onClick(View v)
    {
        Intent data = new Intent(adapter.activity.context, LogisticsActivity.class);
        data.putExtra("cc.quatavel.haohaitaoorder.code", item.getLogiCode());
        data.putExtra("cc.quatavel.haohaitaoorder.no", item.getLogiNo());
        // Prints both values to standard output, which Android sends to the system log.
        System.out.println((new StringBuilder("item.getLogiCode()")).append(item.getLogiCode()).append("\t")
                .append("item.getLogiNo()").append(item.getLogiNo()).toString());
        adapter.activity.startActivity(data);
    }
}
