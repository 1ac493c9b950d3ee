/*
 * Date-change listener tied to a DateSelectDialog and handed to the picker by setSelectedTime; it
 * takes no action when the date changes.
 */
package cc.quatavel.haohaitao.popup;

import android.widget.DatePicker;

class DateChangedListener implements DatePicker.OnDateChangedListener{
	final DateSelectDialog dialog;
	DateChangedListener(DateSelectDialog dialog) {
		this.dialog=dialog;
	}
	
	@Override
	public void onDateChanged(DatePicker view, int year, int monthOfYear,
			int dayOfMonth) {
	}
}
