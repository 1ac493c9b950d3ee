/*
 * Handles replies to the store search. On success it stops both refresh indicators and decides
 * whether pull-up loading stays on. It then appends the page's stores, starting a fresh list when
 * page 1 arrives, and scrolls to the first new row. On failure it stops the indicators and rolls
 * the page number back.
 */
package cc.quatavel.haohaitao.activity.store;

import cc.quatavel.haohaitao.define.StoreList;

import com.androidquery.callback.AjaxStatus;
import com.obsatia.mylibrary.net.NetCallback;

import java.util.ArrayList;

class StoreListCallback implements NetCallback {
    final StoreListActivity activity;
    StoreListCallback(StoreListActivity storelistactivity) {
        super();
        activity = storelistactivity;
    }

    public boolean onStoresLoaded(String s, StoreList storelist, AjaxStatus ajaxstatus) {
        activity.pullList.onPullDownRefreshComplete();
        activity.pullList.onPullUpRefreshComplete();
        // Loading turns off once this page reaches the total: total 20 at page 2 with size 10
        // gives 20 <= 20, so no more pull-ups, while a total of 21 keeps it on.
        if(storelist.getTotalCount()<=storelist.getPage()*storelist.getPageSize()){
            activity.pullList.setPullLoadEnabled(false);
        }else{
            activity.pullList.setPullLoadEnabled(true);
        }
        // p is the index of the first new row, so the list scrolls to the start of the appended
        // page, e.g. 10 existing items put page 2's first store at index 10; page 1 resets it to
        // 0.
        int p = activity.storeItems.size();
        if(storelist.getPage() == 1){
            // A new list is assigned rather than the old one cleared, so any holder of the old
            // list stops seeing updates.
            activity.storeItems = new ArrayList<>();
            p = 0;
        }
        for(int i = 0;i<storelist.getStoreArray().length;i++){
            activity.storeItems.add(storelist.getStoreArray()[i]);
        }
        activity.adapter.notifyDataSetChanged();
        activity.listView.setSelection(p);
        return false;
    }

    /**
     * On failure the refresh indicators are stopped and a failed pull-up gives its page back; the
     * current items stay as they were.
     */
    public boolean onStoresLoadFailed(String s, StoreList storelist, AjaxStatus ajaxstatus) {
        activity.pullList.onPullDownRefreshComplete();
        activity.pullList.onPullUpRefreshComplete();
        // A failed pull-up gives its page back, so the next pull-up asks for it again.
        if (activity.page > 1)
            activity.page--;
        return false;
    }

    @Override
    public boolean failure(String s, Object obj, AjaxStatus ajaxstatus) {
        return onStoresLoadFailed(s, (StoreList)obj, ajaxstatus);
    }

    @Override
    public boolean success(String s, Object obj, AjaxStatus ajaxstatus) {
        return onStoresLoaded(s, (StoreList)obj, ajaxstatus);
    }
}
