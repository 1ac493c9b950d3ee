/*
 * Toggles one spec value in the model when its button is tapped, then refreshes the stock and
 * rebuilds the spec list.
 */
package cc.quatavel.haohaitao.popup;

import android.view.View;
import android.widget.RadioButton;

import cc.quatavel.haohaitao.define.SpecArray;

class SpecValueClickListener implements View.OnClickListener{
	final SpecListAdapter adapter;
	private final SpecArray spec;
	private final int valueIndex;
	private final RadioButton valueButton;
	
	SpecValueClickListener(SpecListAdapter adapter,SpecArray spec,int valueIndex,RadioButton valueButton){
		this.adapter=adapter;
		this.spec=spec;
		this.valueIndex=valueIndex;
		this.valueButton=valueButton;
	}
	
	@Override
	public void onClick(View v) {
		// Tapping a checked value unchecks it and leaves the spec empty. Tapping any other value
		// checks it and clears every other value of that spec, so at most one stays checked.
		if (spec.getSpecValueArray()[valueIndex]
				.isChecked()) {
			spec.getSpecValueArray()[valueIndex]
					.setChecked(false);
			valueButton.setChecked(false);
		} else {
			for (int i = 0; i < spec
					.getSpecValueArray().length; i++) {
				if (i == valueIndex) {
					spec.getSpecValueArray()[i]
							.setChecked(true);

				} else {
					spec.getSpecValueArray()[i]
							.setChecked(false);

				}

			}
		}

		// The stock updates first, then the rebind redraws every button and its enabled state from
		// the model.
		adapter.host.updateRepertory();

		adapter.host.specAdapter
				.notifyDataSetChanged();
	}
}
