/*
 * Binds the progress activity's shared progressList to the rows of the after-sale list. getView
 * fills each row's text fields and product image from one record and attaches fresh listeners to
 * four buttons: check logistics, cancel, return goods and view detail. It then hides three of
 * those buttons and shows them again only when the record's type and status call for them. getItem
 * returns null and getItemId returns 0, so rows must be reached through progressList by position.
 */
package cc.quatavel.haohaitao.activity.aftersale;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import cc.quatavel.haohaitao.R;
import cc.quatavel.haohaitao.define.AfterSalesArray;
import cc.quatavel.haohaitao.define.Constant;

import com.facebook.drawee.view.SimpleDraweeView;

class AftersaleProgressAdapter extends BaseAdapter
{
    final AftersaleProgressAcitivty activity;

    AftersaleProgressAdapter(AftersaleProgressAcitivty acitivty)
    {
        activity = acitivty;
    }

    @Override
    public int getCount()
    {
        return activity.progressList.size();
    }

    @Override
    public Object getItem(int position)
    {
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
        // A recycled row is reused as it stands. Every field, listener and optional button
        // visibility below is set on each call, so nothing from the previous record stays visible.
        if (convertView == null)
            convertView = LayoutInflater.from(activity.context).inflate(R.layout.aftersale_progress_item, null);
        // The cast assumes each element of progressList is an AfterSalesArray;
        // AftersaleListCallback adds only those.
        AfterSalesArray item = (AfterSalesArray) activity.progressList.get(position);
        TextView textNo = (TextView) convertView.findViewById(R.id.tv_no);
        TextView textStatus = (TextView) convertView.findViewById(R.id.tv_status);
        TextView textName = (TextView) convertView.findViewById(R.id.tv_name);
        TextView textType = (TextView) convertView.findViewById(R.id.tv_type);
        TextView textSpe = (TextView) convertView.findViewById(R.id.tv_spe);
        TextView textNum = (TextView) convertView.findViewById(R.id.tv_num);
        SimpleDraweeView img = (SimpleDraweeView) convertView.findViewById(R.id.img_product);
        Button btnCancel = (Button) convertView.findViewById(R.id.btn_cancel);
        Button btnView = (Button) convertView.findViewById(R.id.btn_view);
        Button btnLogis = (Button) convertView.findViewById(R.id.btn_logistics);
        Button btnCheckLogis = (Button) convertView.findViewById(R.id.btn_check_logistics);
        textStatus.setText(item.getStatus());
        textType.setText(item.getType());
        textName.setText(item.getGoodsName());
        textNo.setText(item.getId());
        // The count is turned into text first, because passing an int to setText would look it up
        // as a string resource id.
        textNum.setText(String.valueOf(item.getNum()));
        textSpe.setText(item.getAddonStr());
        // The image address is the value of application.getExtraInfo() with the record's image
        // path appended.
        img.setImageURI(Uri.parse(activity.application.getExtraInfo() + item.getGoodsImage()));
        // New listeners are made on every bind, so each one holds the record at this position, not
        // the record the recycled view showed before.
        btnCheckLogis.setOnClickListener(new AftersaleLogisticsClickListener(this,item));
        btnCancel.setOnClickListener(new AftersaleCancelClickListener(this,item));
        btnLogis.setOnClickListener(new AftersaleReturnClickListener(this,item));
        btnView.setOnClickListener(new AftersaleViewClickListener(this,item));
        // These three buttons are hidden before the checks below, because a recycled row may still
        // show buttons from another record. The visibility of btnView is never changed here.
        btnCancel.setVisibility(View.GONE);
        btnLogis.setVisibility(View.GONE);
        btnCheckLogis.setVisibility(View.GONE);
        // A null type or status code throws here. The return and cancel buttons appear only for
        // these two types once the application has passed, before the goods are sent back.
        if ((item.getTypeCode().equals(Constant.AfterSaleType.GOODSCHANGE.getCode()) || item.getTypeCode()
                .equals(Constant.AfterSaleType.GOODS.getCode())) && item.getStatusCode().equals(
                Constant.AftersaleStatus.APPLY_PASSED.getCode()))
        {
            btnLogis.setVisibility(View.VISIBLE);
            btnCancel.setVisibility(View.VISIBLE);
        }
        // Check logistics appears for the same two types when the status matches any one of the
        // four listed status codes.
        if ((item.getTypeCode().equals(Constant.AfterSaleType.GOODSCHANGE.getCode()) || item.getTypeCode()
                .equals(Constant.AfterSaleType.GOODS.getCode())) && (item.getStatusCode().equals(
                Constant.AftersaleStatus.BUYER_SHIP.getCode()) || item.getStatusCode().equals(
                Constant.AftersaleStatus.SELLER_ROG_WAIT_REFUND.getCode()) || item.getStatusCode()
                .equals(Constant.AftersaleStatus.PAY_COMPLATE_WAIT_CONFIRM.getCode()) || item.getStatusCode()
                .equals(Constant.AftersaleStatus.APPLY_END.getCode())))
        {
            btnCheckLogis.setVisibility(View.VISIBLE);
        }
        return convertView;
    }
}
