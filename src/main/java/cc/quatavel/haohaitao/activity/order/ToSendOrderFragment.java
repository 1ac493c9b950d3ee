/*
 * Shows the order list filtered to the TOSEND status by setting the inherited filter before the
 * parent builds its view.
 */
package cc.quatavel.haohaitao.activity.order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cc.quatavel.haohaitao.define.Constant;

/**
 * 待发货订单列表
 * 
 */
public class ToSendOrderFragment extends OrderListFragment {
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The assignment comes before the super call so the value is already in place when the
		// parent's onCreateView runs.
		orderStatus = Constant.OrderStatus.TOSEND.getCode();
		return super.onCreateView(inflater, container, savedInstanceState);
	}
}
