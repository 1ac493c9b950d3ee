/*
 * Tidies each octet field of an IpEditText after every change. A typed dot or space is removed and
 * focus jumps to the next field, values over 255 become 255, leading zeros are dropped, and a
 * third digit moves focus on. Each setText here fires afterTextChanged again on the same field, so
 * the fixes apply one after another until the text stops changing. Fields are told apart by view
 * id, and the fourth field never passes focus on.
 */
package com.obsatia.mylibrary.widget.textview;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.EditText;

import com.obsatia.mylibrary.R;

class IpEditTextWatcher implements TextWatcher {

	final IpEditText ipEditText;
	private EditText editText;

	public IpEditTextWatcher(IpEditText ipEditText, EditText editText) {
		this.ipEditText = ipEditText;
		this.editText = editText;
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Dots are turned into spaces so a single contains check catches either separator.
		String content = editText.getText().toString().replace(".", " ");
		if (content.contains(" ")) {
			// Removes the separator before focusing the next field, so "19." leaves "19" and focus
			// moves on.
			editText.setText(content.replace(" ", ""));
			if (editText.getId() == R.id.et1) {
				ipEditText.et2.requestFocus();
			} else if (editText.getId() == R.id.et2) {
				ipEditText.et3.requestFocus();
			} else if (editText.getId() == R.id.et3) {
				ipEditText.et4.requestFocus();
			} 
		} else {
			if (!editText.getText().toString().equals("")) {
				// Assumes digits only: any other text, or more digits than an int holds, makes
				// parseInt throw NumberFormatException. "300" becomes "255".
				if (Integer.parseInt(editText.getText().toString()) > 255) {
					editText.setText("255");
				}

				// A single character such as "0" is kept; longer text is rewritten when parsing
				// changes its length, so "05" becomes "5".
				if (editText.getText().toString().length()!=1) {// 段开头为0
					if (editText.getId() == R.id.et1) {// 段开头为0
						if (String.valueOf(
								Integer.parseInt(ipEditText.et1.getText()
										.toString())).length() != ipEditText.et1
								.getText().toString().length()) {
							ipEditText.et1.setText(""
									+ Integer.parseInt(ipEditText.et1.getText()
											.toString()));
						}
					} else if (editText.getId() == R.id.et2) {
						if (String.valueOf(
								Integer.parseInt(ipEditText.et2.getText()
										.toString())).length() != ipEditText.et2
								.getText().toString().length()) {
							ipEditText.et2.setText(""
									+ Integer.parseInt(ipEditText.et2.getText()
											.toString()));
						}
					} else if (editText.getId() == R.id.et3) {
						if (String.valueOf(
								Integer.parseInt(ipEditText.et3.getText()
										.toString())).length() != ipEditText.et3
								.getText().toString().length()) {
							ipEditText.et3.setText(""
									+ Integer.parseInt(ipEditText.et3.getText()
											.toString()));
						}
					} else if (editText.getId() == R.id.et4) {
						if (String.valueOf(
								Integer.parseInt(ipEditText.et4.getText()
										.toString())).length() != ipEditText.et4
								.getText().toString().length()) {
							ipEditText.et4.setText(""
									+ Integer.parseInt(ipEditText.et4.getText()
											.toString()));
						}
					}
				}
				// A full three-digit octet, such as "192", moves focus to the next field.
				if (editText.getText().toString().length() == 3) {
					if (editText.getId() == R.id.et1) {
						ipEditText.et2.requestFocus();
					} else if (editText.getId() == R.id.et2) {
						ipEditText.et3.requestFocus();
					} else if (editText.getId() == R.id.et3) {
						ipEditText.et4.requestFocus();
					} 
				}
			}
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		// Logs the text before every change.
		Log.e("VncCanvas", s.toString());
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

}
