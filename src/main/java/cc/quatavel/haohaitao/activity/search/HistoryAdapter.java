/*
 * Feeds the history list of GlobalSearchActivity. Every call reads the kind label and the matching
 * history list straight from the activity, so a kind switch or a list change shows up after
 * notifyDataSetChanged. Each row gets a delete listener and a click listener bound to its
 * position.
 */
package cc.quatavel.haohaitao.activity.search;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cc.quatavel.haohaitao.R;
import cc.quatavel.haohaitao.define.Constant;

/**
 * 历史记录适配器<br>
 * 1.历史记录条目个数<br>
 * 2.初始化历史记录视图<br>
 * 3.【x】单击把该条数据从历史记录集合中删去<br>
 * 4.Item项的单击事件<br>
 * 5.刷新【清空】按钮的状态<br>
 */
class HistoryAdapter extends BaseAdapter {
    /**
     * The listeners reach the history lists and refresh methods through this reference.
     */
    final GlobalSearchActivity activity;

    HistoryAdapter(GlobalSearchActivity activity) {
        this.activity = activity;
    }

    /**
     * 历史记录条目个数
     */
    @Override
    public int getCount() {
        // The count comes from the history of the kind shown now, so switching kinds changes the
        // row count without a new adapter.
        int count = 0;
        if (activity.searchKindView.getText().toString().equals(Constant.SearchKind.GOOD.getName())) {
            count = activity.goodHistory.size();
        } else {
            count = activity.storeHistory.size();
        }
        return count;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * 初始化历史记录视图
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        if (convertView == null) {
            // A row layout is inflated only when no recycled view is offered.
            LayoutInflater inflater = LayoutInflater.from(activity.context);
            view = inflater.inflate(R.layout.search_history_item, null);
        } else {
            view = convertView;
        }
        TextView value = (TextView) view.findViewById(R.id.tv_value);
        ImageView delete = (ImageView) view.findViewById(R.id.btn_delete);
        // The text is taken from the same list that getCount used, so position stays within range.
        if (activity.searchKindView.getText().toString().equals(Constant.SearchKind.GOOD.getName())) {
            value.setText((CharSequence) activity.goodHistory.get(position));
        } else {
            value.setText((CharSequence) activity.storeHistory.get(position));
        }
        // New listeners are made on each bind, so a recycled row always acts on its current
        // position.
        delete.setOnClickListener(new HistoryDeleteListener(this, position));
        view.setOnClickListener(new HistoryItemClickListener(this, position));
        return view;
    }
}
