/*
 * Writes each settlement row's memo text back into the activity's store list on every change. The
 * settlement adapter creates it per editor and sets the row index as the editor's tag.
 */
package cc.quatavel.haohaitao.activity.buy;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import cc.quatavel.haohaitao.define.StoreArray;

/**
 * Keeps each store's order memo as it is typed. The store is found by the index the adapter put in
 * the editor's tag, so a recycled row writes to the store it shows now.
 */
class OrderMemoWatcher implements TextWatcher {
	final SettlementAdapter adapter;
	private final EditText editText;

	OrderMemoWatcher(SettlementAdapter adapter, EditText editText) {
		this.adapter = adapter;
		this.editText = editText;
	}

	/**
	 * Only the final text matters, so the before and during hooks do nothing.
	 */
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	/**
	 * The tag must be an Integer index that is valid for storeList; a null tag throws on unboxing.
	 * Each keystroke overwrites the whole memo.
	 */
	@Override
	public void afterTextChanged(Editable s) {
		((StoreArray) adapter.activity.storeList.get((Integer) editText.getTag())).setOrderMeno(s.toString());
	}
}
