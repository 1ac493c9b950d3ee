/*
 * List adapter that draws one row per entry in the good's spec array, each with a name label and a
 * wrapping row of radio buttons for its values. Enabled and checked states come from GoodDetail.
 * Each button's clicks go to a SpecValueClickListener2 that holds the spec, the value index and
 * the button.
 */
package cc.quatavel.haohaitao.popup;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import cc.quatavel.haohaitao.R;
import cc.quatavel.haohaitao.define.SpecArray;
import cc.quatavel.haohaitao.widget.FlowLayout;
import cc.quatavel.haohaitao.widget.FlowLayoutParams;

class SpecAdapter extends BaseAdapter {
	final GoodSpecPopup popup;

	SpecAdapter(GoodSpecPopup popup) {
		this.popup = popup;
	}

	@Override
	public int getCount() {
		// A null spec array counts as zero rows.
		int length = popup.good.getSpecArray() == null ? 0
				: popup.good.getSpecArray().length;
		return length;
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
		// A new row is built on every call instead of reusing convertView, so the buttons always
		// match the current model state.
		View view = LayoutInflater.from(popup.activity).inflate(R.layout.spe_item, null);
		final SpecArray std = popup.good.getSpecArray()[position];
		TextView tvName = (TextView) view.findViewById(R.id.tv_name);
		FlowLayout flowLayout = (FlowLayout) view.findViewById(R.id.rg_item);
		flowLayout.setOrientation(LinearLayout.HORIZONTAL); 
		for (int i = 0; i < std.getSpecValueArray().length; i++) {
			RadioButton rb = (RadioButton) LayoutInflater.from(popup.activity).inflate(
					R.layout.common_rab_three, null);
			rb.setText(std.getSpecValueArray()[i].getSpecValue());

			FlowLayoutParams params = new FlowLayoutParams(
					RadioGroup.LayoutParams.WRAP_CONTENT,
					RadioGroup.LayoutParams.WRAP_CONTENT);
			// The margins are raw pixels: 15 on the left and 15 at the bottom.
			params.setMargins(15, 0, 0, 15);
			flowLayout.addView(rb, params);

			// A value that isSpeEnable rejects is disabled and has its checked flag cleared in the
			// model, so an unavailable value never stays selected.
			if (popup.good.isSpeEnable(position, popup.good.getSpecArray()[position].getSpecValueArray()[i].getSpecValueId())) {
				rb.setEnabled(true);
			} else {
				rb.setEnabled(false);
				popup.good.getSpecArray()[position].getSpecValueArray()[i]
						.setChecked(false);
			}
			if (popup.good.getSpecArray()[position].getSpecValueArray()[i]
					.isChecked()) {
				rb.setChecked(true);
			}

			rb.setOnClickListener(new SpecValueClickListener2(this,
					std, i, rb));
		}
		tvName.setText(std.getSpecName() + ":");
		return view;
	}
}
