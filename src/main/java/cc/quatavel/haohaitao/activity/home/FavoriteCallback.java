/*
 * Receives the reply to HotGoodsFragment.favoriteGoods. On success it closes the progress dialog,
 * shows the message carried in the GoodDetail and stores "1" as the item's favorite flag, which
 * HotGoodsAdapter reads when it binds the row.
 */
package cc.quatavel.haohaitao.activity.home;

import android.widget.CheckBox;

import cc.quatavel.haohaitao.define.GoodDetail;
import cc.quatavel.haohaitao.define.GoodsArray;

import com.androidquery.callback.AjaxStatus;
import com.obsatia.mylibrary.net.NetCallback;

class FavoriteCallback implements NetCallback<GoodDetail> {

	FavoriteCallback(HotGoodsFragment fragment, GoodsArray goods, CheckBox box){
		this.hotFragment=fragment;
		this.goods=goods;
		this.box=box;
	}
	
	final HotGoodsFragment hotFragment;
	private final GoodsArray goods;
	private final CheckBox box;

	@Override
	public boolean success(String url, GoodDetail goodDetail, AjaxStatus status) {
		hotFragment.progressDialogDissmiss();
		hotFragment.showShortToast(goodDetail.getMessage());
		goods.setIsFavorite("1");
		return false;
	}

	@Override
	public boolean failure(String url, GoodDetail goodDetail, AjaxStatus status) {
		// Inverting the box undoes the toggle the tap made, so it again shows the state before the
		// request.
		box.setChecked(!box.isChecked());
		return false;
	}

}
