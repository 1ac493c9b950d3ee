/*
 * Handles the list response for CollectionActivity2. A successful page ends both refresh
 * indicators and turns pull-up on only while more items remain. It then replaces the goods list
 * and selection map on page one or appends to them on later pages, marks each new item unchecked,
 * clears select-all, scrolls to the first new row and updates the empty view.
 */
package cc.quatavel.haohaitao.activity.person;

import cc.quatavel.haohaitao.define.GoodList;
import cc.quatavel.haohaitao.define.GoodsArray;

import com.androidquery.callback.AjaxStatus;
import com.obsatia.mylibrary.net.NetCallback;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 加载列表回调
 */
class GoodsListCallback implements NetCallback {    
    
    final CollectionActivity2 host;

    GoodsListCallback(CollectionActivity2 host) {
        this.host = host;
    }
    
    public boolean onGoodListSuccess(String url, GoodList json, AjaxStatus status) {
        
        host.pullListView.onPullDownRefreshComplete();
        host.pullListView.onPullUpRefreshComplete();
        
        // This is the same paging rule as the favorites list. A total of 12 on page 2 with size 10
        // gives 12 <= 20, so pull-up loading is turned off.
        if (json.getTotalCount() <= json.getPage() * json.getPageSize()) {
            host.pullListView.setPullLoadEnabled(false);
        } else {
            host.pullListView.setPullLoadEnabled(true);
        }
        
        // This is captured before appending so that setSelection lands on the first row of the new
        // page; for example, 10 existing rows before page 2 scroll the list to index 10.
        int curSize = host.goods.size();
        
        // 如果是第一页，把记录清掉
        if (json.getPage() == 1) {
            // Replacing the collections instead of clearing them also drops the earlier selections
            // along with the rows.
            host.goods = new ArrayList<GoodsArray>();
            host.checkedStates = new HashMap<String, Boolean>();
            curSize = 0;
        }
        
        for (int i = 0; i < json.getGoodsArray().length; i++) {
            host.goods.add(json.getGoodsArray()[i]);
            // Each new item gets an unchecked entry, which the adapter needs when it unboxes a
            // row's checkbox state.
            host.checkedStates.put(json.getGoodsArray()[i].getFavoriteId(), false);
        }
        host.adapter.notifyDataSetChanged();
        host.selectAllBox.setChecked(false);
        host.allChecked = false;
        
        // 滚动到当前最前面一条
        host.goodsListView.setSelection(curSize);
        host.refreshEmptyView();
        
        return false;
    }

    /**
     * The refresh indicators are ended and a failed pull-up's page is given back; the list keeps
     * its rows.
     */
    public boolean onGoodListFailure(String url, GoodList json, AjaxStatus status) {

        host.pullListView.onPullDownRefreshComplete();
        host.pullListView.onPullUpRefreshComplete();
        // A failed pull-up gives its page back, so the next pull-up asks for it again.
        if (host.page > 1)
            host.page--;
        return false;
    }
    
    @Override
    public boolean success(String url, Object json, AjaxStatus status) {
        return onGoodListSuccess(url, (GoodList) json, status);
    }
    
    @Override
    public boolean failure(String url, Object json, AjaxStatus status) {
        return onGoodListFailure(url, (GoodList) json, status);
    }
}
