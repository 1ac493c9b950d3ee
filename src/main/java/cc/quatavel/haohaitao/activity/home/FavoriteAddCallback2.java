/*
 * Handles the server reply to an add-to-favorites request sent by NewGoodsFragment.addFavorite,
 * which asks for a GoodDetail, so both callbacks cast the reply to that type. On success the
 * progress dialog closes, the server message is shown and the goods record is marked favorite. On
 * failure only the checkbox is flipped back to its state before the click.
 */
package cc.quatavel.haohaitao.activity.home;

import android.widget.CheckBox;

import cc.quatavel.haohaitao.define.GoodDetail;
import cc.quatavel.haohaitao.define.GoodsArray;

import com.androidquery.callback.AjaxStatus;
import com.obsatia.mylibrary.net.NetCallback;

/**
 * 根据回调的信息来对用户的收藏进行操作
 *
 */
class FavoriteAddCallback2 implements NetCallback {
	final NewGoodsFragment owner;
	private final CheckBox checkBox;
	private final GoodsArray goods;

	FavoriteAddCallback2(NewGoodsFragment owner, GoodsArray goods, CheckBox checkBox) {
		this.owner = owner;
		this.goods = goods;
		this.checkBox = checkBox;
	}

	public boolean onFavoriteSuccess(String url, GoodDetail object,
			AjaxStatus status) {
		// Closing the dialog first keeps it from staying on screen behind the toast.
		owner.progressDialogDissmiss();
		owner.showShortToast(object.getMessage());
		// 收藏成功后更改本地收藏状态
		goods.setIsFavorite("1");
	
		return false;
	}

	public boolean onFavoriteFailure(String url, GoodDetail object,
			AjaxStatus status) {
		//返回前状态
		checkBox.setChecked(!checkBox.isChecked());
		return false;
	}

	@Override
	public boolean failure(String url, Object object, AjaxStatus status) {
		return onFavoriteFailure(url, (GoodDetail)object, status);
	}

	@Override
	public boolean success(String url, Object object, AjaxStatus status) {
		return onFavoriteSuccess(url, (GoodDetail)object, status);
		
	}
}
