/*
 * Handles a successful order-detail response for OrderStoreEvaluationActivity. It rebuilds the
 * activity's order from the result, shares it with the application object, fills the goods list
 * and shows either the store rating form or a done marker. The submit button gets its click
 * handler only here, once the data has arrived.
 */
package cc.quatavel.haohaitao.activity.order;

import android.view.View;

import cc.quatavel.haohaitao.define.OrderArray;
import cc.quatavel.haohaitao.define.OrderDetail;

import com.androidquery.callback.AjaxStatus;
import com.obsatia.mylibrary.net.NetSuccessCallback;
import com.obsatia.mylibrary.util.UIUtil;

class OrderDetailCallback extends NetSuccessCallback {
	final OrderStoreEvaluationActivity activity;

	@Override
	public boolean success(String url, Object result, AjaxStatus status) {
		// Casts the generic result, so the request must be set up to return an OrderDetail.
		return handleOrderDetail(url, ((OrderDetail) result), status);
	}

	OrderDetailCallback(OrderStoreEvaluationActivity activity) {
		this.activity = activity;
	}

	public boolean handleOrderDetail(String url, OrderDetail result, AjaxStatus status) {
		activity.progressDialogDissmiss();
		activity.submitButton.setOnClickListener(activity);
		activity.orderArray = new OrderArray();
		activity.orderArray.setStoreId(result.getStoreId());
		activity.orderArray.setStoreCommented(result.getStoreCommented());
		activity.orderArray.setGoodsArray(result.getGoodsArray());
		// The order id comes from the launching intent, not from the response.
		activity.orderArray.setOrderId(activity.getIntent().getStringExtra("cc.quatavel.haohaitao" + "order.id"));
		activity.orderArray.setOrderSn(result.getOrderSn());
		// GoodsEvaluationAdapter and StoreCommentCallback read comment flags through this
		// application-held order.
		activity.application.setOrderArray(activity.orderArray);
		activity.orderNoText.setText(result.getOrderSn());
		activity.itemAdapter = new GoodsEvaluationAdapter(activity);
		activity.itemList.setAdapter(activity.itemAdapter);
		UIUtil.setListViewHeightBasedOnChildren(activity.itemList);
		// Only "1" marks the store as already rated. Both branches return false.
		if (activity.application.getOrderArray().getStoreCommented().equals("1")) {
			activity.storeEvaluationLayout.setVisibility(View.GONE);
			activity.statusButton.setVisibility(View.VISIBLE);
			return false;
		}
		activity.storeEvaluationLayout.setVisibility(View.VISIBLE);
		activity.statusButton.setVisibility(View.GONE);
		return false;
	}
}
