/*
 * Keeps the category data returned for a store in StoreIndexActivity.storeCategory. Only the
 * success path is written here; failure handling comes from NetSuccessCallback.
 */
package cc.quatavel.haohaitao.activity.store;

import cc.quatavel.haohaitao.define.StoreCategory;

import com.androidquery.callback.AjaxStatus;
import com.obsatia.mylibrary.net.NetSuccessCallback;

class StoreCategoryCallback2 extends NetSuccessCallback {

	final StoreIndexActivity activity;

	StoreCategoryCallback2(StoreIndexActivity activity) {

		this.activity = activity;
	}

	public boolean onCategoryLoaded(String url, StoreCategory category,
			AjaxStatus status) {

		// Each reply overwrites the earlier value, so the latest load wins.
		activity.storeCategory = category;

		return false;
	}

	@Override
	public boolean success(String url, Object category, AjaxStatus status) {

		return onCategoryLoaded(url, (StoreCategory) category, status);
	}
}
