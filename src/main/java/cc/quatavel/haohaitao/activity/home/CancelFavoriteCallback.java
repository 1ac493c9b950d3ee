/*
 * Receives the reply to HotGoodsFragment.cancelFavorite. On success it closes the progress dialog,
 * shows the server message and stores "0" as the item's favorite flag, which HotGoodsAdapter reads
 * each time it binds the row.
 */
package cc.quatavel.haohaitao.activity.home;

import android.widget.CheckBox;

import cc.quatavel.haohaitao.define.GenralParam;
import cc.quatavel.haohaitao.define.GoodsArray;

import com.androidquery.callback.AjaxStatus;
import com.obsatia.mylibrary.net.NetCallback;

class CancelFavoriteCallback implements NetCallback<GenralParam> {

	
	CancelFavoriteCallback(HotGoodsFragment fragment, GoodsArray goods, CheckBox box){
		this.hotFragment=fragment;
		this.goods=goods;
		this.box=box;
	}
	
	final HotGoodsFragment hotFragment;
	private final GoodsArray goods;
	private final CheckBox box;
	
	@Override
	public boolean success(String url, GenralParam param, AjaxStatus status) {
		hotFragment.progressDialogDissmiss();
		hotFragment.showShortToast(param.getMessage());
		goods.setIsFavorite("0");
		return false;
	}

	@Override
	public boolean failure(String url, GenralParam param, AjaxStatus status) {
		// The CheckBox already toggled itself on the tap, so inverting it restores the state shown
		// before the request.
		box.setChecked(!box.isChecked());
		return false;
	}

}
