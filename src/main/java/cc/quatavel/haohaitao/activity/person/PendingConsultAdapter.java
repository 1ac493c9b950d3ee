/*
 * Builds rows for PendingConsultFragment from its consultList. It reuses the item layout of the
 * replied lists but hides the answer block, so each row shows only name, question and time.
 */
package cc.quatavel.haohaitao.activity.person;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cc.quatavel.haohaitao.R;
import cc.quatavel.haohaitao.define.ConsultArray;

class PendingConsultAdapter extends BaseAdapter {
    final PendingConsultFragment fragment;

    PendingConsultAdapter(PendingConsultFragment pendingconsultfragment) {
        fragment = pendingconsultfragment;
    }

    /**
     * Reads fragment.consultList on each call. PendingConsultCallback replaces that list object on
     * page 1, and the adapter still sees the new list because it never holds its own copy.
     */
    public int getCount() {
        return fragment.consultList.size();
    }

    public Object getItem(int i) {
        return null;
    }

    public long getItemId(int i) {
        return 0L;
    }

    public View getView(int i, View view, ViewGroup viewgroup) {
        // Recycled rows are reused; the answer area is hidden and every text set on
        // each call.
        if (view == null) {
            view = LayoutInflater.from(fragment.context).inflate(R.layout.purchase_consulting_item, null);
        }
        // Position i indexes consultList directly; getItem is not involved in filling the row.
        ConsultArray consultarray = (ConsultArray) fragment.consultList.get(i);
        TextView titleView = (TextView) view.findViewById(R.id.tv_title);
        TextView textview = (TextView) view.findViewById(R.id.tv_question);
        ((RelativeLayout) view.findViewById(R.id.r_answer)).setVisibility(View.GONE);
        TextView textview1 = (TextView) view.findViewById(R.id.tv_time);
        titleView.setText(consultarray.getName());
        textview.setText(consultarray.getContent());
        textview1.setText(consultarray.getTime());
        return view;
    }
}
