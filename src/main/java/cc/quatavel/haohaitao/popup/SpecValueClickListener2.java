/*
 * Click handler for one spec value in a spec-choice list. It keeps at most one value of a
 * SpecArray checked, then refreshes the list, the price, the stock text and the quantity limits of
 * the popup it belongs to.
 */
package cc.quatavel.haohaitao.popup;

import android.view.View;
import android.widget.RadioButton;

import cc.quatavel.haohaitao.define.SpecArray;

import java.util.HashMap;
import java.util.Map;

class SpecValueClickListener2 implements View.OnClickListener {

	private final SpecArray specArray;
	private final int position;
	private final RadioButton radioButton;

	final SpecAdapter host;

	SpecValueClickListener2(SpecAdapter host, SpecArray specArray, int position, RadioButton radioButton) {
		this.host = host;
		this.specArray = specArray;
		this.position = position;
		this.radioButton = radioButton;
	}

	@Override
	public void onClick(View v) {
		// Clicking the already checked value unchecks it, so the spec can end up with no choice.
		// Clicking any other value checks it and clears all the rest.
		if (specArray.getSpecValueArray()[position].isChecked()) {
			specArray.getSpecValueArray()[position].setChecked(false);
			radioButton.setChecked(false);
		} else {
			for (int i = 0; i < specArray.getSpecValueArray().length; i++) {
				if (i == position) {
					specArray.getSpecValueArray()[i].setChecked(true);
				} else {
					specArray.getSpecValueArray()[i].setChecked(false);
				}
			}
		}

		// The model flags change first, and then the adapter is told to redraw from them.
		host.popup.specAdapter.notifyDataSetChanged();

		// 以空价格刷新界面
		Map<String, String> param = new HashMap<String, String>();
		// Sends an empty price under this key to the activity before the popup's price and stock
		// are read back.
		param.put("cc.quatavel.haohaitaogood.price", "");
		host.popup.activity.uiUpdate(param);

		host.popup.tvPrice.setText(host.popup.good.getPrice());
		host.popup.tvNum.setText(host.popup.good.getGoodSpeStore() + "");
		// Sets the quantity bounds to 1 through the goods' ASMax value.
		host.popup.addSub.setIntMin(1);
		host.popup.addSub.setIntMax(host.popup.good.getASMax());
		// Clamps the chosen quantity to the spec's stock. With a stock of 3 and a current count of
		// 5, the count becomes 3.
		if (host.popup.good.getGoodSpeStore() <= host.popup.addSub.getText()) {
			host.popup.addSub.setText(host.popup.good.getGoodSpeStore());
		}

		// Recomputes the price last, after the selection and the quantity have settled.
		host.popup.refreshPrice(host.popup.activity, host.popup.good);
	}
}
