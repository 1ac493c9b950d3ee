/*
 * List adapter for the goods property table. Each pro_item row shows one property's name as the
 * key and its value, read by position from goodDetail. The count is 0 while goodDetail is null, so
 * getView runs only after the detail has loaded. Rows are recycled through convertView, and both
 * texts are overwritten on every bind.
 */
package cc.quatavel.haohaitao.activity.good;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cc.quatavel.haohaitao.R;

class GoodsProAdapter extends BaseAdapter {

    GoodsProAdapter(GoodsDetailActivity instance) {
        activity = instance;
    }

    @Override
    public int getCount() {
        return activity.goodDetail == null ? 0 : activity.goodDetail.getProArray().length;
    }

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
            LayoutInflater inflater = LayoutInflater.from(activity.context);
            convertView = inflater.inflate(R.layout.pro_item, null);
        }
        TextView key = (TextView) convertView.findViewById(R.id.tv_key);
        TextView value = (TextView) convertView.findViewById(R.id.tv_value);
        key.setText(activity.goodDetail.getProArray()[position].getProName());
        value.setText(activity.goodDetail.getProArray()[position].getProValue());
        return convertView;
    }

    final GoodsDetailActivity activity;
}
