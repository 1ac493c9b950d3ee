/*
 * Runs on the count field's text changes: before a change it records the old count into the owner,
 * and after it stores the parsed count as the owner's value and calls refreshButtons.
 */
package cc.quatavel.haohaitao.widget;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps CarHorizontalAddSub's numbers in step with its text field: nowValue is the count shown
 * before each change (CarDelayThread reports it as the old value), and a typed count becomes the
 * value, so the +/- buttons follow it.
 */
class ValueWatcher implements TextWatcher {
	final CarHorizontalAddSub owner;

	ValueWatcher(CarHorizontalAddSub owner) {
		this.owner = owner;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		// A list rebinding the same count leaves the count before the last change as it was.
		if (toCount(s) != owner.value) {
			owner.nowValue = toCount(s);
		}
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Empty or non-numeric text stores 0, and surrounding spaces are trimmed, so a cleared
		// field gives 0 and " 5 " gives 5.
		owner.value = toCount(s);
		owner.refreshButtons();
	}

	/** An empty or non-numeric text counts as 0. */
	private int toCount(CharSequence s) {
		try {
			return Integer.parseInt(s.toString().trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}
}
