/*
 * Saves the birthday dialog's date text through saveProfile as its second argument, leaving the
 * other three arguments null.
 */
package cc.quatavel.haohaitao.activity.person;

import com.obsatia.mylibrary.dialog.DialogCallback;

class SexDialogCallback implements DialogCallback {
        
	final PersonActivity activity;

	SexDialogCallback(PersonActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean callback() {
		activity.saveProfile(null, activity.birthdayDialog.getDateText(),
				null, null);
		return false;
	}
}
