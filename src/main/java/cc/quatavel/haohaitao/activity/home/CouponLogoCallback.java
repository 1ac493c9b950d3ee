/*
 * Completes an asynchronous store-logo load for one coupon row. It shows the bitmap cropped round
 * on HTTP 200 and a default coupon image otherwise.
 */
package cc.quatavel.haohaitao.activity.home;

import android.graphics.Bitmap;
import android.widget.ImageView;

import cc.quatavel.haohaitao.R;

import com.androidquery.AQuery;
import com.androidquery.callback.AjaxStatus;
import com.androidquery.callback.BitmapAjaxCallback;
import com.obsatia.mylibrary.util.BitmapUtil;

class CouponLogoCallback extends BitmapAjaxCallback {
	final CouponListAdapter adapter;
	private final ImageView imageView;

	CouponLogoCallback(CouponListAdapter adapter, ImageView imageView) {
		this.adapter = adapter;
		this.imageView = imageView;
	}

	public void callback(String url, ImageView iv,
			Bitmap bm, AjaxStatus status) {
		// AQuery tags the view with the URL it last requested. A mismatch means the recycled row
		// now shows another coupon, so this stale result is dropped.
		if (!url.equals(imageView.getTag(AQuery.TAG_URL))) {
			return;
		}
		if (status.getCode() == 200) {
			// The superclass sets the plain bitmap first, and the next line replaces it with the
			// rounded copy from BitmapUtil.
			super.callback(url, iv, bm, status);
			imageView.setImageBitmap(BitmapUtil.toRoundBitmap(bm));
			return;
		}
		imageView.setImageResource(R.drawable.coupon_default);
	}
}
