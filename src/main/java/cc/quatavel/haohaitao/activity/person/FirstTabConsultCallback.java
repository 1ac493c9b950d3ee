/*
 * Merges pages of replied consults into PurchaseConsultingActivity.repliedItems after
 * FirstTabRefreshListener has set repliedPage and started a request. Both outcomes end the
 * pull-down and pull-up indicators. A page 1 result replaces the list, later pages are appended,
 * and pull-to-load stays enabled only while the server reports more items.
 */
package cc.quatavel.haohaitao.activity.person;

import cc.quatavel.haohaitao.define.ConsultList;

import com.androidquery.callback.AjaxStatus;
import com.obsatia.mylibrary.net.NetCallback;

import java.util.ArrayList;

class FirstTabConsultCallback implements NetCallback {
    final PurchaseConsultingActivity activity;

    FirstTabConsultCallback(PurchaseConsultingActivity purchaseconsultingactivity) {
        activity = purchaseconsultingactivity;
    }

    public boolean onListLoadFailed(String s, ConsultList consultlist, AjaxStatus ajaxstatus) {
        activity.repliedListView.onPullDownRefreshComplete();
        activity.repliedListView.onPullUpRefreshComplete();
        // A failed pull-up gives its page back, so the next pull-up asks for it again.
        if (activity.repliedPage > 1)
            activity.repliedPage--;
        return false;
    }

    public boolean onListLoaded(String s, ConsultList consultlist, AjaxStatus ajaxstatus) {
        activity.repliedListView.onPullDownRefreshComplete();
        activity.repliedListView.onPullUpRefreshComplete();
        // More pages exist only while totalCount > page × pageSize. For example, 25 items at page
        // 3 with size 10 gives 25 <= 30, so loading more is turned off.
        if (consultlist.getTotalCount() <= consultlist.getPage() * consultlist.getPageSize()) {
            activity.repliedListView.setPullLoadEnabled(false);
        } else {
            activity.repliedListView.setPullLoadEnabled(true);
        }
        // size is the row count before appending, so setSelection lands on the first new row. It
        // becomes 0 when page 1 rebuilds the list.
        int size = activity.repliedItems.size();
        if (consultlist.getPage() == 1) {
            activity.repliedItems = new ArrayList();
            size = 0;
        }
        for (int i = 0; i < consultlist.getConsultArray().length; i++) {
            activity.repliedItems.add(consultlist.getConsultArray()[i]);
        }

        activity.repliedList.setSelection(size);
        activity.updateRepliedEmptyState();
        return false;
    }

    public boolean failure(String s, Object obj, AjaxStatus ajaxstatus) {
        return onListLoadFailed(s, (ConsultList) obj, ajaxstatus);
    }

    public boolean success(String s, Object obj, AjaxStatus ajaxstatus) {
        return onListLoaded(s, (ConsultList) obj, ajaxstatus);
    }
}
