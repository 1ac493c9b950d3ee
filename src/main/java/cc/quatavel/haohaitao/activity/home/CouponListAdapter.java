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

/**
 * Rows read activity.couponList on each call, so replacing that field changes what the adapter
 * shows.
 */
class CouponListAdapter extends BaseAdapter {
	final CounponsPickActivity activity;

	CouponListAdapter(CounponsPickActivity paramCounponsPickActivity) {
		this.activity = paramCounponsPickActivity;
	}

	@Override
	public int getCount() {
		// Yields an empty list when either the list or its array is null.
		if (activity.couponList != null) {
			if (activity.couponList.getCouponArray() != null)
				return activity.couponList.getCouponArray().length;
		}
		return 0;
	}

	/**
	 * getItem and getItemId carry no data. Rows are identified only through the coupon bound in
	 * getView.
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
		// Recycled rows are reused. Both style branches below therefore set every colour and
		// background so no style carries over from a previous row.
		if (convertView == null)
			convertView = LayoutInflater.from(this.activity.context).inflate(
					R.layout.coupons_item, null);
		Coupon localCoupon = this.activity.couponList.getCouponArray()[position];
		TextView localTextView1 = (TextView) convertView
				.findViewById(R.id.tv_date);
		TextView localTextView2 = (TextView) convertView
				.findViewById(R.id.tv_value);
		TextView localTextView3 = (TextView) convertView
				.findViewById(R.id.tv_store);
		TextView localTextView4 = (TextView) convertView
				.findViewById(R.id.tv_good_price);
		ImageView localImageView1 = (ImageView) convertView
				.findViewById(R.id.img);
		LinearLayout localLinearLayout = (LinearLayout) convertView
				.findViewById(R.id.l_top);
		ImageView localImageView2 = (ImageView) convertView
				.findViewById(R.id.img_line);
		TextView localTextView5 = (TextView) convertView
				.findViewById(R.id.tv_unit);
		TextView localTextView6 = (TextView) convertView
				.findViewById(R.id.tv_notice1);
		TextView localTextView7 = (TextView) convertView
				.findViewById(R.id.tv_notice2);
		// An empty store logo selects the platform style with a fixed default image. Otherwise the
		// row uses the store style with white text and loads the logo.
		if (localCoupon.getStoreLogo().equals("")) {
			localImageView1.setImageResource(R.drawable.coupons_platrom_default);
			VersionAdapterUtil.setBackground(
					this.activity.getResources().getDrawable(
							R.drawable.coupons_platform_top),
					localLinearLayout);
			VersionAdapterUtil.setBackground(
					this.activity.getResources().getDrawable(
							R.drawable.coupons_platform_line), localImageView2);
			localTextView5.setTextColor(this.activity.getResources().getColor(
					R.color.common_style));
			localTextView6.setTextColor(this.activity.getResources().getColor(
					R.color.common_style));
			localTextView7.setTextColor(this.activity.getResources().getColor(
					R.color.common_style));
			localTextView4.setTextColor(this.activity.getResources().getColor(
					R.color.common_style));
			localTextView2.setTextColor(this.activity.getResources().getColor(
					R.color.common_style));
		} else {
			localTextView5.setTextColor(this.activity.getResources().getColor(
					R.color.white));
			localTextView6.setTextColor(this.activity.getResources().getColor(
					R.color.white));
			localTextView7.setTextColor(this.activity.getResources().getColor(
					R.color.white));
			localTextView4.setTextColor(this.activity.getResources().getColor(
					R.color.white));
			localTextView2.setTextColor(this.activity.getResources().getColor(
					R.color.white));
			VersionAdapterUtil.setBackground(this.activity.getResources()
					.getDrawable(R.drawable.coupons_top), localLinearLayout);
			VersionAdapterUtil.setBackground(this.activity.getResources()
					.getDrawable(R.drawable.coupons_line), localImageView2);
			// The callback writes into this row's ImageView. Memory and file caching avoid
			// refetching logos as rows scroll.
			BitmapAjaxCallback localBitmapAjaxCallback = new CouponLogoCallback(
					this, localImageView1);
			this.activity.aq.id(localImageView1)
					.image(localBitmapAjaxCallback
							.url(localCoupon.getStoreLogo()).memCache(true)
							.fileCache(true));
		}
		localTextView2.setText(localCoupon.getCouponPrice());
		localTextView1.setText(localCoupon.getEndTime());
		localTextView3.setText(localCoupon.getStoreName());
		localTextView4.setText(localCoupon.getGoodsPrice());
		// The listener is replaced on every bind so a recycled row picks the coupon it now shows.
		convertView.setOnClickListener(new CouponClickListener(this, localCoupon));
		return convertView;
	}
}
