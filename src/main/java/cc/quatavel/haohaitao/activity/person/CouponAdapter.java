/*
 * Renders each Coupon from a list owned by ReceivableCouponsFragment as a coupons_item row.
 * getView inflates a row or reuses one, then picks one of two colour and background schemes
 * depending on whether the coupon has a store logo. It fills in the price, end time, store name
 * and goods price. It also attaches a CouponClickListener2 that asks the fragment to receive that
 * coupon. Store logos load through the fragment's requestPic, with CouponLogoCallback painting the
 * result into the row.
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

class CouponAdapter extends BaseAdapter {
	final ReceivableCouponsFragment activity;
	private ArrayList<Coupon> coupons = new ArrayList<Coupon>();
	public CouponAdapter(ReceivableCouponsFragment activity, ArrayList<Coupon> coupons) {
		super();
		this.activity = activity;
		// The list passed in replaces the empty default, so the adapter shows the caller's own
		// list and getCount reads its size on every call.
		this.coupons = coupons;
	}
	@Override
	public int getCount() {
		return coupons.size();
	}
	/**
	 * Returns null and id 0 for every position; row clicks go through the listener set in getView,
	 * not through item lookups.
	 */
	@Override
	public Object getItem(int position) {
		return null;
	}
	@Override
	public long getItemId(int position) {
		return 0;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row keeps its old colours and backgrounds, which is why both branches below
		// set every styled view again.
		if (convertView == null) {
			convertView = LayoutInflater.from(activity.context).inflate(R.layout.coupons_item, null);
		}
		Coupon coupon = coupons.get(position);
		TextView dateView = (TextView) convertView.findViewById(R.id.tv_date);
		TextView valueView = (TextView) convertView.findViewById(R.id.tv_value);
		TextView storeView = (TextView) convertView.findViewById(R.id.tv_store);
		TextView goodsPriceView = (TextView) convertView.findViewById(R.id.tv_good_price);
		ImageView logoView = (ImageView) convertView.findViewById(R.id.img);
		LinearLayout topLayout = (LinearLayout) convertView.findViewById(R.id.l_top);
		ImageView lineView = (ImageView) convertView.findViewById(R.id.img_line);
		TextView unitView = (TextView) convertView.findViewById(R.id.tv_unit);
		TextView notice1View = (TextView) convertView.findViewById(R.id.tv_notice1);
		TextView notice2View = (TextView) convertView.findViewById(R.id.tv_notice2);
		// An empty logo URL shows the bundled platform logo with common_style text; any other
		// value uses white text and requests the logo image.
		if (coupon.getStoreLogo().equals("")) {
			logoView.setImageResource(R.drawable.coupons_platrom_default);
			VersionAdapterUtil.setBackground(activity.getResources().getDrawable(R.drawable.coupons_platform_top), topLayout);
			VersionAdapterUtil.setBackground(activity.getResources().getDrawable(R.drawable.coupons_platform_line), lineView);
			unitView.setTextColor(activity.getResources().getColor(R.color.common_style));
			notice1View.setTextColor(activity.getResources().getColor(R.color.common_style));
			notice2View.setTextColor(activity.getResources().getColor(R.color.common_style));
			goodsPriceView.setTextColor(activity.getResources().getColor(R.color.common_style));
			valueView.setTextColor(activity.getResources().getColor(R.color.common_style));
		} else {
			unitView.setTextColor(activity.getResources().getColor(R.color.white));
			notice1View.setTextColor(activity.getResources().getColor(R.color.white));
			notice2View.setTextColor(activity.getResources().getColor(R.color.white));
			goodsPriceView.setTextColor(activity.getResources().getColor(R.color.white));
			valueView.setTextColor(activity.getResources().getColor(R.color.white));
			VersionAdapterUtil.setBackground(activity.getResources().getDrawable(R.drawable.coupons_top), topLayout);
			VersionAdapterUtil.setBackground(activity.getResources().getDrawable(R.drawable.coupons_line), lineView);
			activity.requestPic(logoView, coupon.getStoreLogo(), new CouponLogoCallback(this, logoView));
		}
		valueView.setText(coupon.getCouponPrice());
		dateView.setText(coupon.getEndTime());
		storeView.setText(coupon.getStoreName());
		goodsPriceView.setText(coupon.getGoodsPrice());
		// A new listener per bind carries this row's coupon, so a reused view never keeps the
		// previous coupon.
		convertView.setOnClickListener(new CouponClickListener2(this, coupon));
		return convertView;
	}
}
