/*
 * Image-load filter bound at construction to one coupon row's logo ImageView.
 */
package cc.quatavel.haohaitao.activity.person;

import android.graphics.Bitmap;
import android.widget.ImageView;

import cc.quatavel.haohaitao.R;
import cc.quatavel.haohaitao.util.BitmapFilter;

import com.obsatia.mylibrary.util.BitmapUtil;

class CouponLogoCallback implements BitmapFilter {
	final CouponAdapter adapter;
	private final ImageView logoView;
	CouponLogoCallback(CouponAdapter adapter, ImageView logoView) {
		this.adapter = adapter;
		this.logoView = logoView;
	}
	/**
	 * Shows the coupon_default placeholder in the bound view as a side effect, then returns false.
	 */
	@Override
	public boolean isAvailable() {
		logoView.setImageResource(R.drawable.coupon_default);
		return false;
	}
	/**
	 * Displays the fetched logo cropped to a circle.
	 */
	@Override
	public boolean accept(Bitmap bitmap) {
		logoView.setImageBitmap(BitmapUtil.toRoundBitmap(bitmap));
		return false;
	}
}
