/*
 * Lists the coupons of one coupon group of one store for the coupon picker screen. It reads
 * storeList, storeIndex and couponsIndex from the owning activity on every call, so the list
 * follows whatever those fields hold. Each row hides coupons already recorded in the application
 * extras map and is styled as a platform or store coupon depending on whether a logo is given.
 * Each row also binds a CouponClickListener that records the choice.
 */
package cc.quatavel.haohaitao.activity.buy;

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

/**
 * 优惠券列表
 */
class CouponAdapter extends BaseAdapter {

	final CoupponsChooseActivity activity;

	CouponAdapter(final CoupponsChooseActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		// The count is the coupon array of group couponsIndex in store storeIndex, so both indexes
		// must be in range before the list is shown.
		return activity.storeList.get(activity.storeIndex).getCouponsArray()[activity.couponsIndex].getCouponArray().length;
	}

	@Override
	public Object getItem(int arg0) {
		return null;
	}

	@Override
	public long getItemId(int arg0) {
		return 0;
	}

	@Override
	public View getView(int index, View convertView, ViewGroup arg2) {
		// Rows are recycled, so every property set below has to be set again on each bind.
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(R.layout.coupons_item, null);
		}
		Coupon coupon = activity.storeList.get(activity.storeIndex).getCouponsArray()[activity.couponsIndex].getCouponArray()[index];
		TextView tvDate = (TextView) convertView.findViewById(R.id.tv_date);
		TextView tvValue = (TextView) convertView.findViewById(R.id.tv_value);
		TextView tvStore = (TextView) convertView.findViewById(R.id.tv_store);
		TextView tvGoodPrice = (TextView) convertView.findViewById(R.id.tv_good_price);
		ImageView iv = (ImageView) convertView.findViewById(R.id.img);
		LinearLayout linearLayoutTop = (LinearLayout) convertView.findViewById(R.id.l_top);
		ImageView imgLine = (ImageView) convertView.findViewById(R.id.img_line);
		TextView tv_unit = (TextView) convertView.findViewById(R.id.tv_unit);
		TextView tv_notice_1 = (TextView) convertView.findViewById(R.id.tv_notice1);
		TextView tv_notice_2 = (TextView) convertView.findViewById(R.id.tv_notice2);
		View main = convertView.findViewById(R.id.main);
		// The row is made visible first because a recycled row may have been hidden for an earlier
		// coupon.
		main.setVisibility(View.VISIBLE);
		// The extras map holds a depot id against the coupon id chosen for it; the row is hidden
		// when this store's depot already holds this coupon.
		if (activity.application.getExtras().containsKey(activity.storeList.get(activity.storeIndex).getDepotId())) {
			if (activity.application.getExtras().get(activity.storeList.get(activity.storeIndex).getDepotId()).equals(coupon.getCouponId())) {
				main.setVisibility(View.GONE);
			}
		}
		// The row is also hidden when any depot has recorded this coupon id, so one coupon cannot
		// be picked for two stores.
		if (activity.application.getExtras().containsValue(coupon.getCouponId())) {
			main.setVisibility(View.GONE);
		}
		// An empty logo string selects platform styling: the default icon, platform artwork and
		// common_style text colors. getStoreLogo must not return null here.
		if (coupon.getStoreLogo().equals("")) {
			iv.setImageResource(R.drawable.coupons_platrom_default);
			VersionAdapterUtil.setBackground(activity.getResources().getDrawable(R.drawable.coupons_platform_top), linearLayoutTop);
			VersionAdapterUtil.setBackground(activity.getResources().getDrawable(R.drawable.coupons_platform_line), imgLine);
			tv_unit.setTextColor(activity.getResources().getColor(R.color.common_style));
			tv_notice_1.setTextColor(activity.getResources().getColor(R.color.common_style));
			tv_notice_2.setTextColor(activity.getResources().getColor(R.color.common_style));
			tvGoodPrice.setTextColor(activity.getResources().getColor(R.color.common_style));
			tvValue.setTextColor(activity.getResources().getColor(R.color.common_style));
		} else {
			tv_unit.setTextColor(activity.getResources().getColor(R.color.white));
			tv_notice_1.setTextColor(activity.getResources().getColor(R.color.white));
			tv_notice_2.setTextColor(activity.getResources().getColor(R.color.white));
			tvGoodPrice.setTextColor(activity.getResources().getColor(R.color.white));
			tvValue.setTextColor(activity.getResources().getColor(R.color.white));
			VersionAdapterUtil.setBackground(activity.getResources().getDrawable(R.drawable.coupons_top), linearLayoutTop);
			VersionAdapterUtil.setBackground(activity.getResources().getDrawable(R.drawable.coupons_line), imgLine);
			// Store coupons get white text on store artwork, and the logo is fetched by requestPic
			// and shown through CouponImageCallback.
			activity.requestPic(iv, coupon.getStoreLogo(), new CouponImageCallback(this , iv));
		}
		tvValue.setText(coupon.getCouponPrice());
		tvDate.setText(coupon.getEndTime());
		tvStore.setText(coupon.getStoreName());
		tvGoodPrice.setText(coupon.getGoodsPrice());
		// A fresh listener on each bind keeps the click tied to the coupon this row now shows.
		convertView.setOnClickListener(new CouponClickListener(this , coupon));
		return convertView;
	}
}
