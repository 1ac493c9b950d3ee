/*
 * Stores a delivery type list reply on the goods detail activity and binds it to the activity's
 * delivery popup. A failed request changes neither, and neither path touches the progress dialog.
 */
package cc.quatavel.haohaitao.activity.good;

import cc.quatavel.haohaitao.define.DlyTypeList;

import com.androidquery.callback.AjaxStatus;
import com.obsatia.mylibrary.net.NetCallback;

class DeliveryTypeCallback implements NetCallback {

	final GoodsDetailActivity activity;

	@Override
	public boolean success(String url, Object json, AjaxStatus status) {
		return onDeliveryTypesLoaded(url, (DlyTypeList) json, status);
	}

	@Override
	public boolean failure(String url, Object json, AjaxStatus status) {
		return onDeliveryTypesFailed(url, (DlyTypeList) json, status);
	}

	public boolean onDeliveryTypesLoaded(String url, DlyTypeList json, AjaxStatus status) {
		activity.dlyTypeList = json;
		// The popup is bound from the field just assigned, so the field and the popup hold the
		// same list.
		activity.deliveryPopup.bindDlyType(activity.dlyTypeList);
		return false;
	}

	public boolean onDeliveryTypesFailed(String url, DlyTypeList json, AjaxStatus status) {
		return false;
	}

	DeliveryTypeCallback(final GoodsDetailActivity activity) {
		this.activity = activity;
	}
}
