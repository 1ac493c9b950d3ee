/*
 * Opens the store's home screen when a row's store area is tapped: it passes the order's store id
 * under the store id extra and starts StoreIndexActivity through the fragment.
 */
package cc.quatavel.haohaitao.activity.order;

import android.content.Intent;
import android.view.View;

import cc.quatavel.haohaitao.activity.store.StoreIndexActivity;
import cc.quatavel.haohaitao.define.OrderArray;

class StoreClickListener implements View.OnClickListener {

    final OrderListAdapter owner;
    private final OrderArray item;

    StoreClickListener(OrderListAdapter owner, OrderArray item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(owner.owner.context, StoreIndexActivity.class);
        intent.putExtra("cc.quatavel.haohaitaostore.id", item.getStoreId());
        owner.owner.startActivity(intent);
    }
}
