/*
 * Turns pull gestures on the pending-consult list into page requests. A pull down resets pageIndex
 * to 1 and reloads from the start, and a pull up increments pageIndex and loads the next page for
 * appending.
 */
package cc.quatavel.haohaitao.activity.person;

import com.obsatia.mylibrary.widget.pullrefresh.PullToRefreshBase;

class PendingRefreshListener implements PullToRefreshBase.OnRefreshListener {
    final PendingConsultFragment fragment;

    PendingRefreshListener(PendingConsultFragment pendingconsultfragment) {
        fragment = pendingconsultfragment;
    }

    public void onPullDownToRefresh(PullToRefreshBase pulltorefreshbase) {
        fragment.pageIndex = 1;
        fragment.loadPendingConsults();
    }

    public void onPullUpToRefresh(PullToRefreshBase pulltorefreshbase) {
        fragment.pageIndex = 1 + fragment.pageIndex;
        fragment.loadPendingConsults();
    }
}
