/*
 * Binds the activity's current couponList to rows of the coupon_item layout. It picks one of two
 * styles per row and attaches a click listener that passes the coupon id to the activity.
 */
package cc.quatavel.haohaitao.activity.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cc.quatavel.haohaitao.R;
import cc.quatavel.haohaitao.define.Coupon;

import com.androidquery.callback.BitmapAjaxCallback;
import com.obsatia.mylibrary.util.VersionAdapterUtil;

class CouponListAdapter extends BaseAdapter {
	final CounponsPickActivity activity;

	CouponListAdapter(CounponsPickActivity activity) {
		this.activity = activity;
	}

	/**
	 * Returns 0 while the list or its array is null, so the ListView can hold this adapter before
	 * any data arrives.
	 */
	@Override
	public int getCount() {
		if (activity.couponList != null) {
			if (activity.couponList.getCouponArray() != null)
				return activity.couponList.getCouponArray().length;
		}
		return 0;
	}

	/**
	 * getItem and getItemId return fixed values. Row clicks do not rely on them, because each row
	 * gets its own CouponClickListener.
	 */
	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0L;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Reuses a recycled row when one is offered and inflates only when none exists. Every view
		// below is therefore reset on each bind.
		if (convertView == null)
			convertView = LayoutInflater.from(this.activity.context).inflate(
					R.layout.coupons_item, null);
		Coupon coupon = this.activity.couponList.getCouponArray()[position];
		TextView dateText = (TextView) convertView
				.findViewById(R.id.tv_date);
		TextView valueText = (TextView) convertView
				.findViewById(R.id.tv_value);
		TextView storeText = (TextView) convertView
				.findViewById(R.id.tv_store);
		TextView goodPriceText = (TextView) convertView
				.findViewById(R.id.tv_good_price);
		ImageView logoImage = (ImageView) convertView
				.findViewById(R.id.img);
		LinearLayout topLayout = (LinearLayout) convertView
				.findViewById(R.id.l_top);
		ImageView lineImage = (ImageView) convertView
				.findViewById(R.id.img_line);
		TextView unitText = (TextView) convertView
				.findViewById(R.id.tv_unit);
		TextView notice1Text = (TextView) convertView
				.findViewById(R.id.tv_notice1);
		TextView notice2Text = (TextView) convertView
				.findViewById(R.id.tv_notice2);
		// An empty store logo URL selects the platform style: default logo, platform backgrounds
		// and common_style text colour. Any other value selects white text, the store backgrounds
		// and a remote logo. Both branches set all five colours and both backgrounds, so a
		// recycled row never keeps the other style.
		if (coupon.getStoreLogo().equals("")) {
			logoImage.setImageResource(R.drawable.coupons_platrom_default);
			VersionAdapterUtil.setBackground(
					this.activity.getResources().getDrawable(
							R.drawable.coupons_platform_top),
					topLayout);
			VersionAdapterUtil.setBackground(
					this.activity.getResources().getDrawable(
							R.drawable.coupons_platform_line), lineImage);
			unitText.setTextColor(this.activity.getResources().getColor(
					R.color.common_style));
			notice1Text.setTextColor(this.activity.getResources().getColor(
					R.color.common_style));
			notice2Text.setTextColor(this.activity.getResources().getColor(
					R.color.common_style));
			goodPriceText.setTextColor(this.activity.getResources().getColor(
					R.color.common_style));
			valueText.setTextColor(this.activity.getResources().getColor(
					R.color.common_style));
		} else {
			unitText.setTextColor(this.activity.getResources().getColor(
					R.color.white));
			notice1Text.setTextColor(this.activity.getResources().getColor(
					R.color.white));
			notice2Text.setTextColor(this.activity.getResources().getColor(
					R.color.white));
			goodPriceText.setTextColor(this.activity.getResources().getColor(
					R.color.white));
			valueText.setTextColor(this.activity.getResources().getColor(
					R.color.white));
			VersionAdapterUtil.setBackground(this.activity.getResources()
					.getDrawable(R.drawable.coupons_top), topLayout);
			VersionAdapterUtil.setBackground(this.activity.getResources()
					.getDrawable(R.drawable.coupons_line), lineImage);
			// The logo loads asynchronously with memory and file caching. CouponLogoCallback drops
			// the result if the row has since been rebound to another URL.
			BitmapAjaxCallback logoCallback = new CouponLogoCallback(
					this, logoImage);
			this.activity.aq.id(logoImage)
					.image(logoCallback
							.url(coupon.getStoreLogo()).memCache(true)
							.fileCache(true));
		}
		valueText.setText(coupon.getCouponPrice());
		dateText.setText(coupon.getEndTime());
		storeText.setText(coupon.getStoreName());
		goodPriceText.setText(coupon.getGoodsPrice());
		// A new listener per bind keeps the click tied to the coupon at this position, not to the
		// one the recycled view showed before.
		convertView.setOnClickListener(new CouponClickListener(this, coupon));
		return convertView;
	}
}
