/*
 * Confirm-button handler for DateSelectDialog. It checks the picked day against the dialog's
 * optional bounds and shows the matching toast if the day is out of range; otherwise it runs the
 * confirm callback.
 */
package cc.quatavel.haohaitao.popup;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import java.text.ParseException;

class DateConfirmListener implements View.OnClickListener {
	final DateSelectDialog dialog;
	private final Context context;

	DateConfirmListener(DateSelectDialog dialog, Context context) {
		this.dialog = dialog;
		this.context = context;
	}

	@Override
	public void onClick(View v) {
		try {
			// A bound of -1 is unset. The picked value is midnight of the chosen day, taken from
			// getTimeMillis.
			if (dialog.minTime != -1
					&& dialog.minTime > dialog.getTimeMillis()) {
				Toast.makeText(context, dialog.minMessage, Toast.LENGTH_SHORT)
						.show();
				return;
			}
			if (dialog.maxTime != -1
					&& dialog.maxTime < dialog.getTimeMillis()) {
				Toast.makeText(context, dialog.maxMessage, Toast.LENGTH_SHORT)
						.show();
				return;
			}
		} catch (ParseException e) {
			// If parsing fails, the range checks are skipped and the callback still runs.
			e.printStackTrace();
		}
		if (dialog.confirmCallbcak != null) {
			dialog.confirmCallbcak.callback();
		}
	}
}
