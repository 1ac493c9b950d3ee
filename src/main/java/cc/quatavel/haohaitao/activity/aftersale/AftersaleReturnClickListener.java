/*
 * Starts the return-goods screen for one record, passing its id, and expects a result under
 * request code 1. AftersaleReturnSuccessCallback sets RESULT_OK before that screen finishes.
 */
package cc.quatavel.haohaitao.activity.aftersale;

import android.content.Intent;
import android.view.View;

import cc.quatavel.haohaitao.define.AfterSalesArray;

class AftersaleReturnClickListener
    implements android.view.View.OnClickListener
{
    final AftersaleProgressAdapter adapter;
    private final AfterSalesArray item;

     AftersaleReturnClickListener(AftersaleProgressAdapter progressAdapter,AfterSalesArray afterSalesArray)
    {
        adapter = progressAdapter;
        item = afterSalesArray;
    }

    public void onClick(View v)
    {
        Intent intent = new Intent(adapter.activity.context, AftersaleReturnActivity.class);
        intent.putExtra("cc.quatavel.haohaitaoreturn.id", item.getId());
        adapter.activity.startActivityForResult(intent, 1);
    }
}
