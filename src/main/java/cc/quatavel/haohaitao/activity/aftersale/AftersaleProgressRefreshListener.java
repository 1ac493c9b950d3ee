/*
 * Paging for the after-sale progress list. The listener changes the activity's shared page counter
 * and then calls loadProgress, in the same way as the order list.
 */
package cc.quatavel.haohaitao.activity.aftersale;

import com.obsatia.mylibrary.widget.pullrefresh.PullToRefreshBase;

/**
 * Pull-down reloads the progress list from page 1, and pull-up asks for the next page.
 */
class AftersaleProgressRefreshListener implements PullToRefreshBase.OnRefreshListener
{
    final AftersaleProgressAcitivty activity;

    AftersaleProgressRefreshListener(AftersaleProgressAcitivty activity)
    {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView)
    {
        activity.page = 1;
        activity.loadProgress();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView)
    {
        // Pull-up advances the page by one before the load, so the new page number is set before
        // loadProgress is called.
        activity.page += 1;
        activity.loadProgress();
    }
}
