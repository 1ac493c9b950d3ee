/*
 * Delay listener for a cart row's quantity control. When the debounce wait ends, it posts a
 * NumChangeRunnable with the old and new values to AQUtility's handler, so the cart update runs
 * there rather than on the waiting thread.
 */
package cc.quatavel.haohaitao.widget;

import cc.quatavel.haohaitao.define.GoodsArray;

import com.androidquery.util.AQUtility;

class NumChangeListener implements DelayListener {
    final CarListAdapter item;
    private final CarHorizontalAddSub numView;
    private final GoodsArray goods;

    NumChangeListener(CarListAdapter adapter, GoodsArray goods, CarHorizontalAddSub numView) {
        this.item = adapter;
        this.goods = goods;
        this.numView = numView;
    }

    public void onDelay(int oldValue, int newValue) {
        AQUtility.getHandler().post(new NumChangeRunnable(this, oldValue, newValue, this.goods, this.numView));
    }
}
