/*
 * Lists the coupon groups of one store on the settlement screen as checkbox rows. Each row shows
 * whether its group is checked, disables groups with no coupons and shows the chosen coupon's
 * price beside the checked group. Row taps and checkbox taps go to separate listeners that carry
 * the row position.
 */
package cc.quatavel.haohaitao.activity.buy;

import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import cc.quatavel.haohaitao.R;
import cc.quatavel.haohaitao.define.CouponsList;
import cc.quatavel.haohaitao.define.StoreArray;

import com.androidquery.util.AQUtility;

/**
 * 订单各个店铺优惠券列表
 */
class StoreCouponsAdapter extends BaseAdapter {

	final SettlementActivity activity;
	StoreArray store;
	int storeIndex;
	
	public StoreCouponsAdapter(final SettlementActivity activity, final StoreArray store,final int storeIndex) {
		this.activity = activity;
		this.store = store;
		this.storeIndex = storeIndex;
	}

	@Override
	public int getCount() {
		// A null store gives an empty list. Otherwise the count comes from activity.storeList at
		// storeIndex while the rows read store, so both must describe the same store.
		return store == null ? 0 : activity.storeList.get(storeIndex).getCouponsArray().length;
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
	public View getView(final int position, View convertView, ViewGroup arg2) {
		if (convertView == null) {
			convertView = LayoutInflater.from(activity.context).inflate(R.layout.settlement_coupons_item, null);
		}
		final CheckBox cbxCoupons = (CheckBox) convertView.findViewById(R.id.cbx_coupons);
		final TextView tvCoupons = (TextView) convertView.findViewById(R.id.tv_coupons);
		// getView reads the group at this position from store, and the checkbox text is that
		// group's store name.
		final CouponsList couponsList = store.getCouponsArray()[position];
		cbxCoupons.setText(couponsList.getStoreName());
		// Left padding is 30dp on API 16 and below and 10dp above, converted to pixels by
		// dip2pixel.
		if (Build.VERSION.SDK_INT <= 16) {
			cbxCoupons.setPadding(AQUtility.dip2pixel(activity.context, 30), 0, 0, 0);
		} else {
			cbxCoupons.setPadding(AQUtility.dip2pixel(activity.context, 10), 0, 0, 0);
		}
		cbxCoupons.setChecked(couponsList.isCouponsChecked());
		// A group with no coupons cannot be checked and shows 无可用优惠券 ("no coupons available").
		if (couponsList.getCouponArray().length == 0) {
			cbxCoupons.setEnabled(false);
			tvCoupons.setText("无可用优惠券");
		} else {
			cbxCoupons.setEnabled(true);
			tvCoupons.setText("");
			
			// The price text needs both a coupon set on the store and this group checked;
			// otherwise it stays blank.
			if (store.getCoupon() !=null && couponsList.isCouponsChecked()) {
				tvCoupons.setText(activity.getResources().getString(R.string.rmb) + store.getCoupon().getCouponPrice());
			}
		}
		convertView.setOnClickListener(new CouponChooseListener(this ,position));
		cbxCoupons.setOnClickListener(new CouponToggleListener(this , couponsList ,position,cbxCoupons));
		return convertView;
	}
}
