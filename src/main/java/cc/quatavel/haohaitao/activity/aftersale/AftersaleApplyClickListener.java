/*
 * Click handler for one goods line's after-sale button. It starts the application form from the
 * list activity, putting in the order and the goods that the line was bound with.
 */
package cc.quatavel.haohaitao.activity.aftersale;

import android.content.Intent;
import android.view.View;

import cc.quatavel.haohaitao.define.GoodsArray;
import cc.quatavel.haohaitao.define.OrderArray;

/**
 * Opens the after-sale application for one goods of an order, under request code 1; a RESULT_OK
 * reply reloads the list.
 */
class AftersaleApplyClickListener implements View.OnClickListener
{
    final AftersaleListAdapter adapter;
    /**
     * The order and goods are captured per button when the row is bound, so a click always applies
     * to the line it was made for, even after rows are recycled.
     */
    private final OrderArray order;
    private final GoodsArray goods;

    AftersaleApplyClickListener(AftersaleListAdapter adapter, OrderArray order, GoodsArray goods)
    {
        this.adapter = adapter;
        this.order = order;
        this.goods = goods;
    }

    @Override
    public void onClick(View v)
    {
        Intent intent = new Intent(adapter.activity.context, AftersaleActivity.class);
        intent.putExtra("cc.quatavel.haohaitaoorder", order);
        intent.putExtra("cc.quatavel.haohaitaogood.arry", goods);
        // The result is started from the activity, not from a view, so the answer reaches that
        // activity's onActivityResult.
        adapter.activity.startActivityForResult(intent, 1);
    }
}
