/*
 * List adapter for the goods rows of the order detail screen. Row count and row data come straight
 * from activity.orderDetail on each call, so after a reload the list shows the new order once it
 * is redrawn. Each bound row gets new listeners: tapping the row opens the goods detail, and its
 * after-sale button opens the order's after-sale list.
 */
package cc.quatavel.haohaitao.activity.order;

import android.graphics.Paint;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cc.quatavel.haohaitao.R;
import cc.quatavel.haohaitao.define.Constant;
import cc.quatavel.haohaitao.define.GoodsArray;

import com.facebook.drawee.view.SimpleDraweeView;

class OrderGoodsAdapter extends BaseAdapter {
    final OrderDetailActivity activity;

    OrderGoodsAdapter(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // Throws if orderDetail or its goods array is null; an empty array gives an empty list.
        return activity.orderDetail.getGoodsArray().length;
    }

    @Override
    public Object getItem(int position) {
        // Items and ids are not exposed; getView reads goods by position directly.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        // A recycled row view is reused as it is; the texts, image, visibilities and listeners
        // below are all set again, so none of them keep values from the previous item.
        if (convertView == null) {
            convertView = LayoutInflater.from(activity.context).inflate(R.layout.order_detail_good_item ,null);
        }
        GoodsArray g = activity.orderDetail.getGoodsArray()[position];
        TextView name = (TextView)convertView.findViewById(R.id.tv_name);
        TextView num = (TextView)convertView.findViewById(R.id.tv_num);
        TextView price = (TextView)convertView.findViewById(R.id.tv_price);
        TextView spe = (TextView)convertView.findViewById(R.id.tv_spe);
        TextView orignPrice = (TextView) convertView.findViewById(R.id.tv_orign_price);
        TextView rmb = (TextView)convertView.findViewById(R.id.tv_rmb);
        Button btnAftersale = (Button) convertView.findViewById(R.id.btn_aftersale);

        SimpleDraweeView img = (SimpleDraweeView)convertView.findViewById(R.id.img_product);
        ImageView orderType = (ImageView)convertView.findViewById(R.id.img_order_type);
        RelativeLayout orignPriceRelativeLayout = (RelativeLayout) convertView.findViewById(R.id.r_orign_price);

        // The image URL is the application's extra info string with the item's image path appended
        // directly, with no separator added.
        img.setImageURI(Uri.parse(activity.application.getExtraInfo() + g.getImage()));
        // setFlags replaces all paint flags with strike-through plus anti-aliasing, so both prices
        // are drawn crossed out.
        orignPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        rmb.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // Exact string match: "0.00" hides the original price row, while a value such as "0" or
        // "0.0" would still show it.
        if (g.getMktPrice().equals("0.00"))
        {
            orignPriceRelativeLayout.setVisibility(View.GONE);
        }
        else
        {
            orignPriceRelativeLayout.setVisibility(View.VISIBLE);
        }
        name.setText(g.getName());
        num.setText(g.getNum() + " ");
        price.setText(g.getPrice()+"");
        spe.setText(g.getAddonStr());
        orignPrice.setText(g.getMktPrice());
        btnAftersale.setOnClickListener(new AftersaleClickListener(this));
        // The after-sale button is hidden for the NO and MONEY types. Other types show it.
        if (g.getAfterSalesType().equals(Constant.AfterSalesApplyStatus.NO.getCode()) ||
                g.getAfterSalesType().equals(Constant.AfterSalesApplyStatus.MONEY.getCode())){
            btnAftersale.setVisibility(View.GONE);
        } else {
            btnAftersale.setVisibility(View.VISIBLE);
        }
        convertView.setOnClickListener(new GoodsClickListener(this, g));
        return convertView;
    }
}
