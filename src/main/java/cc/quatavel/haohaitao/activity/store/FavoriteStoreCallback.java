/*
 * Handles the reply to a request to favorite a store for StoreIndexActivity. On success it
 * dismisses the progress dialog, shows the server message, adds one to the shown favorite count
 * and tracks an analytics event. On failure it inverts the favorite checkbox. Both NetCallback
 * methods cast the raw result to GoodDetail and pass it to a typed handler.
 */
package cc.quatavel.haohaitao.activity.store;

import cc.quatavel.haohaitao.define.GoodDetail;

import com.androidquery.callback.AjaxStatus;
import com.talrezo.sdk.dplus.Dplus;
import com.obsatia.mylibrary.net.NetCallback;

import java.util.HashMap;

class FavoriteStoreCallback implements NetCallback {

	final StoreIndexActivity activity;

	FavoriteStoreCallback(StoreIndexActivity storeIndexActivity) {

		this.activity = storeIndexActivity;
	}

	public boolean onFavoriteSuccess(String url, GoodDetail result,
			AjaxStatus status) {

		activity.progressDialogDissmiss();
		activity.showShortToast(result.getMessage());
		
		// The favorite count text must hold a plain integer, as StoreIndexCallback sets it, so
		// "12" becomes "13".
		activity.favoriteNumText.setText((Integer.parseInt(activity.favoriteNumText.getText().toString()) + 1)+ "");
		
		HashMap map = activity.getUDpusBasicParam();
		
		// The page and store name are added only once the store index has loaded; before that the
		// event carries just the basic parameters.
		if(activity.storeIndex != null)
		{
			map.put("页面名称", "店铺首页");
			map.put("店铺名称", activity.storeIndex.getStoreName());
		}
		
		Dplus.track("收藏店铺", map);
	
		return false;
	}

	@Override
	public boolean success(String url, Object result, AjaxStatus status) {

		return onFavoriteSuccess(url, (GoodDetail) result, status);
	}

	public boolean onFavoriteFailed(String url, GoodDetail result,
			AjaxStatus status) {

		// Inverts whatever state the checkbox shows when the failure arrives.
		activity.collectCheckBox.setChecked(!activity.collectCheckBox
				.isChecked());

		return false;
	}

	@Override
	public boolean failure(String url, Object result, AjaxStatus status) {

		return onFavoriteFailed(url, (GoodDetail) result, status);
	}
}
