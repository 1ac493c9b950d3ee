/*
 * Shows the user's orders as five sliding tabs: all, unpaid, to send, to receive and to evaluate.
 * onCreate builds one tab view per title and pairs it by position with a fragment in fragments4,
 * gives each tab a fifth of the screen width, and can jump to a tab chosen by an intent extra. A
 * popup on the filter row picks an order type. uiUpdate shows the type's name in screenText and
 * passes the params to all five fragments. setupPager turns the shown name back into a type code
 * and sends that to every fragment.
 */
package cc.quatavel.haohaitao.activity.order;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cc.quatavel.haohaitao.R;
import cc.quatavel.haohaitao.SlidingNavigation;
import cc.quatavel.haohaitao.define.Constant;
import cc.quatavel.haohaitao.popup.OrderTypePopup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 我的订单/订单列表
 * @className OrderSilidingActivity.java
 */
public class OrderSilidingActivity extends SlidingNavigation {
	private LinearLayout screenLayout;
	private TextView screenText;
	
	/**
	 * Filled in onCreate with one fragment per tab, in the same order as pageList.
	 */
	private ArrayList fragmentList = new ArrayList();
	private ArrayList pageList = new ArrayList();
	/**
	 * Titles must stay in the same order as fragments4, because tab i is matched with fragment i.
	 */
	private String[] tabTitles = {"全部","待付款","待发货","待收货","待评价"};
	
	//标签页
	private AllOrderFragment allOrderFragment = new AllOrderFragment();//全部
	private NewOrderFragment unpaidOrderFragment = new NewOrderFragment();//待付款
	private ReceivingOrderFragment toReceiveOrderFragment = new ReceivingOrderFragment();//待收货
	private EvaluatedOrderFragment toEvaluationOrderFragment = new EvaluatedOrderFragment();//待评价
	private ToSendOrderFragment toSendOrderFragment = new ToSendOrderFragment();//待发货
	/**
	 * Order here fixes the page index that selectPage uses below: 1 unpaid, 2 to send, 3 to
	 * receive, 4 to evaluate.
	 */
	private Fragment[] fragments4 = {allOrderFragment,unpaidOrderFragment,toSendOrderFragment,toReceiveOrderFragment,toEvaluationOrderFragment};
	String currentStatus = Constant.OrderStatus.ALL.getCode();
	
	/**
	 * 按筛选的订单类型刷新标签页
	 */
	public void setupPager(){
		//更新标签页当前的状态
		Map param = new HashMap();
		// Turns the filter name shown in screenText into a type code, so screenText must already
		// be set up by onCreate.
		param.put("cc.quatavel.haohaitaoorder.type", application.getOrderTypeCode( screenText.getText().toString()));
		
		allOrderFragment.uiUpdate(param);
		toEvaluationOrderFragment.uiUpdate(param);
		unpaidOrderFragment.uiUpdate(param);
		toReceiveOrderFragment.uiUpdate(param);
		toSendOrderFragment.uiUpdate(param);
	}
	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.l_screen:
			// The popup drops down under the filter row it was opened from.
			new OrderTypePopup(this).showAsDropDown(screenLayout);
			break;

		default:
			break;
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle("我的订单");//标题
		setLogoVisible(View.GONE);
		setTitleVisible(View.VISIBLE);
		//添加tab标签
		for(int i=0;i<tabTitles.length;i++){	
			//页面标签：订单状态
			RelativeLayout newl = new RelativeLayout(this);
			View tabV = LayoutInflater.from(context).inflate(R.layout.order_siliding_tv, null);
			TextView tv = (TextView)tabV;
			tv.setText(tabTitles[i]);
			newl.addView(tabV, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT));
			pageList.add(newl);
		}
		//添加Fragment页面
		for(int i=0;i<fragments4.length;i++){
			fragmentList.add(fragments4[i]);
		}
		//每页宽度
		int slidingWidth = (int)(displayWidth * 1.0 / 5 + 0.5);
		setTabsAndFragmentsWithWidth(pageList, fragmentList, slidingWidth);
		setScrollBackgroundColor(getResources().getColor(R.color.white));
		setIndicatorBackgroundColor(getResources().getColor(R.color.common_style));
		
		// Tab 0, "all", is selected first; an intent extra may move to another tab below.
		updateTabSelection(0);
		screenLayout = (LinearLayout) findViewById(R.id.l_screen);
		screenText = (TextView) findViewById(R.id.tv_screen);
		screenLayout.setOnClickListener(this);
		//跳转页面
		String orderType = getIntent().getStringExtra("cc.quatavel.haohaitaotype");
		// Without the extra, or with an unknown code, the "all" tab stays selected.
		if (orderType!=null) {
			if (orderType.equals(Constant.OrderStatus.NEW.getCode())) {
				selectPage(1);
			} else if (orderType.equals(Constant.OrderStatus.TOSEND.getCode())) {
				selectPage(2);
			} else if (orderType.equals(Constant.OrderStatus.TORECEIVE.getCode())) {
				selectPage(3);
			} else if (orderType.equals(Constant.OrderStatus.TOEVALUATION.getCode())) {
				selectPage(4);
			}
		}
		
	}
	
	/**
	 * 更新页面数据
	 * @param params
	 *            用来传递订单类型
	 */
	@Override
	public void uiUpdate(Map params) {
		//更新父类滑动分页的当前状态
		super.uiUpdate(params);
		String type = (String) params.get("cc.quatavel.haohaitaoorder.type");
		// Shows the name for the selected type code, then each fragment gets the same params so
		// all tabs use that type.
		screenText.setText(application.getOrderTypeName(type));
		
		allOrderFragment.uiUpdate(params);
		toEvaluationOrderFragment.uiUpdate(params);
		unpaidOrderFragment.uiUpdate(params);
		toReceiveOrderFragment.uiUpdate(params);
		toSendOrderFragment.uiUpdate(params);
	}

}
