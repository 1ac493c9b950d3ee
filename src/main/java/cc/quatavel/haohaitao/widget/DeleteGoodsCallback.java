/*
 * Confirm action of the single-good delete dialog: it closes the dialog and then asks the cart
 * view to delete this good's cart entry by its cart id.
 */
package cc.quatavel.haohaitao.widget;

import cc.quatavel.haohaitao.define.GoodsArray;
import cc.quatavel.haohaitao.popup.CommonDialog;

import com.obsatia.mylibrary.dialog.DialogCallback;

class DeleteGoodsCallback implements DialogCallback {
    final DeleteGoodsListener listener;
    private final CommonDialog dialog;
    private final GoodsArray goods;

    DeleteGoodsCallback(DeleteGoodsListener listener, CommonDialog dialog, GoodsArray good) {
	this.listener = listener;
	this.dialog = dialog;
	this.goods = good;
    }

    @Override
    public boolean callback() {
	this.dialog.closeDialog();
	// The cart view is reached through the listener's adapter, which is the only path this
	// callback has to it.
	this.listener.adapter.fragment.deleteCartItem(this.goods.getCartId());
	return false;
    }
}
