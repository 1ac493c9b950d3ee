/*
 * Shows the order list for every status by setting the inherited status filter to the ALL code
 * before the parent builds its view.
 */
package cc.quatavel.haohaitao.activity.order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cc.quatavel.haohaitao.define.Constant;

/**
 * 全部订单列表
 *
 */
public class AllOrderFragment extends OrderListFragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		// The assignment comes before the super call so the value is already in place when the
		// parent's onCreateView runs.
		orderStatus = Constant.OrderStatus.ALL.getCode();
		return super.onCreateView(inflater, container, savedInstanceState);
	}

}
