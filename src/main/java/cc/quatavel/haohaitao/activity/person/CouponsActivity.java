/*
 * Shows the member's coupons in two pull-to-refresh lists, "available" (couponType 1) and "to
 * receive" (couponType 0), and two radio buttons switch between them. Each list has its own
 * ArrayList, CouponsAdapter, page counter, loader and callback. Each loader rebuilds the shared
 * param map and posts the list's page, with a page size of 10, to myCoupons.do. When the checked
 * tab's list is empty, updateEmptyState hides the content layout and shows an empty notice
 * instead. onCreate must run first, because the loaders' callers and the update methods use the
 * views it binds.
 */
package cc.quatavel.haohaitao.activity.person;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cc.quatavel.haohaitao.JPushActivity;
import cc.quatavel.haohaitao.R;
import cc.quatavel.haohaitao.define.CouponList;
import cc.quatavel.haohaitao.widget.EmptyNotice;

import com.obsatia.mylibrary.widget.pullrefresh.PullToRefreshListView;

import java.util.ArrayList;

public class CouponsActivity extends JPushActivity{
    private RelativeLayout emptyLayout;
    private LinearLayout contentLayout;
    
    private TextView toReceiveText;
    private TextView availableText;
    private RadioButton availableRadio;
    
    PullToRefreshListView availableRefreshList;
    PullToRefreshListView toReceiveRefreshList;
    ListView availableListView;
    ListView toReceiveListView;
    CouponsAdapter availableAdapter;
    CouponsAdapter toReceiveAdapter;
    
    /**
     * Each list is passed to its own CouponsAdapter in onCreate, so the two tabs never share data.
     */
    ArrayList toReceiveCoupons = new ArrayList();
    ArrayList availableCoupons = new ArrayList();
    
    /**
     * These start at 1 and are sent unchanged as the "page" parameter. Nothing in this class
     * changes them, so any paging has to advance them from outside.
     */
    public int availablePage = 1;
    public int toReceivePage = 1;
    
    private EmptyNotice emptyNotice;
    RadioButton toReceiveRadio;
    
    /**
     * Claims the coupon with the given id. A progress dialog is shown before the request, and
     * CouponSubmitCallback receives the CouponList result.
     */
    final void receiveCoupon(String s)
    {
    	// param is an inherited field that is reset from getBasicParam on every request, so keys
    	// from an earlier request never leak into this one.
    	param = getBasicParam();	
		param.put("couponId", s);
		progressDialogShow();
		ajax("mobileMember!getCoupon.do", param, true, CouponList.class,new CouponSubmitCallback(this));
    }
    
    /**
     * Requests page toReceivePage of coupons with couponType "0", 10 per page. No progress dialog
     * is shown; CouponListCallback gets the result.
     */
    final void loadToReceiveCoupons()
    {
    	param = getBasicParam();	
    	param.put("couponType", "0");
		param.put("page", toReceivePage);
		param.put("pageSize", 10);
		ajax("mobileMember!myCoupons.do", param, true, CouponList.class, new CouponListCallback(this));
    }
    
    /**
     * Same request as above, but with couponType "1" and availablePage, and CouponRecordCallback
     * gets the result.
     */
    final void loadAvailableCoupons()
    {
    	param = getBasicParam();	
    	param.put("couponType", "1");
		param.put("page", availablePage);
		param.put("pageSize", 10);
		ajax("mobileMember!myCoupons.do", param, true, CouponList.class, new CouponRecordCallback(this));
    }
    
