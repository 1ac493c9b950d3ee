/*
 * Fills the two logistics lines of the order detail screen from a Logistics reply. success and
 * failure cast the reply to Logistics and delegate to handleLogistics and handleLogisticsFailure.
 * Only the success path dismisses the progress dialog or writes to the views.
 */
package cc.quatavel.haohaitao.activity.order;

import cc.quatavel.haohaitao.R;
import cc.quatavel.haohaitao.define.Logistics;

import com.androidquery.callback.AjaxStatus;
import com.obsatia.mylibrary.net.NetCallback;

import java.text.SimpleDateFormat;
import java.util.Date;

class LogisticsLoadCallback implements NetCallback {
	final OrderDetailActivity activity;

	@Override
	public boolean failure(String url, Object result, AjaxStatus status) {
		return handleLogisticsFailure(url, ((Logistics) result), status);
	}

	@Override
	public boolean success(String url, Object result, AjaxStatus status) {
		return handleLogistics(url, ((Logistics) result), status);
	}

	LogisticsLoadCallback(OrderDetailActivity activity) {
		this.activity = activity;
	}

	/**
	 * Each line reads as the formatted time, a line break, then the entry's context text.
	 */
	public boolean handleLogistics(String url, Logistics data, AjaxStatus status) {
		activity.progressDialogDissmiss();
		// getTime() is taken as milliseconds since the epoch and formatted in the device's default
		// time zone.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		// Only the first two entries are shown, and the first is always green. An empty array
		// leaves both views unchanged.
		if (data.getDataArray().length == 1) {
			activity.logistics1View.setText(sdf.format(new Date(data.getDataArray()[0].getTime())) + "\n" + data.getDataArray()[0].getContext());
			activity.logistics1View.setTextColor(activity.getResources().getColor(R.color.common_style_green));
		}
		// With two or more entries, the first line is written as in the single-entry case. The
		// second line takes entry 1 and keeps whatever colour logistics2View already had.
		if (data.getDataArray().length > 1) {
			activity.logistics1View.setText(sdf.format(new Date(data.getDataArray()[0].getTime())) + "\n" + data.getDataArray()[0].getContext());
			activity.logistics1View.setTextColor(activity.getResources().getColor(R.color.common_style_green));
			activity.logistics2View.setText(sdf.format(new Date(data.getDataArray()[1].getTime())) + "\n" + data.getDataArray()[1].getContext());
		}
		return false;
	}

	/**
	 * Returns false without touching the views or the progress dialog.
	 */
	public boolean handleLogisticsFailure(String url, Logistics data, AjaxStatus status) {
		return false;
	}
}
