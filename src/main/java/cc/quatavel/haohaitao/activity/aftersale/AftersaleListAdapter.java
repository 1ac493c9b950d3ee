/*
 * Binds the after-sale order list. It reads the orders straight from the activity's shared list,
 * which the list callback fills and changes before notifying. Each row shows the order number and
 * time and rebuilds a nested line for every goods item. Each line has its image, name, spec,
 * quantity and price, and an after-sale button whose visibility depends on the goods' after-sale
 * type.
 */
package cc.quatavel.haohaitao.activity.aftersale;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cc.quatavel.haohaitao.R;
import cc.quatavel.haohaitao.define.Constant;
import cc.quatavel.haohaitao.define.GoodsArray;
import cc.quatavel.haohaitao.define.OrderArray;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * One row per order in the activity's orders list, with one line per goods. A goods line's
 * after-sale button opens the application form for that goods.
 */
class AftersaleListAdapter extends BaseAdapter
{
    final AftersaleListActivity activity;

    AftersaleListAdapter(AftersaleListActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public int getCount()
    {
        // The row count is read live from the activity's list, so it must be changed only on the
        // main thread and followed by notifyDataSetChanged.
        return activity.orders.size();
    }

    @Override
    public Object getItem(int position)
    {
        // Items and ids are not used, so fixed placeholders are returned.
        return null;
    }

    @Override
    public long getItemId(int position)
    {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        if (convertView == null)
            convertView = LayoutInflater.from(activity.context).inflate(R.layout.aftersale_list_item, null);
        // The cast assumes the list holds only OrderArray values, as OrderListCallback adds.
        OrderArray order = (OrderArray) activity.orders.get(position);
        ((TextView) convertView.findViewById(R.id.tv_no)).setText(order.getOrderSn());
        ((TextView) convertView.findViewById(R.id.tv_time)).setText(order.getCreateTime());
        // Goods lines of a recycled row are removed before this order's are added.
        LinearLayout goodsLayout = (LinearLayout) convertView.findViewById(R.id.l_good);
        goodsLayout.removeAllViews();
        // The goods array is read for every pass, so a null array would throw here. An empty array
        // leaves the row with no goods lines.
        for (int i = 0; i < order.getGoodsArray().length; i++)
        {
            GoodsArray goods = order.getGoodsArray()[i];
            // Goods lines are inflated fresh on every bind and never recycled, so long orders cost
            // one inflate per goods each time the row appears.
            View item = LayoutInflater.from(activity.context).inflate(R.layout.aftersale_list_good_item, null);
            SimpleDraweeView img = (SimpleDraweeView) item.findViewById(R.id.img_product);
            Button btnAftersale = (Button) item.findViewById(R.id.btn_aftersale);
            ((TextView) item.findViewById(R.id.tv_name)).setText(goods.getName());
            ((TextView) item.findViewById(R.id.tv_spe)).setText(goods.getAddonStr());
            ((TextView) item.findViewById(R.id.tv_num)).setText(goods.getNum() + "");
            ((TextView) item.findViewById(R.id.tv_price)).setText(goods.getPrice());
            // The image URL is the application's extra-info prefix joined directly to the goods
            // image path, with no separator added.
            img.setImageURI(Uri.parse(activity.application.getExtraInfo() + goods.getImage()));
            btnAftersale.setOnClickListener(new AftersaleApplyClickListener(this, order, goods));
            // Same rule as the order detail: no button for the NO and MONEY types.
            if (goods.getAfterSalesType().equals(Constant.AfterSalesApplyStatus.NO.getCode())
                    || goods.getAfterSalesType().equals(Constant.AfterSalesApplyStatus.MONEY.getCode()))
                btnAftersale.setVisibility(View.GONE);
            else
                btnAftersale.setVisibility(View.VISIBLE);
            goodsLayout.addView(item);
        }
        return convertView;
    }
}
