/*
 * Receives pages of favorite activity goods for CollectionActivity and merges them into
 * activityItems and activityChecked, the data CollectionAdapter binds. A successful reply stops
 * the indicators, sets whether pull-up may load more, and replaces the data for page 1 or appends
 * otherwise. It then clears select-all, scrolls to the first new row and updates the empty state.
 * A failed reply keeps the rows and steps a pull-up's page back.
 */
package cc.quatavel.haohaitao.activity.person;

import cc.quatavel.haohaitao.define.GoodList;
import cc.quatavel.haohaitao.define.GoodsArray;

import com.androidquery.callback.AjaxStatus;
import com.obsatia.mylibrary.net.NetCallback;

import java.util.ArrayList;
import java.util.HashMap;

class GoodsCallback implements NetCallback<GoodList>{

	final CollectionActivity activity;
	
	GoodsCallback(CollectionActivity activity){
		this.activity = activity;
	}
	
	public boolean handleGoodsListLoaded(String token,GoodList result, AjaxStatus status) {
		
		activity.activityList.onPullDownRefreshComplete();
		activity.activityList.onPullUpRefreshComplete();

        // The last page is reached when page × pageSize is at least totalCount. E.g. an empty
        // result with totalCount 0 on page 1 turns pull-up off, and the list is emptied below.
        if (result.getTotalCount() <= result.getPage() * result.getPageSize()) {
            activity.activityList.setPullLoadEnabled(false);
        } else {
            activity.activityList.setPullLoadEnabled(true);
        }
        
        // The count before appending is the index of the first new row for setSelection; page 1
        // sets it to 0.
        int appendCount = activity.activityItems.size();
        if(result.getPage()==1){
        	// New collections replace the old ones, so no item or check state from an earlier load
        	// survives a page-1 reply.
        	activity.activityItems = new ArrayList<GoodsArray>();
        	activity.activityChecked = new HashMap<String,Boolean>();
        	appendCount = 0;
        }
        
        GoodsArray goods = null;
		for (int i = 0; i < result.getGoodsArray().length; i++) {
			goods = result.getGoodsArray()[i];
			activity.activityItems.add(goods);
			// Every row the adapter binds needs an entry here, since it unboxes this value; each
			// new item gets false.
			activity.activityChecked.put(goods.getFavoriteId(), false);
		}
		
		activity.activityAdapter.notifyDataSetChanged();

		activity.selectAllBox.setChecked(false);
		// The appended rows are all unchecked, so select-all is cleared along with the header box.
		activity.activityAllChecked = false;
		activity.activityListView.setSelection(appendCount);
		activity.updateHistoryEmptyState();
		
		return false;
	}
	
    /**
     * On failure the list keeps its rows. The indicators stop, and a failed pull-up's page is
     * given back.
     */
    public boolean handleGoodsListFailed(String token,GoodList result, AjaxStatus status) {
    	activity.activityList.onPullDownRefreshComplete();
        activity.activityList.onPullUpRefreshComplete();
        // A failed pull-up gives its page back, so the next pull-up asks for it again.
        if (activity.activityPage > 1)
            activity.activityPage--;
    	return false;
	}

    @Override
    public boolean failure(String token,GoodList result, AjaxStatus status) {
    	return handleGoodsListFailed(token, result, status);
    }

    @Override
    public boolean success(String token,GoodList result, AjaxStatus status) {
    	return handleGoodsListLoaded(token, result, status);
    }
}
