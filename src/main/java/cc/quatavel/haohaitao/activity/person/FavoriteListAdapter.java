/*
 * Binds FavoriteListFragment's favoriteGoods list to list rows, reading that list and checkedMap
 * straight from the host on every call rather than keeping its own copy. Each row shows brand,
 * name, price, original price and discount. It loads the product image from a prefix plus the
 * item's image path and attaches listener objects for the checkbox, the delete button and the row
 * itself. Because Android recycles row views, every widget and listener is set again on each call.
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

/**
 * 收藏列表适配器
 */
class FavoriteListAdapter extends BaseAdapter {

    final FavoriteListFragment host;

    FavoriteListAdapter(FavoriteListFragment host) {
        this.host = host;
    }

    @Override
    public int getCount() {
        // The count comes from host.favoriteGoods, so any change to that list must be followed by
        // notifyDataSetChanged, as FavoriteListCallback does.
        return host.favoriteGoods.size();
    }

    @Override
    public Object getItem(int position) {
        // getItem and getItemId return fixed values; getView looks items up by position in
        // host.favoriteGoods instead.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            // A row is inflated only when there is no recycled view; a recycled view still holds
            // the previous item's content, which is why every widget below is overwritten.
            convertView = LayoutInflater.from(host.context).inflate(R.layout.collection_good_item, null);
        }

        final FavoriteGood goods = (FavoriteGood) host.favoriteGoods.get(position);

        SimpleDraweeView productImageView = (SimpleDraweeView) convertView.findViewById(R.id.img_product);
        ImageButton deleteBtn = (ImageButton) convertView.findViewById(R.id.btn_delete);
        CheckBox selectCheckBox = (CheckBox) convertView.findViewById(R.id.cbx_delete);
        TextView brandText = (TextView) convertView.findViewById(R.id.tv_brand);
        TextView nameText = (TextView) convertView.findViewById(R.id.tv_name);
        TextView salePriceText = (TextView) convertView.findViewById(R.id.tv_price);
        TextView orignPriceText = (TextView) convertView.findViewById(R.id.tv_orign_price);
        RelativeLayout orignPriceLayout = (RelativeLayout) convertView.findViewById(R.id.r_orgin_price);
        TextView discountText = (TextView) convertView.findViewById(R.id.tv_discount);
        TextView rmbText = (TextView) convertView.findViewById(R.id.tv_rmb);

        brandText.setText(goods.getBrand());
        nameText.setText(goods.getName());
        salePriceText.setText(goods.getPrice());
        orignPriceText.setText(goods.getMktPrice());
        discountText.setText(goods.getDiscount() + "折");

        // 原价划上删除线
        orignPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // setFlags replaces all paint flags, so anti-aliasing is added back alongside
        // strike-through; the currency label is struck through too so it matches the original
        // price.
        rmbText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        // 一般商品
        if (goods.getDiscount().equals("0.0") || goods.getDiscount().equals("10.0")) {
            // Only a discount string of exactly "0.0" or "10.0" hides the original-price block and
            // the discount label; any other string, for example "8.5", shows both. The test
            // compares text, so "10" would not match.
            orignPriceLayout.setVisibility(View.GONE);
            discountText.setVisibility(View.GONE);
        } else {
            orignPriceLayout.setVisibility(View.VISIBLE);
            discountText.setVisibility(View.VISIBLE);
        }

        // The checkbox state is looked up by favorite id in checkedMap, where FavoriteListCallback
        // stores false for every loaded item, so a reused row never keeps the previous item's
        // tick.
        selectCheckBox.setChecked((Boolean) host.checkedMap.get(goods.getFavoriteId()));
        selectCheckBox.setOnClickListener(new FavoriteGoodCheckListener2(this, goods, selectCheckBox));
        deleteBtn.setOnClickListener(new FavoriteGoodDeleteListener2(this, goods));
        // The image URI is the application's extra-info string concatenated with the item's
        // relative image path.
        productImageView.setImageURI(Uri.parse(host.application.getExtraInfo() + goods.getImage()));
        convertView.setOnClickListener(new GoodsDetailClickListener(this, goods));

        return convertView;
    }
}
