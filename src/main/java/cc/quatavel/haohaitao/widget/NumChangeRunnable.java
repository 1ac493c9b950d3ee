/*
 * Runnable that, when the quantity really changed, selects the cart item, stores the control's
 * current count in it and asks the fragment to sync that count for the cart id.
 */
package cc.quatavel.haohaitao.widget;

import cc.quatavel.haohaitao.define.GoodsArray;

class NumChangeRunnable implements Runnable {
    final NumChangeListener parent;
    private final CarHorizontalAddSub numView;
    private final GoodsArray goods;
    private final int oldValue;
    private final int newValue;

    NumChangeRunnable(NumChangeListener parent, int oldValue, int newValue, GoodsArray goods, CarHorizontalAddSub numView) {
        this.parent = parent;
        this.oldValue = oldValue;
        this.newValue = newValue;
        this.goods = goods;
        this.numView = numView;
    }

    public void run() {
        // Equal values, e.g. +1 followed by -1, mean the presses cancelled out, so nothing is
        // sent.
        if(this.oldValue != this.newValue) {
            this.goods.setCarSelect(true);
            // The count is read from the control when this runs, not taken from newValue.
            this.goods.setNum(this.numView.getText());
            this.parent.item.fragment.updateNum(this.numView, this.goods.getCartId(), this.numView.getText());
        }

    }
}
