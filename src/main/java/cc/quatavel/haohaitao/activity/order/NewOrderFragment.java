/*
 * List fragment for the newest orders; it only sets the status code that the shared list base
 * uses.
 */
package cc.quatavel.haohaitao.activity.order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cc.quatavel.haohaitao.define.Constant;

/**
 * 最新订单
 */
public class NewOrderFragment extends OrderListFragment implements
		View.OnClickListener {
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Set before super.onCreateView so the base builds its view with this tab's status.
		orderStatus = Constant.OrderStatus.NEW.getCode();
		return super.onCreateView(inflater, container, savedInstanceState);
	}
}
