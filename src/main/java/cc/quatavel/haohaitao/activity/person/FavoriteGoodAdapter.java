/*
 * Adapter that binds CollectionActivity's goodsItems, a list of FavoriteGood, to rows inflated
 * from collection_good_item. Each getView fills brand, name, price, original price and discount,
 * and loads the image from the application's extra-info prefix joined with the item's image path.
 * It also attaches new check, delete and open listeners bound to that item. Check state is read
 * from activity.goodsChecked by favorite id, and FavoriteGoodCheckListener writes it back there.
 */
package cc.quatavel.haohaitao.activity.person;

import android.graphics.Paint;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cc.quatavel.haohaitao.R;
import cc.quatavel.haohaitao.define.FavoriteGood;

import com.facebook.drawee.view.SimpleDraweeView;

class FavoriteGoodAdapter extends BaseAdapter {
	final CollectionActivity activity;

	FavoriteGoodAdapter(CollectionActivity acticity) {
		super();
		this.activity = acticity;
	}

	@Override
	public int getCount() {
		return activity.goodsItems.size();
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
	@SuppressWarnings("deprecation")
	public View getView(int arg0, View arg1, ViewGroup arg2) {
		// A recycled row is reused as is. Every text, visibility, check state and listener is set
		// again below, so nothing carries over from the previous item.
		if (arg1 == null)
			arg1 = LayoutInflater.from( activity).inflate(R.layout.collection_good_item, null);

		// goodsChecked must hold an entry for every item's favorite id. The Boolean read for the
		// check box is unboxed, and a missing key would throw NullPointerException.
		FavoriteGood item = (FavoriteGood) activity.goodsItems.get(arg0);
		SimpleDraweeView image = (SimpleDraweeView) arg1.findViewById(R.id.img_product);
		ImageButton deleteButton = (ImageButton) arg1.findViewById(R.id.btn_delete);
		CheckBox checkBox = (CheckBox) arg1.findViewById(R.id.cbx_delete);

		TextView nameText = (TextView) arg1.findViewById(R.id.tv_brand);
		TextView pruductText = (TextView) arg1.findViewById(R.id.tv_name);
		TextView priceText = (TextView) arg1.findViewById(R.id.tv_price);
		TextView origPriceText = (TextView) arg1.findViewById(R.id.tv_orign_price);
		RelativeLayout priceLayout = (RelativeLayout) arg1.findViewById(R.id.r_orgin_price);
		TextView discountText = (TextView) arg1.findViewById(R.id.tv_discount);
		TextView rmbText = (TextView) arg1.findViewById(R.id.tv_rmb);

		nameText.setText(item.getBrand());
		pruductText.setText(item.getName());
		priceText.setText(item.getPrice());
		origPriceText.setText(item.getMktPrice());
		discountText.setText(item.getDiscount() + "折");
		// setFlags replaces all paint flags, so both price views end up with exactly
		// strike-through and anti-alias.
		origPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG
				| Paint.ANTI_ALIAS_FLAG);
		rmbText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG
				| Paint.ANTI_ALIAS_FLAG);

		// The discount is compared as text. Exactly "0.0" or "10.0" hides the original price and
		// the discount. A value such as "8.5" shows both, as 8.5折.
		if (!item.getDiscount().equals("0.0")
				&& !item.getDiscount().equals("10.0")) {
			priceLayout.setVisibility(View.VISIBLE);
			discountText.setVisibility(View.VISIBLE);
		} else {
			priceLayout.setVisibility(View.GONE);
			discountText.setVisibility(View.GONE);
		}

		// 设置选中状态
		checkBox.setChecked((Boolean) activity.goodsChecked.get(item.getFavoriteId()));
		// 添加相关监听
		checkBox.setOnClickListener(new FavoriteGoodCheckListener(this, item, checkBox));
		// The delete button removes only this row's favorite, through the activity's delete
		// request.
		deleteButton.setOnClickListener(new FavoriteGoodDeleteListener(
				this, item));
		// 图片显示
		image.setImageURI(Uri.parse(activity.application.getExtraInfo() + item.getImage()));

		// A click anywhere else on the row opens the goods detail screen for this item.
		arg1.setOnClickListener(new FavoriteGoodOpenListener(this, item));

		return arg1;
	}
}
