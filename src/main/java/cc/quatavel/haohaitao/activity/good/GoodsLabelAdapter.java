/*
 * List adapter for the promotion labels of the current goods, with one lv_preferential row per
 * label. Each row shows the label's type name and uses its name as the description. The count
 * stays 0 until goodDetail is set, and that is what keeps getView from reading a null detail.
 */
package cc.quatavel.haohaitao.activity.good;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cc.quatavel.haohaitao.R;
import cc.quatavel.haohaitao.define.LabelArray;

class GoodsLabelAdapter extends BaseAdapter {

    GoodsLabelAdapter(GoodsDetailActivity instance) {
        activity = instance;
    }

    @Override
    public int getCount() {
        return activity.goodDetail == null ? 0 : activity.goodDetail.getLabelArray().length;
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
            convertView = inflater.inflate(R.layout.lv_preferential, null);
        }
        LabelArray labelArray = activity.goodDetail.getLabelArray()[position];

        TextView labelName = (TextView) convertView.findViewById(R.id.tv_labe);
        TextView labelDescrible = (TextView) convertView.findViewById(R.id.tv_labe_describe);
        labelName.setText(labelArray.getTypeName());

        // An empty type name hides the name view so only the description shows. Visibility is set
        // in both branches because a recycled row may carry the other state.
        if (labelArray.getTypeName().equals("")) {
            labelName.setVisibility(View.GONE);
        } else {
            labelName.setVisibility(View.VISIBLE);
        }

        labelDescrible.setText(labelArray.getName());
        return convertView;
    }

    final GoodsDetailActivity activity;
}
