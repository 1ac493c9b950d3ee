/*
 * Lists coupons of type "1" from mobileMember!myCoupons.do in a pull-to-refresh list, ten per
 * page, and lets the user claim one through mobileMember!getCoupon.do. pageIndex is shared state:
 * ReceivableRefreshListener sets it before each loadCoupons, and ReceivableCouponListCallback
 * fills coupons from the response and lowers pageIndex after a failed request. The root view is
 * built once and reused, and each time the view is created it starts a new pull-down refresh.
 */
package cc.quatavel.haohaitao.activity.person;

import android.app.Activity;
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

public class ReceivableCouponsFragment extends BaseFragment {
	private View rootView;
	/**
	 * Set in onAttach; ReceiveCouponCallback calls its setupPager after a successful claim.
	 */
	CouponsSilidingActivity activity;
	ListView listView;
	CouponAdapter adapter;
	PullToRefreshListView refreshListView;
	private TextView tipText;
	private EmptyNotice emptyNotice;
	private RelativeLayout emptyLayout;
	private LinearLayout contentLayout;

	/**
	 * Shared by reference with the adapter built in onCreateView; ReceivableCouponListCallback
	 * fills it.
	 */
	ArrayList coupons = new ArrayList();

	final void receiveCoupon(String couponId) {
		param = getBasicParam();
		param.put("couponId", couponId);
		// ReceiveCouponCallback closes this dialog when the claim succeeds.
		progressDialogShow();
		ajax("mobileMember!getCoupon.do", param, true, CouponList.class,
				new ReceiveCouponCallback(this));
	}

	/**
	 * 查询控领取优惠券
	 * 
	 */
	final void loadCoupons() {
		param = getBasicParam();
		param.put("couponType", "1");
		param.put("page", pageIndex);
		param.put("pageSize", 10);
		ajax("mobileMember!myCoupons.do", param, true, CouponList.class,
				new ReceivableCouponListCallback(this));
	}

	/**
	 * The 1-based page to request next: pull-down resets it to 1 and pull-up raises it by one.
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
			emptyNotice.getNoticeTextview().setText("您还没有未领取的优惠券哦！\n去首页看看吧！");
			emptyNotice.getGoButton().setVisibility(View.VISIBLE);
			emptyNotice.getGoButton().setText("去首页");
			// The go-home button only appears in the empty state, so its listener is attached each
			// time the list turns out empty.
			emptyNotice.getGoButton().setOnClickListener(
					new GoHomeClickListener2(this));
		} else {
			emptyLayout.setVisibility(View.GONE);
			contentLayout.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onAttach(Activity hostActivity) {
		super.onAttach(hostActivity);
		// A host of any other type fails this cast with a ClassCastException.
		activity = (CouponsSilidingActivity) hostActivity;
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
			// Pull-up loading stays off until a response shows that more pages exist.
			refreshListView.setPullLoadEnabled(false);
			listView.setDivider(getResources().getDrawable(
					R.drawable.common_background));
			adapter = new CouponAdapter(ReceivableCouponsFragment.this,
					coupons);
			listView.setAdapter(adapter);
			refreshListView
					.setOnRefreshListener(new ReceivableRefreshListener(this));
			refreshListView.doPullRefreshing(true, 500);
		} else {
			// A reused view may still be attached to its previous container, and it must be
			// detached before it can be returned and added again.
			ViewGroup p = (ViewGroup) rootView.getParent();
			if (p != null) {
				p.removeView(rootView);
			}
			refreshListView.doPullRefreshing(true, 500);
		}
		return rootView;
	}
}
