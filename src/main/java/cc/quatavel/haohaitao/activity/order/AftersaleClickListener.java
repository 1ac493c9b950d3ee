/*
 * Click handler for the after-sale button on an order goods row; it opens the after-sale list
 * screen for the order shown in the detail activity.
 */
package cc.quatavel.haohaitao.activity.order;

import android.content.Intent;
import android.view.View;

import cc.quatavel.haohaitao.activity.aftersale.AftersaleListActivity;

class AftersaleClickListener implements View.OnClickListener {
    final OrderGoodsAdapter adapter;

    AftersaleClickListener(OrderGoodsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        final Intent it = new Intent(adapter.activity.context, AftersaleListActivity.class);
        // The order serial is read when the button is tapped, so it follows whichever order detail
        // was loaded last.
        it.putExtra("cc.quatavel.haohaitaovalue", adapter.activity.orderDetail.getOrderSn());
        adapter.activity.startActivity(it);
    }
}
