/*
 * Handles the server reply to a cancel-favorite request sent by NewGoodsFragment.removeFavorite,
 * which asks for a GenralParam. Success closes the dialog, shows the server message and clears the
 * record's favorite flag. Failure only undoes the click on the checkbox.
 */
package cc.quatavel.haohaitao.activity.home;

import android.widget.CheckBox;

import cc.quatavel.haohaitao.define.GenralParam;
import cc.quatavel.haohaitao.define.GoodsArray;

import com.androidquery.callback.AjaxStatus;
import com.obsatia.mylibrary.net.NetCallback;

/**
 * 取消收藏的回调
 *   
 */
class FavoriteRemoveCallback2 implements NetCallback {
	final NewGoodsFragment owner;
	
	private final CheckBox checkBox;
	private final GoodsArray goods;

	FavoriteRemoveCallback2(NewGoodsFragment owner, GoodsArray goods, CheckBox checkBox) {
		this.owner = owner;
		this.goods = goods;
		this.checkBox = checkBox;
	}

	public boolean onRemoveSuccess(String url, GenralParam object,
			AjaxStatus status) {
		owner.progressDialogDissmiss();
		owner.showShortToast(object.getMessage());
		// With "0" stored, GoodsAdapter.getView draws the box unchecked when this row is bound
		// again after scrolling.
		goods.setIsFavorite("0");
		return false;
	}

	public boolean onRemoveFailure(String url, GenralParam object,
			AjaxStatus status) {
		// The click already unchecked the box, so flipping it restores the state it had before the
		// failed request.
		checkBox.setChecked(!checkBox.isChecked());
		return false;
	}

	@Override
	public boolean failure(String url, Object object, AjaxStatus status) {
		return onRemoveFailure(url, (GenralParam) object, status);
	}

	@Override
	public boolean success(String url, Object object, AjaxStatus status) {
		return onRemoveSuccess(url, (GenralParam) object, status);
	}

}
