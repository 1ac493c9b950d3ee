/*
 * Handles responses to the unused-coupon page request the same way the receivable list does. Both
 * refresh indicators end, pull-up loading follows whether pages remain, and the page is merged
 * into the fragment's coupons list.
 */
package cc.quatavel.haohaitao.activity.person;

import cc.quatavel.haohaitao.define.CouponList;

import com.androidquery.callback.AjaxStatus;
import com.obsatia.mylibrary.net.NetCallback;

class UnusedCouponListCallback implements NetCallback {
	final UnusedCouponsFragment fragment;

	UnusedCouponListCallback(UnusedCouponsFragment fragment) {
		this.fragment = fragment;
	}

	public boolean onCouponListLoaded(String url, CouponList couponList,
			AjaxStatus status) {
		fragment.refreshListView.onPullDownRefreshComplete();
		fragment.refreshListView.onPullUpRefreshComplete();
		// Pull-up stays on only while totalCount > page*pageSize. For 10 coupons at page 1 with a
		// size of 10, 10 <= 10, so it turns off.
		if (couponList.getTotalCount() <= couponList.getPage()
				* couponList.getPageSize()) {
			fragment.refreshListView.setPullLoadEnabled(false);
		} else {
			fragment.refreshListView.setPullLoadEnabled(true);
		}
		int size = fragment.coupons.size();
		// A page-1 response replaces the list. Any other page is appended, and the view scrolls to
		// that page's first row, at index size.
		if (couponList.getPage() == 1) {
			fragment.coupons.clear();
			size = 0;
		}
		for (int i = 0; i < couponList.getCouponArray().length; i++) {
			fragment.coupons.add(couponList.getCouponArray()[i]);
		}
		fragment.adapter.notifyDataSetChanged();
		fragment.listView.setSelection(size);
		fragment.updateEmptyView();
		return false;
	}

	public boolean onCouponListFailed(String url, CouponList couponList,
			AjaxStatus status) {
		fragment.refreshListView.onPullDownRefreshComplete();
		fragment.refreshListView.onPullUpRefreshComplete();
		// A failed pull-up gives its page back, so the next pull-up asks for it again.
		if (fragment.pageIndex > 1)
			fragment.pageIndex--;
		return false;
	}

	@Override
	public boolean failure(String url, Object json, AjaxStatus status) {
		return onCouponListFailed(url, (CouponList) json, status);
	}

	@Override
	public boolean success(String url, Object json, AjaxStatus status) {
		return onCouponListLoaded(url, (CouponList) json, status);
	}
}
