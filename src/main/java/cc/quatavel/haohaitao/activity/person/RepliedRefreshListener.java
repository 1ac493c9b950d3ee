package cc.quatavel.haohaitao.activity.person;

import com.obsatia.mylibrary.widget.pullrefresh.PullToRefreshBase;

/**
 * Maps pull gestures on the replied list to requests. Pulling down sets pageIndex to 1 and reloads
 * everything, and pulling up adds one to pageIndex and fetches that page to append.
 */
class RepliedRefreshListener implements PullToRefreshBase.OnRefreshListener {
    final RepliedConsultFragment fragment;

    RepliedRefreshListener(RepliedConsultFragment repliedconsultfragment) {
        fragment = repliedconsultfragment;
    }

    public void onPullDownToRefresh(PullToRefreshBase pulltorefreshbase) {
        fragment.pageIndex = 1;
        fragment.loadRepliedConsults();
    }

    public void onPullUpToRefresh(PullToRefreshBase pulltorefreshbase) {
        fragment.pageIndex = 1 + fragment.pageIndex;
        fragment.loadRepliedConsults();
    }
}
