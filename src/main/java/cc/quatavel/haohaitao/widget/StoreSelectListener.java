/*
 * A tap on a store's checkbox flips its selection by passing the opposite of isCarSelect to
 * selectStoreGoods, then calls refreshUi on the cart view.
 */
package cc.quatavel.haohaitao.widget;

import android.view.View;

import cc.quatavel.haohaitao.define.StoreArray;

class StoreSelectListener implements View.OnClickListener {
    final CarListAdapter adapter;
    private final StoreArray store;

    StoreSelectListener(CarListAdapter adapter, StoreArray store) {
	this.adapter = adapter;
	this.store = store;
    }

    @Override
    public void onClick(View v) {
	this.adapter.fragment.selectStoreGoods(this.store, !this.store.isCarSelect());
	this.adapter.fragment.refreshUi();
    }
}
