/*
 * Bitmap filter for the store logo in a coupon row. isAvailable puts the default coupon picture in
 * the row's ImageView, and accept shows the loaded bitmap cropped round by
 * BitmapUtil.toRoundBitmap; both methods return false.
 */
package cc.quatavel.haohaitao.activity.buy;

import android.graphics.Bitmap;
import android.widget.ImageView;

import cc.quatavel.haohaitao.R;
import cc.quatavel.haohaitao.util.BitmapFilter;

import com.obsatia.mylibrary.util.BitmapUtil;

class CouponImageCallback implements BitmapFilter {
	final CouponAdapter adapter;
	private final ImageView imageView;
	CouponImageCallback(final CouponAdapter adapter , final ImageView imageView) {
		this.adapter = adapter;
		this.imageView = imageView;
	}

	@Override
	public boolean isAvailable() {
		imageView.setImageResource(R.drawable.coupon_default);
		return false;
	}

	@Override
	public boolean accept(Bitmap bitmap) {
		imageView.setImageBitmap(BitmapUtil.toRoundBitmap(bitmap));
		return false;
	}

}
