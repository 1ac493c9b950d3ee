/*
 * Shows the goods in the owning activity's goodsArray as purchase list rows with name, price,
 * quantity, spec text and a remote picture. Tapping a row opens that product's detail page.
 */
package cc.quatavel.haohaitao.activity.buy;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cc.quatavel.haohaitao.R;
import cc.quatavel.haohaitao.define.GoodsArray;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * 购买商品列表适配器
 */
class GoodsListAdapter extends BaseAdapter{
	final BuyGoodListActivity activity;
	GoodsListAdapter(BuyGoodListActivity activity) {
		this.activity = activity;
	}
	@Override
	public int getCount() {
		// A null array gives an empty list rather than an exception.
		return activity.goodsArray ==null?0:activity.goodsArray.length;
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
	public View getView(int position, View convertView, ViewGroup arg2) {
		if (convertView == null) {
			convertView = LayoutInflater.from(activity.context).inflate(R.layout.buy_good_list_item, null);
		}
		GoodsArray good = activity.goodsArray[position];
		TextView tvName = (TextView) convertView.findViewById(R.id.tv_name);
		SimpleDraweeView img = (SimpleDraweeView) convertView.findViewById(R.id.img_product);
		TextView tvPrice = (TextView) convertView.findViewById(R.id.tv_price);
		TextView tvNum = (TextView) convertView.findViewById(R.id.tv_num);
		TextView tvInvoice = (TextView) convertView.findViewById(R.id.tv_invoice);
		TextView tvSpe=(TextView) convertView.findViewById(R.id.tv_spe);
		tvName.setText(good.getName());
		// Appending "" turns the numbers into text, because an int passed to setText would be read
		// as a string resource id.
		tvPrice.setText(good.getPrice() + "");
		tvNum.setText(good.getNum() + "");
		tvSpe.setText(good.getAddonStr());
		if (good.getIsReceipt().equals("1")) {
			tvInvoice.setVisibility(View.VISIBLE);
		} else {
			tvInvoice.setVisibility(View.GONE);
		}
		tvInvoice.setVisibility(View.GONE);
		// The picture URI is the application's extra-info prefix joined directly to the goods logo
		// path, so the prefix must carry any separator.
		img.setImageURI(Uri.parse(activity.application.getExtraInfo()+good.getGoodsLogo()));
		// A new listener on each bind makes a recycled row open the goods it now shows.
		convertView.setOnClickListener(new GoodsClickListener(this , good));
		return convertView;
	}
}
