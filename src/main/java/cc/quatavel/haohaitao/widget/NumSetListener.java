/*
 * Simple callback that only copies the quantity control's current count into the goods item;
 * unlike NumChangeRunnable, it neither selects the item nor calls updateNum.
 */
package cc.quatavel.haohaitao.widget;

import cc.quatavel.haohaitao.define.GoodsArray;

class NumSetListener implements SimpleCallback {
    final CarListAdapter item;
    private final CarHorizontalAddSub numView;
    private final GoodsArray goods;

    NumSetListener(CarListAdapter adapter, GoodsArray goods, CarHorizontalAddSub numView) {
        this.item = adapter;
        this.goods = goods;
        this.numView = numView;
    }

    public void onAction() {
        this.goods.setNum(this.numView.getText());
    }
}
