/*
 * Loads pages of point history into SourceAcivity for both pull-down and pull-up refresh. On
 * success it ends both refresh indicators, updates the total, decides whether more pages exist,
 * and either replaces or extends pointList. On failure it ends the indicators and moves the page
 * back.
 */
package cc.quatavel.haohaitao.activity.person;

import cc.quatavel.haohaitao.define.PointArray;
import cc.quatavel.haohaitao.define.PointHistory;

import com.androidquery.callback.AjaxStatus;
import com.obsatia.mylibrary.net.NetCallback;

import java.util.ArrayList;

class PointHistoryCallback implements NetCallback {
	final SourceAcivity activity;

	PointHistoryCallback(SourceAcivity activity) {
		this.activity = activity;
	}

	public boolean handleHistory(String url, PointHistory history,
			AjaxStatus status) {
		activity.refreshListView.onPullDownRefreshComplete();
		activity.refreshListView.onPullUpRefreshComplete();
		activity.sourceText.setText(history.getSumPoint());
		// Pull-up turns off once page*pageSize reaches totalCount. With 25 records and a page size
		// of 10, page 2 tests 25 <= 20, which is false, so pull-up stays on. Page 3 tests 25 <=
		// 30, which turns it off.
		if (history.getTotalCount() <= history.getPage()
				* history.getPageSize()) {
			activity.refreshListView.setPullLoadEnabled(false);
		} else {
			activity.refreshListView.setPullLoadEnabled(true);
		}
		int lastIndex = activity.pointList.size();
		// Page 1 starts a new list and selects row 0. A later page appends, so with 10 rows
		// already loaded the selection lands on index 10, the first new row.
		if (history.getPage() == 1) {
			activity.pointList = new ArrayList<PointArray>();
			lastIndex = 0;
		}
		for (int i = 0; i < history.getPointArray().length; i++) {
			activity.pointList.add(history.getPointArray()[i]);
		}
		activity.adapter.notifyDataSetChanged();
		activity.listView.setSelection(lastIndex);
		return false;
	}

	public boolean handleHistoryFailure(String url, PointHistory object,
			AjaxStatus status) {
		activity.refreshListView.onPullDownRefreshComplete();
		activity.refreshListView.onPullUpRefreshComplete();
		// A failed pull-up gives its page back, so the next pull-up asks for it again.
		if (activity.currentPage > 1)
			activity.currentPage--;
		return false;
	}

	@Override
	public boolean failure(String url, Object object, AjaxStatus status) {
		return handleHistoryFailure(url, (PointHistory) object, status);
	}

	@Override
	public boolean success(String url, Object object, AjaxStatus status) {
		return handleHistory(url, (PointHistory) object, status);
	}
}
