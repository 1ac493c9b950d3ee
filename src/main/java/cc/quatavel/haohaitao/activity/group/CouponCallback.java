/*
 * After a coupon request succeeds, this closes the progress dialog, shows the server's message,
 * and reloads the theme detail from page 1.
 */
package cc.quatavel.haohaitao.activity.group;

import cc.quatavel.haohaitao.define.CouponList;

import com.androidquery.callback.AjaxStatus;
import com.obsatia.mylibrary.net.NetSuccessCallback;

class CouponCallback extends NetSuccessCallback {
	final GroupThemeActivity activity;

	CouponCallback(GroupThemeActivity activity) {
		this.activity = activity;
	}

	public boolean onCouponResult(String url, CouponList result,
			AjaxStatus status) {
		activity.progressDialogDissmiss();
		activity.showShortToast(result.getMessage());
		// If the response also reports page 1, ThemeDetailCallback clears the goods list before
		// refilling it instead of appending.
		activity.page = 1;
		activity.loadTopicDetail();
		return false;
	}

	@Override
	public boolean success(String url, Object obj, AjaxStatus status) {
		return onCouponResult(url, (CouponList) obj, status);
	}
}
