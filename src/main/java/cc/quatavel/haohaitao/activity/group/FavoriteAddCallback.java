/*
 * After a follow request succeeds, this hides the row's "notice" button, shows the "noticed" one,
 * and sets the goods' favorite flag to "1". It also closes the progress dialog and shows the
 * server's message. GroupGoodsAdapter checks for "1", so a redrawn row keeps the followed state.
 */
package cc.quatavel.haohaitao.activity.group;

import android.view.View;
import android.widget.Button;

import cc.quatavel.haohaitao.define.GenralParam;
import cc.quatavel.haohaitao.define.GoodsArray;

import com.androidquery.callback.AjaxStatus;
import com.obsatia.mylibrary.net.NetSuccessCallback;

class FavoriteAddCallback extends NetSuccessCallback {

	final GroupThemeActivity activity;
	private final Button noticeButton;
	private final Button noticedButton;
	private final GoodsArray goods;

	FavoriteAddCallback(GroupThemeActivity activity, Button noticeButton,
			Button noticedButton, GoodsArray goods) {
		this.activity = activity;
		this.noticeButton = noticeButton;
		this.noticedButton = noticedButton;
		this.goods = goods;

	}

	public boolean onFavoriteAdded(String url, GenralParam result,
			AjaxStatus status) {
		activity.progressDialogDissmiss();
		noticeButton.setVisibility(View.GONE);
		noticedButton.setVisibility(View.VISIBLE);
		goods.setIsFavorite("1");
		activity.showShortToast(result.getMessage());
		return false;
	}

	@Override
	public boolean success(String url, Object obj, AjaxStatus status) {
		return onFavoriteAdded(url, (GenralParam) obj, status);
	}

}
