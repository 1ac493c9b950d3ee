/*
 * Binds Coupon objects to coupons_item rows and picks one of two looks by the coupon's store logo.
 * An empty logo gets the platform artwork and common_style text. Any other value gets the store
 * artwork and white text, and its logo is fetched through the activity's requestPic into a
 * StoreLogoCallback. Each bound row also gets a new CouponClickListener for its own coupon.
 */
package cc.quatavel.haohaitao.activity.person;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cc.quatavel.haohaitao.R;
import cc.quatavel.haohaitao.define.Coupon;

import com.obsatia.mylibrary.util.VersionAdapterUtil;

import java.util.ArrayList;

class CouponsAdapter extends BaseAdapter {
	final CouponsActivity activity;
	/**
	 * Holds the list passed to the constructor, not a copy, so coupons the owner adds later show
	 * up once notifyDataSetChanged is called.
	 */
	private ArrayList coupons = new ArrayList();

	public CouponsAdapter(CouponsActivity activity, ArrayList coupons) {
		super();
		this.activity = activity;
		this.coupons = coupons;
	}

	@Override
	public int getCount() {
		return coupons.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns null for every position, because getView reads the coupons list directly.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View itemView = convertView;
		// Rows are recycled, so a reused view skips inflation, and every style must then be reset
		// below.
		if (itemView == null) {
			itemView = LayoutInflater.from(activity).inflate(
					R.layout.coupons_item, null);
		}
		Coupon coupon = (Coupon) coupons.get(position);
		TextView date = (TextView) itemView.findViewById(R.id.tv_date);
		TextView value = (TextView) itemView.findViewById(R.id.tv_value);
		TextView store = (TextView) itemView.findViewById(R.id.tv_store);
		TextView goodprice = (TextView) itemView
				.findViewById(R.id.tv_good_price);
		ImageView storeLogo = (ImageView) itemView.findViewById(R.id.img);
		LinearLayout topLayout = (LinearLayout) itemView
				.findViewById(R.id.l_top);
		ImageView line = (ImageView) itemView.findViewById(R.id.img_line);
		TextView unit = (TextView) itemView.findViewById(R.id.tv_unit);
		TextView notice1 = (TextView) itemView.findViewById(R.id.tv_notice1);
		TextView notice2 = (TextView) itemView.findViewById(R.id.tv_notice2);
		// Only an exactly empty string counts as no logo. Both branches set all five text colors
		// and both backgrounds, because a recycled row may still carry the other look.
		if (coupon.getStoreLogo().equals("")) {
			// 没有商家logo，默认为平台发行
			storeLogo.setImageResource(R.drawable.coupons_platrom_default);
			VersionAdapterUtil.setBackground(
					activity.getResources().getDrawable(
							R.drawable.coupons_platform_top), topLayout);
			VersionAdapterUtil.setBackground(
					activity.getResources().getDrawable(
							R.drawable.coupons_platform_line), line);
			unit.setTextColor(activity.getResources().getColor(
					R.color.common_style));
			notice1.setTextColor(activity.getResources().getColor(
					R.color.common_style));
			notice2.setTextColor(activity.getResources().getColor(
					R.color.common_style));
			goodprice.setTextColor(activity.getResources().getColor(
					R.color.common_style));
			value.setTextColor(activity.getResources().getColor(
					R.color.common_style));
		} else {
			// In this branch the logo image view is not set directly; StoreLogoCallback fills it.
			unit.setTextColor(activity.getResources().getColor(R.color.white));
			notice1.setTextColor(activity.getResources()
					.getColor(R.color.white));
			notice2.setTextColor(activity.getResources()
					.getColor(R.color.white));
			goodprice.setTextColor(activity.getResources().getColor(
					R.color.white));
			value.setTextColor(activity.getResources().getColor(R.color.white));
			VersionAdapterUtil.setBackground(
					activity.getResources().getDrawable(R.drawable.coupons_top),
					topLayout);
			VersionAdapterUtil
					.setBackground(activity.getResources().getDrawable(
							R.drawable.coupons_line), line);
			// 有商家logo，默认为商家发行
			activity.requestPic(storeLogo,
					coupon.getStoreLogo(),
					new StoreLogoCallback(this,storeLogo));
		}
		value.setText(coupon.getCouponPrice());
		date.setText(coupon.getEndTime());
		store.setText(coupon.getStoreName());
		goodprice.setText(coupon.getGoodsPrice());
		// A new listener on each bind ties the click to this position's coupon and replaces the
		// one left on a recycled row.
		itemView.setOnClickListener(new CouponClickListener(this,coupon));
		return itemView;
	}
}
