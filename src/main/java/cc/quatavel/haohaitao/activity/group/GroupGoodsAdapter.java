/*
 * Feeds the theme activity's goods list to a list view, one row per GoodsArray. Each getView call
 * resets the optional views before showing the ones that apply, because a recycled row keeps the
 * visibility left by earlier goods. The shared detail's start and now times decide whether a row
 * shows a buy button or the follow/followed buttons. Each row gets fresh click listeners bound to
 * its current goods.
 */
package cc.quatavel.haohaitao.activity.group;

import android.graphics.Paint;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cc.quatavel.haohaitao.R;
import cc.quatavel.haohaitao.define.Constant.DepotType;
import cc.quatavel.haohaitao.define.GoodsArray;

import com.androidquery.util.AQUtility;
import com.facebook.drawee.view.SimpleDraweeView;

class GroupGoodsAdapter extends BaseAdapter {

	final GroupThemeActivity activity;

	GroupGoodsAdapter(GroupThemeActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return activity.goods.size();
	}

	/**
	 * getItem and getItemId return fixed values; rows reach their data through activity.goods by
	 * position instead.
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

		if (convertView == null) {
			convertView = LayoutInflater.from(activity.context).inflate(
					R.layout.group_good_item, null);
		}
		GoodsArray goods = activity.goods.get(position);

		// 成员定义
		TextView tv_name = (TextView) convertView.findViewById(R.id.tv_name);
		SimpleDraweeView img_product = (SimpleDraweeView) convertView.findViewById(R.id.img_product);
		SimpleDraweeView img_flag = (SimpleDraweeView) convertView.findViewById(R.id.img_flag);
		TextView tv_price = (TextView) convertView.findViewById(R.id.tv_price);
		TextView tv_country = (TextView) convertView.findViewById(R.id.tv_country);
		TextView tv_describe = (TextView) convertView.findViewById(R.id.tv_describe);
		TextView tv_orign_price = (TextView) convertView
				.findViewById(R.id.tv_orign_price);
		Button btn_buy = (Button) convertView.findViewById(R.id.btn_buy);
		Button btn_notice = (Button) convertView.findViewById(R.id.btn_notice);
		Button btn_noticed = (Button) convertView.findViewById(R.id.btn_noticed);
		TextView tv_time = (TextView) convertView.findViewById(R.id.tv_time);
		TextView tv_price_unit = (TextView) convertView
				.findViewById(R.id.tv_price_unit);
		LinearLayout l_time = (LinearLayout) convertView.findViewById(R.id.l_time);
		TextView tv_discount = (TextView) convertView.findViewById(R.id.tv_discount);
		TextView tv_rmb = (TextView) convertView.findViewById(R.id.tv_rmb);
		TextView tv_pay_taxe = (TextView) convertView.findViewById(R.id.tv_pay_taxe);
		TextView tv_bonded = (TextView) convertView.findViewById(R.id.tv_bonded);
		TextView tv_direct_mail = (TextView) convertView
				.findViewById(R.id.tv_direct_mail);

		// The three depot tags start hidden, and the depot-type chain below shows at most one of
		// them again.
		tv_bonded.setVisibility(View.GONE);
		tv_pay_taxe.setVisibility(View.GONE);
		tv_direct_mail.setVisibility(View.GONE);

		// 数据填充
		tv_name.setText(goods.getGroupBuyName());

		tv_price.setText(goods.getGroupBuyPrice() + "");// 抢购价格
		tv_country.setText(goods.getLocationName()); // 发货地
		tv_describe.setText(goods.getSalesPoint());// 卖点

		tv_orign_price.setText(goods.getMktPrice() + "");// 原价

		tv_discount.setText(goods.getDiscount() + "折");// 折扣
		// setFlags replaces the paint's flags, so strike-through and anti-alias are the only ones
		// left set.
		tv_orign_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG
				| Paint.ANTI_ALIAS_FLAG);
		tv_rmb.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG
				| Paint.ANTI_ALIAS_FLAG);

		// The discount strings "0.0" and "10.0" hide the tag. Any other string, such as "8.5", is
		// shown as "8.5折".
		if (goods.getDiscount().equals("0.0")
				|| goods.getDiscount().equals("10.0")) {

			tv_discount.setVisibility(View.GONE);

		} else {
			tv_discount.setVisibility(View.VISIBLE);
		}

		// The time block and the followed button are hidden on every row. The followed button
		// comes back only for goods flagged "1" when the activity has not started.
		l_time.setVisibility(View.GONE);

		btn_noticed.setVisibility(View.GONE);

		// A depot type that matches none of the three DepotType codes leaves all three tags
		// hidden.
		if (goods.getDepotType().equals(DepotType.BONDED.getCode())) {// 保税
			tv_bonded.setVisibility(View.VISIBLE);

		} else if (goods.getDepotType().equals(DepotType.DIRECTMAIL.getCode())) {// 直邮
			tv_direct_mail.setVisibility(View.VISIBLE);
		} else if (goods.getDepotType().equals(DepotType.PAYTAXE.getCode())) {// 入关
			tv_pay_taxe.setVisibility(View.VISIBLE);
		}

		// 图片大小
		RelativeLayout.LayoutParams img_params = (RelativeLayout.LayoutParams) img_product
				.getLayoutParams();

		// The width is the screen width less 10dp, and the height keeps a 692:273 ratio. On a
		// 1080px screen where 10dp is 30px, the image is 1050 by 1050*273/692 = 414px, because
		// integer division drops the fraction.
		img_params.width = activity.displayWidth - AQUtility.dip2pixel(activity.context, 10);

		img_params.height = (activity.displayWidth - AQUtility.dip2pixel(activity.context, 10)) * 273 / 692;
		img_product.setLayoutParams(img_params);
		// Each image path from the goods is appended to the application's extra-info string to
		// form the full URI.
		img_product.setImageURI(Uri.parse(activity.application.getExtraInfo()+ goods.getGroupBuyImg()));
		img_flag.setImageURI(Uri.parse(activity.application.getExtraInfo()+ goods.getLocationImg()));

		// A negative start-minus-now means the start has passed, so the row offers buying and uses
		// the common style colour. A result of zero or more takes the else branch.
		if (activity.detail.getStartTime() - activity.detail.getNowTime() < 0) {// 活动进行中
			btn_buy.setVisibility(View.VISIBLE);// 我要购买按钮
			btn_notice.setVisibility(View.GONE);// 我要关注按钮

			tv_price.setTextColor(activity.getResources().getColor(
					R.color.common_style));
			tv_price_unit.setTextColor(activity.getResources().getColor(
					R.color.common_style));

		} else {
			btn_buy.setVisibility(View.GONE);

			// Only the flag "1" shows the followed button; "0" or any other value shows the follow
			// button.
			if (goods.getIsFavorite().equals("1")) {
				btn_notice.setVisibility(View.GONE);
				btn_noticed.setVisibility(View.VISIBLE);
			} else {
				btn_notice.setVisibility(View.VISIBLE);// 我要关注按钮
			}
			tv_price.setTextColor(activity.getResources().getColor(
					R.color.common_green));
			tv_price_unit.setTextColor(activity.getResources().getColor(
					R.color.common_green));
		}
		// Listeners are created on every bind so each one holds the goods of the current position,
		// not of the row's earlier use. Both follow buttons are handed to the two guard listeners.
		convertView.setOnClickListener(new GroupGoodsClickListener(this, goods));
		btn_buy.setOnClickListener(new GoodsDetailClickListener(this, goods));
		btn_notice.setOnClickListener(new LoginGuardBuyListener(this, goods,
				btn_notice, btn_noticed));
		btn_noticed.setOnClickListener(new LoginGuardCartListener(this, goods,
				btn_notice, btn_noticed));

		return convertView;
	}
}
