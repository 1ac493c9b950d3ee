/*
 * Date dialog that shows a CustomDatePicker, formats the picked day as yyyy-MM-dd and turns it
 * back into epoch milliseconds for range checks. init must be called first, because it builds the
 * layout, finds the picker and creates the change listener that setSelectedTime passes on.
 * DateConfirmListener reads the package-visible bounds and messages when confirm is pressed.
 */
package cc.quatavel.haohaitao.popup;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.widget.Button;
import android.widget.DatePicker;

import cc.quatavel.haohaitao.R;

import com.obsatia.mylibrary.dialog.BaseDialog;
import com.obsatia.mylibrary.widget.time.CustomDatePicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateSelectDialog extends BaseDialog {

	String minMessage;
	String maxMessage;
	private DatePicker.OnDateChangedListener dateChangedListener;
	private CustomDatePicker datePicker;
	private Context context;
	
	@SuppressLint("SimpleDateFormat")
	SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
	/**
	 * A value of -1 means there is no lower or upper bound; any other value is compared with
	 * getTimeMillis.
	 */
	long minTime = -1;
	long maxTime = -1;

	public String getDateText() {
		int year = datePicker.getYear();
		// The picker's month is zero-based, so 1 is added. Months and days below 10 get a leading
		// zero: month index 2 and day 7 give "-03-07".
		int month = datePicker.getMonth() + 1;
		int day = datePicker.getDayOfMonth();
		StringBuffer buffer = new StringBuffer(String.valueOf(year) + "-");
		if (month < 10) {
			buffer.append("0" + month + "-");
		} else {
			buffer.append(month + "-");
		}
		if (day < 10) {
			buffer.append("0" + day);
		} else {
			buffer.append(day);
		}
		return buffer.toString();
	}

	public void setSelectedTime(long time) {
		Calendar calender = Calendar.getInstance();
		calender.setTime(new Date(time));
		datePicker.init(calender.get(Calendar.YEAR),
				calender.get(Calendar.MONTH),
				calender.get(Calendar.DAY_OF_MONTH), dateChangedListener);
	}

	public void init(Context context) {
		this.context = context;
		headInit(context, R.layout.date_dlg);
		btnConfirm = (Button) view.findViewById(R.id.btn_confirm);
		btnCancel = (Button) view.findViewById(R.id.btn_cancel);
		datePicker = (CustomDatePicker) view.findViewById(R.id.dp_date);
		dateChangedListener = new DateChangedListener(this);
		bottomInit();
		btnConfirm.setOnClickListener(new DateConfirmListener(this,context));
		// A failure to set the divider is only printed, so the dialog still works without the
		// custom divider.
		try {
			setDivider(context.getResources().getDrawable(
					R.drawable.common_style));
		} catch (IllegalArgumentException e) {

			e.printStackTrace();
		} catch (Resources.NotFoundException e) {

			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}
	}

	public void setDivider(Drawable divider) throws IllegalAccessException {
		datePicker.setDivier(divider);
	}

	public long getTimeMillis() throws ParseException {
		// This parses the text from getDateText, so the result is midnight of the picked day in
		// the default time zone.
		return dateFormat.parse(getDateText()).getTime();
	}

	
}
