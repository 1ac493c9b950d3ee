/*
 * Opens the group-buy detail page for an order in WebActivity. The address is the application's
 * mobile base URL with the groupdetail path and the order's group id appended, passed under the
 * value extra. The adapter shows this button only for orders in SPELLPAY status.
 */
package cc.quatavel.haohaitao.activity.order;

import android.content.Intent;
import android.view.View;

import cc.quatavel.haohaitao.WebActivity;
import cc.quatavel.haohaitao.define.OrderArray;

class GroupClickListener implements View.OnClickListener {

    final OrderListAdapter owner;
    private final OrderArray item;

    GroupClickListener(OrderListAdapter owner, OrderArray item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(owner.owner.context, WebActivity.class);
        intent.putExtra("cc.quatavel.haohaitaovalue", owner.owner.application.getMobileUrl() + "preferencegroup/groupdetail.html?groupId=" + item.getGroupId());
        owner.owner.startActivity(intent);
    }
}
