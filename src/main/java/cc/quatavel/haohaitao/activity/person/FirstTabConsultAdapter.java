/*
 * Supplies rows for the replied-consult list of PurchaseConsultingActivity, reading directly from
 * the activity's repliedItems list that FirstTabConsultCallback fills.
 */
package cc.quatavel.haohaitao.activity.person;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cc.quatavel.haohaitao.R;
import cc.quatavel.haohaitao.define.ConsultArray;

class FirstTabConsultAdapter extends BaseAdapter {
    final PurchaseConsultingActivity activity;

    FirstTabConsultAdapter(PurchaseConsultingActivity purchaseconsultingactivity) {
        activity = purchaseconsultingactivity;
    }

    /**
     * The count reads the activity's current repliedItems on every call, so a list swapped in by
     * the callback is picked up without the adapter keeping its own reference.
     */
    public int getCount() {
        return activity.repliedItems.size();
    }

    public Object getItem(int i) {
        return null;
    }

    public long getItemId(int i) {
        return 0L;
    }

    /**
     * Inflates purchase_consulting_item only when no recycled row is passed in. Because title,
     * question, answer and time are all overwritten from the ConsultArray at position i, a reused
     * row keeps nothing from its old position.
     */
    public View getView(int i, View view, ViewGroup viewgroup) {
        if (view == null) {
            view = LayoutInflater.from(activity.context).inflate(R.layout.purchase_consulting_item, null);
        }
        ConsultArray consultarray = (ConsultArray) activity.repliedItems.get(i);
        TextView titleView = (TextView) view.findViewById(R.id.tv_title);
        TextView textview = (TextView) view.findViewById(R.id.tv_question);
        TextView textview1 = (TextView) view.findViewById(R.id.tv_answer);
        TextView textview2 = (TextView) view.findViewById(R.id.tv_time);
        titleView.setText(consultarray.getName());
        textview.setText(consultarray.getContent());
        textview2.setText(consultarray.getTime());
        textview1.setText(consultarray.getReply());
        return view;
    }
}
