/*
 * After an unfollow request succeeds, this shows the "notice" button again, hides "noticed", and
 * sets the goods' favorite flag to "0". It also closes the progress dialog and shows the server's
 * message. GroupGoodsAdapter treats anything but "1" as not followed, so a redrawn row keeps this
 * state.
 */
package cc.quatavel.haohaitao.activity.group;

import android.view.View;
import android.widget.Button;

import cc.quatavel.haohaitao.define.GenralParam;
import cc.quatavel.haohaitao.define.GoodsArray;

import com.androidquery.callback.AjaxStatus;
import com.obsatia.mylibrary.net.NetSuccessCallback;

class FavoriteRemoveCallback extends NetSuccessCallback {

	final GroupThemeActivity activity;
	private final Button noticeButton;
	private final Button noticedButton;
	private final GoodsArray goods;

	FavoriteRemoveCallback(GroupThemeActivity activity, Button noticeButton,
			Button noticedButton, GoodsArray goods) {
		this.activity = activity;
		this.noticeButton = noticeButton;
		this.noticedButton = noticedButton;
		this.goods = goods;
	}

	public boolean onFavoriteRemoved(String url, GenralParam result,
			AjaxStatus status) {

		activity.progressDialogDissmiss();
		noticeButton.setVisibility(View.VISIBLE);
		noticedButton.setVisibility(View.GONE);
		goods.setIsFavorite("0");
		activity.showShortToast(result.getMessage());
		return false;
	}

	@Override
	public boolean success(String url, Object obj, AjaxStatus status) {
		return onFavoriteRemoved(url, (GenralParam) obj, status);
	}

}
