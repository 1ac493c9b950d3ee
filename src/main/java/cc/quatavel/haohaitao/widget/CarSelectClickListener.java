/*
 * Click listener for a cart row's check box: it writes the box's state into the goods item, then
 * asks the owning fragment to refresh.
 */
package cc.quatavel.haohaitao.widget;

import android.view.View;
import android.widget.CheckBox;

import cc.quatavel.haohaitao.define.GoodsArray;

class CarSelectClickListener implements View.OnClickListener {
    final CarListAdapter item;
    private final CheckBox checkBox;
    private final GoodsArray goods;

    CarSelectClickListener(CarListAdapter adapter, GoodsArray goods, CheckBox checkBox) {
        this.item = adapter;
        this.goods = goods;
        this.checkBox = checkBox;
    }

    public void onClick(View view) {
        // CheckBox toggles itself before it calls click listeners, so isChecked already gives the
        // new state.
        this.goods.setCarSelect(this.checkBox.isChecked());
        this.item.fragment.refreshUi();
    }
}
