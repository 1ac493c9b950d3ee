/*
 * Lays spell goods out two per row in lv_spell_good_item, with row n showing index 2n on the left
 * and 2n+1 on the right. Each cell shows the title, fight price and fight count, with an image
 * parsed straight from the item's path. The left and right cells get a GoodsDetailClickListener
 * and a GoodsDetailOpenListener holding their item. Both images are resized on every bind from the
 * host's screen width.
 */
package cc.quatavel.haohaitao.adapter;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cc.quatavel.haohaitao.BaseView;
import cc.quatavel.haohaitao.R;
import cc.quatavel.haohaitao.define.GoodsArray;

import com.androidquery.util.AQUtility;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

public class SpellGoodsAdapter extends BaseAdapter {

	private ArrayList goods;
	BaseView host;

	public SpellGoodsAdapter(ArrayList goods, BaseView host) {
		this.goods = goods;
		this.host = host;
	}

	// two goods per row; an empty list still shows one (hidden) row
	@Override
	public int getCount() {
		// Rounds up as in the pair layout: 3 goods give 2 rows, and an empty list gives 1.
		return goods.size() == 0 ? 1 : (goods.size() % 2 == 0 ? goods.size() / 2
				: goods.size() / 2 + 1);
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
			convertView = LayoutInflater.from(host.getContext()).inflate(R.layout.lv_spell_good_item, null);
		}

		LinearLayout lContent = (LinearLayout) convertView
				.findViewById(R.id.l_content);
		// An empty list hides the single row's content before any index is read.
		if (goods.size() == 0) {

			lContent.setVisibility(View.GONE);

		} else {

			lContent.setVisibility(View.VISIBLE);

			final GoodsArray item = (GoodsArray) goods.get(position * 2);
			TextView tvName1 = (TextView) convertView.findViewById(R.id.tv_name1);
			TextView tvPrice1 = (TextView) convertView.findViewById(R.id.tv_price1);
			TextView tvNum1 = (TextView) convertView.findViewById(R.id.tv_num1);
			RelativeLayout rLeft = (RelativeLayout) convertView.findViewById(R.id.r_1);
			tvName1.setText(item.getTitle());
			tvPrice1.setText(item.getSpannableFightPrice(host.getContext()));
			// +"" turns the fight count into its string form for setText.
			tvNum1.setText(item.getFightNum()+"");

			SimpleDraweeView imgProduct1 = (SimpleDraweeView) convertView.findViewById(R.id.img_product1);
			imgProduct1.setImageURI(Uri.parse(item.getImage()));
			rLeft.setOnClickListener(new GoodsDetailClickListener(this, item));

			TextView tvName2 = (TextView) convertView.findViewById(R.id.tv_name2);
			TextView tvPrice2 = (TextView) convertView.findViewById(R.id.tv_price2);
			TextView tvNum2 = (TextView) convertView.findViewById(R.id.tv_num2);
			RelativeLayout rRight = (RelativeLayout) convertView.findViewById(R.id.r_2);
			SimpleDraweeView imgProduct2 = (SimpleDraweeView) convertView.findViewById(R.id.img_product2);

			// With 3 goods, row 1 has left index 2 and no right item, so the right cell goes
			// INVISIBLE and keeps its space.
			if (goods.size() > position * 2 + 1) {
				final GoodsArray item2 = (GoodsArray) goods.get(position * 2 + 1);
				rRight.setVisibility(View.VISIBLE);
				tvName2.setText(item2.getTitle());
				tvPrice2.setText(item2.getSpannableFightPrice(host.getContext()));
				tvNum2.setText(item2.getFightNum()+"");
				imgProduct2.setImageURI(Uri.parse(item2.getImage()));
				rRight.setOnClickListener(new GoodsDetailOpenListener(this, item2));
			} else {
				rRight.setVisibility(View.INVISIBLE);
			}
			
			// half the screen width minus margins, with a 705:470 aspect ratio
			RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) imgProduct1.getLayoutParams();
			layoutParams1.width = host.getAppliction().getScreenWidth()/2 - AQUtility
					.dip2pixel(host.getContext(), 16);
			// Example: a 1080 px screen at density 3 gives 540-48 = 492 px wide and 492*470/705 =
			// 328 px high.
			layoutParams1.height = layoutParams1.width*470/705;
			imgProduct1.setLayoutParams(layoutParams1);
			
			// the second image reuses the first image's layout params
			RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) imgProduct1.getLayoutParams();
			layoutParams2.width = host.getAppliction().getScreenWidth()/2 - AQUtility
					.dip2pixel(host.getContext(), 16);
			layoutParams2.height = layoutParams2.width*470/705;
			// imgProduct2 ends up with the same width and height as imgProduct1.
			imgProduct2.setLayoutParams(layoutParams2);
			
		}
		return convertView;
	}

	


}
