/*
 * Updates one order-count badge on MyFragment from an order count reply. The order status given at
 * construction picks the badge: NEW, TOSEND and TORECEIVE map to the pay, send and receive badges,
 * and any other status goes to the evaluation badge. A count of 0 hides the badge, 1 to 99 shows
 * the number, and anything above 99 shows "..."; for example, 7 shows "7" and 150 shows "...".
 */
package cc.quatavel.haohaitao.activity.person;

import android.view.View;

import cc.quatavel.haohaitao.define.Constant.OrderStatus;
import cc.quatavel.haohaitao.define.OrderNum;

import com.androidquery.callback.AjaxStatus;
import com.obsatia.mylibrary.net.NetSuccessCallback;

/**
 * 各种状态的数目
 *
 */
class OrderNumCallback extends NetSuccessCallback<OrderNum> {
	
	final MyFragment fragment;
	/**
	 * Holds the order status code; inside success the parameter named status is the AjaxStatus, so
	 * the field is reached through this.status.
	 */
	private final String status;

	OrderNumCallback(MyFragment fragment, String status) {
		this.fragment = fragment;
		this.status = status;
	}

	@Override
	public boolean success(String url, OrderNum object, AjaxStatus status) {
	// 待付款
		if (this.status.equals(OrderStatus.NEW.getCode())) {
			if (object.getOrderNum() == 0)
				fragment.payOrderCountText.setVisibility(View.GONE);
			else {
				fragment.payOrderCountText.setVisibility(View.VISIBLE);
				if (object.getOrderNum() > 99)
					fragment.payOrderCountText.setText("...");
				else
					fragment.payOrderCountText
							.setText(object.getOrderNum() + "");
			}
		} else {
			// 待发货
			if (this.status.equals(OrderStatus.TOSEND.getCode())) {
				if (object.getOrderNum() == 0) {
					fragment.sendOrderCountText.setVisibility(View.GONE);
				} else {
					fragment.sendOrderCountText.setVisibility(View.VISIBLE);
					if (object.getOrderNum() > 99)
						fragment.sendOrderCountText.setText("...");
					else
						fragment.sendOrderCountText.setText(object.getOrderNum()
								+ "");
				}
			} else {
				// 待收货
				if (this.status.equals(OrderStatus.TORECEIVE.getCode())) {
					if (object.getOrderNum() == 0) {
						fragment.receiveOrderCountText.setVisibility(View.GONE);
					} else {
						fragment.receiveOrderCountText
								.setVisibility(View.VISIBLE);
						if (object.getOrderNum() > 99)
							fragment.receiveOrderCountText.setText("...");
						else
							fragment.receiveOrderCountText
									.setText(object.getOrderNum() + "");
					}
				} else {
					// 待评价
					if (object.getOrderNum() == 0) {
						// This branch catches every status other than the first three, so an
						// unknown code also ends up on the evaluation badge.
						fragment.evaluationOrderCountText
								.setVisibility(View.GONE);
					} else {
						fragment.evaluationOrderCountText
								.setVisibility(View.VISIBLE);
						if (object.getOrderNum() > 99)
							fragment.evaluationOrderCountText.setText("...");
						else
							fragment.evaluationOrderCountText.setText(object
									.getOrderNum() + "");
					}
				}
			}
		}
		return false;
	}

}
