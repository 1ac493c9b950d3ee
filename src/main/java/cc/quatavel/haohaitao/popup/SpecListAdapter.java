/*
 * Builds one row for each spec of the goods in the spec popup, showing the spec name and a flowing
 * set of radio buttons for its values. For each value it asks the goods' isSpeEnable whether the
 * value is enabled. It disables and unchecks the values that are not, and mirrors each value's
 * checked flag onto its button. Selection state lives in the spec value objects rather than the
 * buttons. SpecValueClickListener changes that model and rebuilds every row through
 * notifyDataSetChanged.
 */
package cc.quatavel.haohaitao.popup;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import cc.quatavel.haohaitao.R;
import cc.quatavel.haohaitao.define.SpecArray;
import cc.quatavel.haohaitao.widget.FlowLayout;
import cc.quatavel.haohaitao.widget.FlowLayoutParams;

class SpecListAdapter extends BaseAdapter {

	final SpecPickPopup host;

                SpecListAdapter(SpecPickPopup specpickpopup) {
                        host = specpickpopup;
                }

                @Override
                public int getCount() {
                        // A null spec array gives an empty list.
                        return host.goods.getSpecArray() == null ? 0
                                        : host.goods.getSpecArray().length;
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
                public View getView(final int position, View convertView,
                                ViewGroup parent) {

                        // convertView is ignored and a new row is inflated on every bind, so each
                        // rebind redraws all buttons from the model; reusing a row would add a
                        // second set of buttons to its FlowLayout.
                        final View item = LayoutInflater.from(
                                        host.host.getContext()).inflate(
                                        R.layout.spe_item, null);
                        // obj is this row's spec; its values are indexed by j here and by
                        // valueIndex in the click listener.
                        final SpecArray obj = host.goods.getSpecArray()[position];

                        final TextView tvName = (TextView) item
                                        .findViewById(R.id.tv_name);

                        FlowLayout llSpec = (FlowLayout) item
                                        .findViewById(R.id.rg_item);
                        llSpec.setOrientation(LinearLayout.HORIZONTAL);

                        for (int j = 0; j < obj.getSpecValueArray().length; j++) {

                                // Each value gets its own RadioButton. Only one value per spec
                                // stays checked because SpecValueClickListener clears the other
                                // values in the model.
                                RadioButton sli = (RadioButton) LayoutInflater
                                                .from(host.host
                                                                .getContext()).inflate(
                                                                R.layout.common_rab_three,
                                                                null);
                                final RadioButton tvSpecValue = sli;
                                tvSpecValue.setText(obj.getSpecValueArray()[j]
                                                .getSpecValue());
                                FlowLayoutParams lp = new FlowLayoutParams(
                                                LayoutParams.WRAP_CONTENT,
                                                LayoutParams.WRAP_CONTENT);
                                // Left and bottom margins of 15 space the buttons apart along a
                                // line and between wrapped lines.
                                lp.setMargins(15, 0, 0, 15);
                                llSpec.addView(tvSpecValue, lp);

                                // A value that is not enabled is also unchecked in the model, so
                                // an earlier choice of it is dropped, and later stock and product
                                // lookups no longer see it.
                                if (host.goods.isSpeEnable(
                                                position,
                                                host.goods
                                                                .getSpecArray()[position]
                                                                .getSpecValueArray()[j]
                                                                .getSpecValueId())) {
                                        tvSpecValue.setEnabled(true);
                                } else {
                                        tvSpecValue.setEnabled(false);
                                        host.goods
                                                        .getSpecArray()[position]
                                                        .getSpecValueArray()[j]
                                                        .setChecked(false);
                                }

                                // Only a true flag is applied, because each button is newly
                                // inflated on every bind and has no earlier state to clear.
                                if (host.goods.getSpecArray()[position]
                                                .getSpecValueArray()[j].isChecked()) {
                                        tvSpecValue.setChecked(true);
                                }

                                final int index = j;

                                // The listener gets the spec, the value index and this button, and
                                // reaches the popup through this adapter's host.
                                tvSpecValue
                                                .setOnClickListener(new SpecValueClickListener(
                                                                this, obj, index,
                                                                tvSpecValue));
                        }

                        tvName.setText(obj.getSpecName() + ":");
                        return item;
                }
        }
