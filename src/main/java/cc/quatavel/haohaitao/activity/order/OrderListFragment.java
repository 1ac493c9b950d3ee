/*
 * Shows one page-by-page list of orders for a fixed status. It reloads on pull, on a type change
 * and on a successful activity result. For the pending-payment status it also lets the user select
 * orders and pay them together. The order list, the shared request parameters and the selection
 * flags are read and changed by this fragment, its adapter and the callback objects it passes to
 * each request. A one-second Timer counts elapsedSeconds, and every payability check (select-all,
 * pay button, merged payment) passes that counter to isPayEnable.
 */
package cc.quatavel.haohaitao.activity.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cc.quatavel.haohaitao.BaseFragment;
import cc.quatavel.haohaitao.R;
import cc.quatavel.haohaitao.define.Constant;
import cc.quatavel.haohaitao.define.GenralParam;
import cc.quatavel.haohaitao.define.OrderArray;
import cc.quatavel.haohaitao.define.OrderList;
import cc.quatavel.haohaitao.define.Pay;
import cc.quatavel.haohaitao.widget.EmptyNotice;

import com.obsatia.mylibrary.widget.pullrefresh.PullToRefreshListView;
import com.obsatia.mylibrary.widget.time.AcutionTimer;

import java.util.ArrayList;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class OrderListFragment extends BaseFragment{
	/**
	 * Page requested by loadOrders; every full reload sets it back to 1 before requesting.
	 */
	public int pageNumber = 1;
	PullToRefreshListView refreshListView;
	ListView listView;
	private LinearLayout	payBar;
	CheckBox	selectAllBox;
	private Button payButton;
	private EmptyNotice emptyNotice;
	private LinearLayout nonEmptyLayout; 
	private RelativeLayout emptyLayout; 
	
	LayoutInflater	inflater;
	private View rootView;
	ViewGroup.MarginLayoutParams margin_params;
	OrderListAdapter	adapter	= new OrderListAdapter(this);

	ArrayList<OrderArray>	orders	= new ArrayList<OrderArray>();
	private String orderType = Constant.OrderType.ALL.getCode();
	/**
	 * Status sent to the server. It also picks the empty-list text in bindViews and decides
	 * whether the pay bar and pay-button logic apply, which they do only for the pending-payment
	 * status.
	 */
	protected String orderStatus = Constant.OrderStatus.TORECEIVE.getCode();
	OrderSilidingActivity slidingActivity;

	/**
	 * Countdown widgets collected here are stopped in onDestroy.
	 */
	ArrayList<AcutionTimer> timers = new ArrayList<AcutionTimer>();
	
	private long lastClickTime = 0;
	
	float touchStartX = -1 , touchStartY = -1;
	
	float touchStartSize = -1;

	/**
	 * Increments elapsedSeconds once per second on the Timer's own thread, not the UI thread.
	 */
	TimerTask refreshTask = new OrderTimerTask(this);
	private Timer timer = new Timer();
	@Override
	public View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		this.inflater = inflater;
		// The root view is inflated and bound only once, so the timer task in bindViews is
		// scheduled once; scheduling the same TimerTask twice throws.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.order_list, null);
			if (getActivity() instanceof OrderSilidingActivity) {
				slidingActivity = (OrderSilidingActivity)getActivity();
			}
			bindViews(rootView);
		} else {
			// A reused root view may still be attached to the previous container, and adding a
			// view that already has a parent throws, so it is detached first.
			ViewGroup parent = (ViewGroup) rootView.getParent();
			if (parent != null) {
				parent.removeView(rootView);
			}
		}
		return rootView;
	}
	@Override
	public void uiUpdate(Map data){
		// The new type filter applies to the next load; a value equal to the ALL code means no
		// orderType parameter is sent.
		orderType = (String) data.get("cc.quatavel.haohaitaoorder.type");
		// Before bindViews has run there is nothing to refresh; the first load started in
		// bindViews then uses the stored type.
		if (refreshListView != null) {
			pageNumber = 1;
			refreshListView.doPullRefreshing(true, 500);
		}
	}
	private void bindViews(View rootView) {
		refreshListView				= (PullToRefreshListView)rootView.findViewById(R.id.plv_order);
		payBar						= (LinearLayout)rootView.findViewById(R.id.l_pay_bar);
		selectAllBox				= (CheckBox) rootView.findViewById(R.id.cbx_all);
		payButton					= (Button) rootView.findViewById(R.id.btn_all_pay);
		emptyNotice					= (EmptyNotice) rootView.findViewById(R.id.en);
		nonEmptyLayout				= (LinearLayout) rootView.findViewById(R.id.l_noempty); 
		emptyLayout					= (RelativeLayout) rootView.findViewById(R.id.r_empty); 
		
		emptyNotice.getNoticeTextview().setText("您还没有订单！");
		// These checks run in sequence, so the text for the matching status replaces the generic
		// default set just above.
		if (orderStatus.equals(Constant.OrderStatus.TOSEND.getCode())) {
			emptyNotice.getNoticeTextview().setText("您还没有待发货订单！");
		}
		if (orderStatus.equals(Constant.OrderStatus.TOEVALUATION.getCode())) {
			emptyNotice.getNoticeTextview().setText("您还没有待评价订单！");
		}
		if (orderStatus.equals(Constant.OrderStatus.NEW.getCode())) {
			emptyNotice.getNoticeTextview().setText("您还没有待付款订单！");
		}
		if (orderStatus.equals(Constant.OrderStatus.TORECEIVE.getCode())) {
			emptyNotice.getNoticeTextview().setText("您还没有待收货订单！");
		}
		emptyNotice.getHeadImageview().setImageResource(R.drawable.order_empty);
		margin_params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		margin_params.leftMargin = 10;
		margin_params.rightMargin = 10;
		listView					= refreshListView.getRefreshableView();
		listView.setDivider(getResources().getDrawable(R.drawable.common_background));
		listView.setAdapter(adapter);
		// Starts the first load as an animated pull refresh after 500 ms.
		refreshListView.doPullRefreshing(true, 500);

		selectAllBox.setOnClickListener(this);
		payButton.setOnClickListener(this);
		refreshListView.setOnRefreshListener(new OrderRefreshListener(this));

		// First tick after one second, then one every second, until onDestroy cancels the timer.
		timer.schedule(refreshTask, 1000, 1000);
	}
	/**
	 * Reset to 0 on each load (OrderListCallback), then incremented every second. It is
	 * passed to isPayEnable wherever payability is checked.
	 */
	int	elapsedSeconds	= 0;
	
	public void updateEmptyView(){
		if (orders.size() == 0) {
			emptyLayout.setVisibility(View.VISIBLE);
			nonEmptyLayout.setVisibility(View.GONE);
			payBar.setVisibility(View.GONE);
		}else {
			emptyLayout.setVisibility(View.GONE);
			nonEmptyLayout.setVisibility(View.VISIBLE);
			// For other statuses the pay bar's visibility is left as it was.
			if (orderStatus.equals(Constant.OrderStatus.NEW.getCode())) {
				payBar.setVisibility(View.VISIBLE);
			}
		}
	}
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only a successful result reloads, and it does so directly from page 1 without the pull
		// animation.
		if (resultCode == Activity.RESULT_OK) {
			if (refreshListView != null) {
				pageNumber =1;
				loadOrders();
			}
		}
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Stops the countdowns and the Timer so nothing keeps ticking after the fragment is gone.
		for (int i = 0 ; i < timers.size(); i++) {
			timers.get(i).stop();
		}
		timer.cancel();
	}
	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.cbx_all:
			// With no orders the click has already toggled the box, so it is unchecked again.
			if (orders.size() == 0) {
				selectAllBox.setChecked(false);
			}else {
				// Toggles the selection: if every payable order is selected, all are cleared;
				// otherwise every order, payable or not, is selected.
				selectAllOrders(!isAllSelected());
				updatePayButton();
			}
			break;
		case R.id.btn_all_pay:
			mergePayment();
			break;
		default:
			break;
		}
	}
	void deleteOrder(OrderArray order) {
		// param is a shared field; each request rebuilds it from the basic parameters, which
		// replaces anything an earlier request put there.
		param = getBasicParam();
		param.put("orderId", order.getOrderId());
		progressDialogShow();
		ajax("mobileMember!delOrder.do", param, true, GenralParam.class, new OrderResultCallback(this));
	}
	/**
	 * On success the lists reload and a dialog offers to evaluate the order.
	 */
	void confirmReceipt(final String orderId) {
		param = getBasicParam();
		param.put("orderId", orderId);
		progressDialogShow();
		ajax("mobileMember!orderConfirmRog.do", param, true, GenralParam.class, new ConfirmReceiptCallback(this, orderId));
	}
	// 提醒发货
	final void remindShipment(String orderId, final OrderArray order) {
		param = getBasicParam();
		param.put("orderId", orderId);
		progressDialogShow();
		ajax("mobileMember!remindShipments.do", param, true, GenralParam.class, new RemindSendCallback(this, order));
	}
	private void selectAllOrders(boolean b) {
		for (int i = 0 ; i < orders.size(); i++) {
			orders.get(i).setSelect(b);
		}
	}
	/**
	 * 更新支付按钮
	 */
	final void updatePayButton() {
		// Pay controls only exist for the pending-payment status, so lists with any other status
		// return here.
		if (!orderStatus.equals(Constant.OrderStatus.NEW.getCode())) 
			return ;
		if (hasSelectedPayable()) {
			payButton.setEnabled(true);
		}else {
			payButton.setEnabled(false);
		}
		// Only orders that are both selected and payable at the current elapsedSeconds are
		// counted.
		int	selectedCount = 0;
		for (int	i = 0 ; i < orders.size(); i++) {
			if (orders.get(i).isSelect() && orders.get(i).isPayEnable(elapsedSeconds)) {
				selectedCount++;
			}
		}
		if (selectedCount != 0) {
			String text = "立即支付(" + selectedCount + ")";
			SpannableString spansText = new SpannableString(text);
			// Index 4 is the length of the label before the bracket, so only the count is styled.
			// For 3 orders the text is "立即支付(3)" and characters 4 to 6, "(3)", get the style.
			spansText.setSpan(new TextAppearanceSpan(context, R.style.car_sumbit), 4, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			payButton.setText(spansText);
		}else {
			payButton.setText("立即支付");
		}
		// Keeps the select-all box in step with the selection and redraws the rows so each order's
		// checkbox matches.
		selectAllBox.setChecked(isAllSelected());
		adapter.notifyDataSetChanged();
	}
	/**
	 * 是否有可以支付的订单
	 */
	private boolean hasSelectedPayable() {
		boolean result = false;
		for (int i = 0; i < orders.size(); i++) {
			if (orders.get(i).isSelect() && orders.get(i).isPayEnable(elapsedSeconds)) {
				result = true;
				break;
			}
		}
		return result;
	}
	/**
	 * 检查是否全选
	 */
	private boolean isAllSelected() {
		boolean result = false;
		if (orders.size() != 0) {
			int	selectableCount = 0;
			for (int i = 0; i < orders.size(); i++){
				// Any payable order left unselected makes the answer false at once; unpayable
				// orders are only counted.
				if (!orders.get(i).isSelect() && orders.get(i).isPayEnable(elapsedSeconds)) {
					return result ;
				}else {
					if (!orders.get(i).isPayEnable(elapsedSeconds)) {
						++selectableCount;
					}
				}
			}
			// True only if at least one order is payable, so a list where nothing is payable is
			// never "all selected". One selected payable order plus one unpayable order gives a
			// count of 1 out of 2, so the result is true. Two unpayable orders give 2 out of 2, so
			// the result is false.
			result =  orders.size() == selectableCount?false:true;
		}
		return result;
	}
	// 加载订单数据
	final void loadOrders() {
		param = getBasicParam();
		param.put("status", orderStatus);
		// Pages hold 10 orders each.
		param.put("page", pageNumber);
		param.put("pageSize", 10);
		// The ALL type is expressed by leaving orderType out of the request.
		if (!orderType.equals(Constant.OrderType.ALL.getCode())){
			param.put("orderType", orderType);
		}
		ajax("mobileMember!orderList.do", param, true, OrderList.class, new OrderListCallback(this));
	}
	private void mergePayment() {
		param = getBasicParam();
		param = getBasicParam();
		// Two passes: the first sizes the arrays and the second fills them in list order, so
		// matching indexes of the two arrays belong to the same order.
		int	selectCount = 0;
		for (int i = 0 ; i < orders.size(); i++) {
			if (orders.get(i).isSelect() && orders.get(i).isPayEnable(elapsedSeconds)) {
				selectCount++;
			}
		}
		String[] orderIdArrar = new String[selectCount];
		String[] orderSnArray = new String[selectCount];
		int j = 0;
		for (int i = 0 ; i < orders.size();i++) {
			if (orders.get(i).isSelect() && orders.get(i).isPayEnable(elapsedSeconds)) {
				orderIdArrar[j] = orders.get(i).getOrderId();
				orderSnArray[j] = orders.get(i).getOrderSn();
				j++;
			}
		}
		// Order ids and serial numbers go out as two parallel JSON arrays keyed "id" and "sn". The
		// reply is parsed as Pay and handled by PayOrderCallback.
		param.put("orderIdJson", application.toKeyedJsonArray(orderIdArrar, "id"));
		param.put("orderSnJson", application.toKeyedJsonArray(orderSnArray, "sn"));
		progressDialogShow();
		ajax("mobileOrder!mergePayment.do", param, true, Pay.class, new PayOrderCallback(this));
	}
}
