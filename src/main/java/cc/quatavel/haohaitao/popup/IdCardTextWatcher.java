/*
 * Keeps the ID-number field grouped by spaces as the user types. It rewrites the text through
 * IdCardValidationDialog.formatIdCard and then puts the cursor back.
 */
package cc.quatavel.haohaitao.popup;

import android.text.Editable;
import android.text.TextWatcher;

class IdCardTextWatcher implements TextWatcher {

	@Override
	public void afterTextChanged(Editable s) {
		String eds = owner.idEdit.getText().toString();
		// The text is rewritten only when it differs both from its formatted form and from that
		// form minus a trailing space. "123456" formats to "123456 ", so it is left alone, while
		// "1234567" becomes "123456 7". After setText the new text already matches, which stops
		// the nested callback.
		if (!eds.equals(IdCardValidationDialog.formatIdCard(eds))
				&& !(eds + " ").equals(IdCardValidationDialog.formatIdCard(eds))) {
			// 为了防止重复格式化。
			int selectionEnd = owner.idEdit.getSelectionEnd();
			// A cursor that was at the end follows the new, longer text; otherwise it goes back to
			// its old index.
			boolean isEnd = owner.idEdit.getSelectionEnd() == owner.idEdit.getText().toString()
					.length() ? true : false;
			System.out.println("isEnd" + isEnd);
			System.out.println("edtId.getSelectionEnd()" + owner.idEdit.getSelectionEnd());
			System.out.println("edtId.getText().toString().length()" + owner.idEdit.getText().toString().length());
			owner.idEdit.setText(IdCardValidationDialog.formatIdCard(eds));
			if (isEnd) {
				owner.idEdit.setSelection(owner.idEdit.getText().toString().length());
			} else {
				owner.idEdit.setSelection(selectionEnd);
			}
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	IdCardTextWatcher(IdCardValidationDialog owner) {
		this.owner = owner;
	}

	final IdCardValidationDialog owner;
}
