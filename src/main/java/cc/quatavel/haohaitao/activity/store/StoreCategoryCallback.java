/*
 * Stores the category payload from a successful request on the activity's storeCategory field.
 * Only success is overridden here; it casts the payload to StoreCategory and delegates to
 * onCategoryLoaded.
 */
package cc.quatavel.haohaitao.activity.store;

import cc.quatavel.haohaitao.define.StoreCategory;

import com.androidquery.callback.AjaxStatus;
import com.obsatia.mylibrary.net.NetSuccessCallback;

class StoreCategoryCallback extends NetSuccessCallback {

	final StoreGoodListActivity activity;

	StoreCategoryCallback(StoreGoodListActivity activity) {
		this.activity = activity;
	}

	public boolean onCategoryLoaded(String url, StoreCategory object,
			AjaxStatus status) {
		// A later success replaces the earlier value on the activity.
		activity.storeCategory = object;
		return false;
	}

	@Override
	public boolean success(String url, Object object, AjaxStatus status) {
		return onCategoryLoaded(url, (StoreCategory) object, status);
	}

}
