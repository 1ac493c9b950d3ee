/*
 * Receives one page of after-sale records for the progress list. On success it ends both refresh
 * indicators, turns paging on or off, replaces the rows for page 1 or appends later pages, and
 * keeps the scroll position. On failure it ends the indicators and steps back the activity's page
 * counter.
 */
package cc.quatavel.haohaitao.activity.aftersale;

import cc.quatavel.haohaitao.define.AfterSalesList;

import com.androidquery.callback.AjaxStatus;
import com.obsatia.mylibrary.net.NetCallback;

class AftersaleListCallback implements NetCallback
{
    final AftersaleProgressAcitivty activity;

    AftersaleListCallback(AftersaleProgressAcitivty acitivty)
    {
        activity = acitivty;
    }

    public boolean handleListSuccess(String url, AfterSalesList data, AjaxStatus status)
    {
        activity.listView.onPullDownRefreshComplete();
        activity.listView.onPullUpRefreshComplete();
        // Example: with 25 records, page 3 and page size 10, 25 <= 30, so pull-up loading is
        // turned off. On page 2, 25 > 20 keeps it on.
        if (data.getTotalCount() <= data.getPage() * data.getPageSize())
            activity.listView.setPullLoadEnabled(false);
        else
            activity.listView.setPullLoadEnabled(true);
        // Saves the current position so that appending a page does not jump the list to the top.
        // Page 1 resets it to 0 because the old rows are cleared.
        int selectedItem = activity.listWidget.getSelectedItemPosition();
        if (data.getPage() == 1)
        {
            activity.progressList.clear();
            selectedItem = 0;
        }
        for (int i = 0; i < data.getAfterSalesArray().length; i++)
            activity.progressList.add(data.getAfterSalesArray()[i]);
        activity.progressAdapter.notifyDataSetChanged();
        activity.listWidget.setSelection(selectedItem);
        return false;
    }

    public boolean handleListFailure(String url, AfterSalesList data, AjaxStatus status)
    {
        activity.listView.onPullDownRefreshComplete();
        activity.listView.onPullUpRefreshComplete();
        // A failed pull-up gives its page back, so the next pull-up asks for it again.
        if (activity.page > 1)
            activity.page--;
        return false;
    }

    @Override
    public boolean failure(String url, Object data, AjaxStatus status)
    {
        return handleListFailure(url, (AfterSalesList) data, status);
    }

    @Override
    public boolean success(String url, Object data, AjaxStatus status)
    {
        return handleListSuccess(url, (AfterSalesList) data, status);
    }
}
