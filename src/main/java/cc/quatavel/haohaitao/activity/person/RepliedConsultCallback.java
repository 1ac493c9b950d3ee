/*
 * Merges pages of replied consults into RepliedConsultFragment, with RepliedRefreshListener
 * choosing pageIndex before each request. Every outcome ends both pull indicators. A success
 * replaces consultList on page 1 or appends on later pages, then notifies the adapter, scrolls to
 * the first new row and updates the empty view.
 */
package cc.quatavel.haohaitao.activity.person;

import cc.quatavel.haohaitao.define.ConsultList;

import com.androidquery.callback.AjaxStatus;
import com.obsatia.mylibrary.net.NetCallback;

import java.util.ArrayList;

class RepliedConsultCallback implements NetCallback {
    final RepliedConsultFragment fragment;

    RepliedConsultCallback(RepliedConsultFragment repliedconsultfragment) {
        fragment = repliedconsultfragment;
    }

    public boolean onListLoadFailed(String s, ConsultList consultlist, AjaxStatus ajaxstatus) {
        fragment.refreshList.onPullDownRefreshComplete();
        fragment.refreshList.onPullUpRefreshComplete();
        // A failed pull-up gives its page back, so the next pull-up asks for it again.
        if (fragment.pageIndex > 1)
            fragment.pageIndex--;
        return false;
    }

    public boolean onListLoaded(String s, ConsultList consultlist, AjaxStatus ajaxstatus) {
        fragment.refreshList.onPullDownRefreshComplete();
        fragment.refreshList.onPullUpRefreshComplete();
        // Loading more stays enabled only while totalCount > page × pageSize. For example, 23
        // items at page 2 with size 10 gives 23 > 20, so page 3 can still be pulled.
        if (consultlist.getTotalCount() <= consultlist.getPage() * consultlist.getPageSize()) {
            fragment.refreshList.setPullLoadEnabled(false);
        } else {
            fragment.refreshList.setPullLoadEnabled(true);
        }
        // size is taken before the append so setSelection lands on the first newly added row. On
        // page 1 it is 0 because the list is rebuilt.
        int size = fragment.consultList.size();
        if (consultlist.getPage() == 1) {
            fragment.consultList = new ArrayList();
            size = 0;
        }
        for (int i = 0; i < consultlist.getConsultArray().length; i++) {
            fragment.consultList.add(consultlist.getConsultArray()[i]);
        }

        fragment.adapter.notifyDataSetChanged();
        fragment.listView.setSelection(size);
        fragment.updateEmptyView();
        return false;
    }

    public boolean failure(String s, Object obj, AjaxStatus ajaxstatus) {
        return onListLoadFailed(s, (ConsultList) obj, ajaxstatus);
    }

    public boolean success(String s, Object obj, AjaxStatus ajaxstatus) {
        return onListLoaded(s, (ConsultList) obj, ajaxstatus);
    }
}
