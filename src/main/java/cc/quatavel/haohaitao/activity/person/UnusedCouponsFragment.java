/*
 * Lists the user's coupons of type "0" from mobileMember!myCoupons.do in a pull-to-refresh list,
 * ten per page. UnusedCouponsRefreshListener sets pageIndex before each loadCoupons.
 * UnusedCouponListCallback fills coupons, updates the adapter and the empty view, and lowers
 * pageIndex after a failed request. The root view is built once, and reusing it does not reload,
 * so fresh data needs refreshCoupons or a pull.
 */
package cc.quatavel.haohaitao.activity.person;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cc.quatavel.haohaitao.BaseFragment;
import cc.quatavel.haohaitao.R;
import cc.quatavel.haohaitao.define.CouponList;
import cc.quatavel.haohaitao.widget.EmptyNotice;

import com.obsatia.mylibrary.widget.pullrefresh.PullToRefreshListView;

import java.util.ArrayList;

public class UnusedCouponsFragment extends BaseFragment {
	private View rootView;
	ListView listView;
	UnusedCouponsAdapter adapter;
	PullToRefreshListView refreshListView;
	private TextView tipText;
	private EmptyNotice emptyNotice;
	private RelativeLayout emptyLayout;
	private LinearLayout contentLayout;
	/**
	 * Shared by reference with the adapter, which reads it in getView.
	 */
	ArrayList coupons = new ArrayList();

	final void loadCoupons() {
		param = getBasicParam();
		param.put("couponType", "0");
		param.put("page", pageIndex);
		param.put("pageSize", 10);
		ajax("mobileMember!myCoupons.do", param, true, CouponList.class,
				new UnusedCouponListCallback(this));
	}

	/**
	 * 刷新本界面已经领取的优惠券
	 */
	public void refreshCoupons() {
		// Runs the same pull-down refresh that the view starts with when it is first created.
		refreshListView.doPullRefreshing(true, 500);
	}

	/**
	 * The 1-based page to request next.
	 */
	public int pageIndex = 1;

	/**
	 * 更新控件状态
	 * 
	 */
	public void updateEmptyView() {
		if (coupons.size() == 0) {
			// 没有数据
			emptyLayout.setVisibility(View.VISIBLE);
			contentLayout.setVisibility(View.GONE);
			emptyNotice.getNoticeTextview().setText("您还没有未使用的优惠券哦！");
			// Unlike the receivable list's empty state, this one has no go button.
			emptyNotice.getGoButton().setVisibility(View.GONE);
		} else {
			emptyLayout.setVisibility(View.GONE);
			contentLayout.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.coupons_fragment, null);
			tipText = (TextView) rootView.findViewById(R.id.tv_toreceive);
			refreshListView = (PullToRefreshListView) rootView
					.findViewById(R.id.plv_toreceive);
			emptyNotice = (EmptyNotice) rootView.findViewById(R.id.en);
			emptyLayout = (RelativeLayout) rootView.findViewById(R.id.r_empty);
			contentLayout = (LinearLayout) rootView
					.findViewById(R.id.l_noempty);

			emptyNotice.getHeadImageview().setImageResource(
					R.drawable.coupons_empty);
			listView = (ListView) refreshListView.getRefreshableView();
			// Pull-up loading starts off; the list callback turns it on once more pages are known
			// to exist.
			refreshListView.setPullLoadEnabled(false);
			listView.setDivider(getResources().getDrawable(
					R.drawable.common_background));
			adapter = new UnusedCouponsAdapter(UnusedCouponsFragment.this, coupons);
			listView.setAdapter(adapter);
			refreshListView
					.setOnRefreshListener(new UnusedCouponsRefreshListener(UnusedCouponsFragment.this));
			refreshListView.doPullRefreshing(true, 500);
		} else {
			// The cached view is detached from its old container so it can be attached again; no
			// reload happens on this path.
			ViewGroup p = (ViewGroup) rootView.getParent();
			if (p != null) {
				p.removeView(rootView);
			}
		}
		return rootView;
	}

}
