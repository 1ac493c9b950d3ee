/*
 * List fragment for orders awaiting receipt; it fixes the status code before the shared base
 * builds its view.
 */
package cc.quatavel.haohaitao.activity.order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cc.quatavel.haohaitao.define.Constant;

/**
 * 待收货订单
 */
public class ReceivingOrderFragment extends OrderListFragment {
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Must come before the super call so that the base view is built with this status.
		orderStatus = Constant.OrderStatus.TORECEIVE.getCode();
		return super.onCreateView(inflater, container, savedInstanceState);
	}
}
