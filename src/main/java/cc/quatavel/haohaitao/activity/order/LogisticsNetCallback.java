/*
 * Receives the logistics lookup result for the logistics screen. On success it fills in the
 * carrier name and tracking number and stores the result on the activity. It then lists the
 * tracking entries, or shows the notice if there are none. On failure it shows the notice straight
 * away.
 */
package cc.quatavel.haohaitao.activity.order;

import android.view.View;

import cc.quatavel.haohaitao.define.Logistics;

import com.androidquery.callback.AjaxStatus;
import com.obsatia.mylibrary.net.NetCallback;

class LogisticsNetCallback implements NetCallback {
	final LogisticsActivity activity;

	LogisticsNetCallback(LogisticsActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean failure(String url, Object json, AjaxStatus status) {
		return onLogisticsFailed(url, (Logistics) json, status);
	}

	@Override
	public boolean success(String url, Object json, AjaxStatus status) {
		return onLogisticsLoaded(url, (Logistics) json, status);
	}

	public boolean onLogisticsLoaded(String url, Logistics logistics, AjaxStatus status) {
		activity.progressDialogDissmiss();
		activity.logisticsTypeView.setText(logistics.getCompanyName());
		activity.logisticsNoView.setText(logistics.getLogiNo());
		// Stored before the adapter is built, because the adapter is given only the activity.
		activity.logistics = logistics;
		// An empty entry array hides the list area and shows the notice, the same view state the
		// failure path sets.
		if (activity.logistics.getDataArray().length == 0) {
			activity.logisticsLayout.setVisibility(View.GONE);
			activity.noticeView.setVisibility(View.VISIBLE);
		} else {
			activity.logisticsList.setAdapter(
					new LogisticsAdapter(
							activity
					)
			);
		}
		return false;
	}

	public boolean onLogisticsFailed(String url, Logistics logistics, AjaxStatus status) {
		activity.logisticsLayout.setVisibility(View.GONE);
		activity.noticeView.setVisibility(View.VISIBLE);
		return false;
	}
}
