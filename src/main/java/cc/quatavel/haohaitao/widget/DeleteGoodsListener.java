/*
 * A tap on a good's delete button shows a confirmation dialog asking whether to delete the good.
 * Deletion itself happens only in the dialog's confirm callback.
 */
package cc.quatavel.haohaitao.widget;

import android.view.View;

import cc.quatavel.haohaitao.define.GoodsArray;
import cc.quatavel.haohaitao.popup.CommonDialog;

class DeleteGoodsListener implements View.OnClickListener {
    final CarListAdapter adapter;
    private final GoodsArray goods;

    DeleteGoodsListener(CarListAdapter adapter, GoodsArray good) {
	this.adapter = adapter;
	this.goods = good;
    }

    @Override
    public void onClick(View v) {
	// A new dialog is made for each tap and passed to the callback, so confirming closes this same
	// instance.
	CommonDialog mCommonDialog = new CommonDialog();
	mCommonDialog.showCommonDialog(this.adapter.fragment.host.getContext());
	mCommonDialog.setTitle("是否删除商品?");
	mCommonDialog.setConfirmCallback(new DeleteGoodsCallback(this,mCommonDialog,this.goods));
	mCommonDialog.showDialog();
    }
}