    /**
     * Acts only on the checked tab; if neither radio is checked, nothing changes. For example,
     * with "available" checked and 0 entries, the empty layout becomes visible, the content
     * becomes GONE, and the go button is hidden.
     */
    public void updateEmptyState()
	{
		if (availableRadio.isChecked()) {
			if (availableCoupons.size() == 0) {
				emptyLayout.setVisibility(View.VISIBLE);
				contentLayout.setVisibility(View.GONE);
				emptyNotice.getNoticeTextview().setText("您还没有未使用的优惠券哦！");
				emptyNotice.getGoButton().setVisibility(View.GONE);
			} else {
				emptyLayout.setVisibility(View.GONE);
				contentLayout.setVisibility(View.VISIBLE);
			}
		}

		else if (toReceiveRadio.isChecked()) {
			if (toReceiveCoupons.size() == 0) {
				emptyLayout.setVisibility(View.VISIBLE);
				contentLayout.setVisibility(View.GONE);
				emptyNotice.getNoticeTextview().setText("您还没有未领取的优惠券哦！\n去首页看看吧！");
				emptyNotice.getGoButton().setVisibility(View.VISIBLE);
				emptyNotice.getGoButton().setText("去首页");
				emptyNotice.getGoButton().setOnClickListener(new EmptyStateGoHomeClickListener(this));
			} else {
				emptyLayout.setVisibility(View.GONE);
				contentLayout.setVisibility(View.VISIBLE);
			}
		}
	}
	/**
	 * Same as the "available" branch of updateEmptyState. It does nothing while the to-receive tab
	 * is checked.
	 */
	public void updateAvailableEmptyState()
	{
		if (availableRadio.isChecked()) {
			if (availableCoupons.size() == 0) {
				emptyLayout.setVisibility(View.VISIBLE);
				contentLayout.setVisibility(View.GONE);
				emptyNotice.getNoticeTextview().setText("您还没有未使用的优惠券哦！");
				emptyNotice.getGoButton().setVisibility(View.GONE);
			} else {
				emptyLayout.setVisibility(View.GONE);
				contentLayout.setVisibility(View.VISIBLE);
			}
		}
	}
	/**
	 * Same as the to-receive branch of updateEmptyState, except that the button's listener is a
	 * ToReceiveGoHomeClickListener.
	 */
	public void updateToReceiveEmptyState()
	{
		if (toReceiveRadio.isChecked()) {
			if (toReceiveCoupons.size() == 0) {
				emptyLayout.setVisibility(View.VISIBLE);
				contentLayout.setVisibility(View.GONE);
				emptyNotice.getNoticeTextview().setText("您还没有未领取的优惠券哦！\n去首页看看吧！");
				emptyNotice.getGoButton().setVisibility(View.VISIBLE);
				emptyNotice.getGoButton().setText("去首页");
				emptyNotice.getGoButton().setOnClickListener(new ToReceiveGoHomeClickListener(this));
			} else {
				emptyLayout.setVisibility(View.GONE);
				contentLayout.setVisibility(View.VISIBLE);
			}
		}
	}
	@Override
	public void onClick(View view) {
		// The base class handles the click first; only the two tab ids are handled here.
		super.onClick(view);
		switch (view.getId()) {
		case R.id.rab_toreceive:
			 toReceiveText.setVisibility(View.VISIBLE);
			 // The unselected tab's marker text is INVISIBLE rather than GONE, so it keeps its
			 // space and the tab row does not shift. The hidden list is GONE.
			 availableText.setVisibility(View.INVISIBLE);
			 availableRefreshList.setVisibility(View.GONE);
			 toReceiveRefreshList.setVisibility(View.VISIBLE);
			 // Runs after the list switch, so the empty notice matches the tab just shown.
			 updateEmptyState();
			break;
		case R.id.rab_available:
		    availableText.setVisibility(View.VISIBLE);
		    toReceiveText.setVisibility(View.INVISIBLE);
		    availableRefreshList.setVisibility(View.VISIBLE);
		    toReceiveRefreshList.setVisibility(View.GONE);
		    updateEmptyState();
		   
		    break;
		}
	}
	
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.coupons);
		setTitle("我的优惠券");

		
		 availableRadio = (RadioButton) findViewById(R.id.rab_available);		
		 toReceiveRadio = (RadioButton) findViewById(R.id.rab_toreceive);
		 availableText = (TextView) findViewById(R.id.tv_available);
		 toReceiveText = (TextView) findViewById(R.id.tv_toreceive);
		 availableRefreshList = (PullToRefreshListView) findViewById(R.id.plv_available);
		 toReceiveRefreshList = (PullToRefreshListView) findViewById(R.id.plv_toreceive);
		 emptyNotice = (EmptyNotice) findViewById(R.id.en);
		 emptyLayout = (RelativeLayout) findViewById(R.id.r_empty);
		 contentLayout = (LinearLayout) findViewById(R.id.l_noempty);
		 
		 emptyNotice.getHeadImageview().setImageResource(R.drawable.coupons_empty);
		 availableRadio.setOnClickListener(this);
		 toReceiveRadio.setOnClickListener(this);
		 availableListView = availableRefreshList.getRefreshableView();
		 toReceiveListView = toReceiveRefreshList.getRefreshableView();
		 
		 // Only pull-down refresh is enabled; pull-up loading is switched off on both lists.
		 availableRefreshList.setPullLoadEnabled(false);
		 toReceiveRefreshList.setPullLoadEnabled(false);
		 
		 availableListView.setDivider(getResources().getDrawable(
					R.drawable.common_background));
		 toReceiveListView.setDivider(getResources().getDrawable(
					R.drawable.common_background));
		 
		 // Each adapter is bound to its own list, so items loaded into one tab never appear in the
		 // other.
		 availableAdapter   = new CouponsAdapter( this, availableCoupons);
		 toReceiveAdapter = new CouponsAdapter( this, toReceiveCoupons);
		 
		 availableListView.setAdapter(availableAdapter);
		 toReceiveListView.setAdapter(toReceiveAdapter);
		 
		 // Starts a refresh on both lists as soon as the screen is created, so both tabs begin
		 // loading without any user action.
		 availableRefreshList.doPullRefreshing(true, 500);
		 toReceiveRefreshList.doPullRefreshing(true, 500);
		 
		 // The available list refreshes through CouponListRefreshListener and the to-receive list
		 // through CouponRecordRefreshListener; each listener is given this activity.
		 availableRefreshList
				.setOnRefreshListener(new CouponListRefreshListener(this));
		 		 toReceiveRefreshList
		 				.setOnRefreshListener(new CouponRecordRefreshListener(this));
	}
}
