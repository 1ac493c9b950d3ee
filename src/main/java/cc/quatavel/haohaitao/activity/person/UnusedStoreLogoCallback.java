/*
 * Logo hooks for unused-coupon rows. isAvailable shows the default coupon image in the view, and
 * accept shows the delivered bitmap made round by BitmapUtil.toRoundBitmap. Neither touches the
 * adapter it keeps, and both return false.
 */
package cc.quatavel.haohaitao.activity.person;

import android.graphics.Bitmap;
import android.widget.ImageView;

import cc.quatavel.haohaitao.R;
import cc.quatavel.haohaitao.util.BitmapFilter;

import com.obsatia.mylibrary.util.BitmapUtil;

class UnusedStoreLogoCallback implements BitmapFilter {
	private final ImageView imageView;
	final UnusedCouponsAdapter adapter;
	UnusedStoreLogoCallback(UnusedCouponsAdapter adapter,ImageView imageView){
		this.adapter=adapter;
		this.imageView=imageView;
	}
	@Override
	public boolean isAvailable() {
		this.imageView.setImageResource(R.drawable.coupon_default);
		return false;
	}

	@Override
	public boolean accept(Bitmap bitmap) {
		this.imageView.setImageBitmap(BitmapUtil.toRoundBitmap(bitmap));
		return false;
	}
}
