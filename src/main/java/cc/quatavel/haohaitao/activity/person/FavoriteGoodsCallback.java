/*
 * Receives pages of favorite goods for CollectionActivity's goods tab and merges them into
 * goodsItems and goodsChecked. On success it stops both refresh indicators and enables pull-up
 * only while items remain on the server. It replaces the list and map for page 1, appends for any
 * later page, and then scrolls to the first new row. On failure the loaded rows stay, and a
 * pull-up's page number is stepped back.
 */
package cc.quatavel.haohaitao.activity.person;

import cc.quatavel.haohaitao.define.FavoriteGoodList;
import cc.quatavel.haohaitao.define.GoodsArray;

import com.androidquery.callback.AjaxStatus;
import com.obsatia.mylibrary.net.NetCallback;

import java.util.ArrayList;
import java.util.HashMap;

class FavoriteGoodsCallback implements NetCallback<FavoriteGoodList> {
	
	final CollectionActivity activity;
	
	FavoriteGoodsCallback(CollectionActivity activity){
		this.activity = activity;
	}

	public boolean handleGoodsLoaded(String token,FavoriteGoodList result, AjaxStatus status) {
		activity.goodsList.onPullDownRefreshComplete();
        activity.goodsList.onPullUpRefreshComplete();

        // There are no more pages once page × pageSize reaches totalCount. E.g. with totalCount 25
        // and pageSize 10, page 2 gives 20 < 25, so pull-up stays on; page 3 gives 30 ≥ 25, so it
        // is turned off.
        if (result.getTotalCount() <= result.getPage() * result.getPageSize()) {
            activity.goodsList.setPullLoadEnabled(false);
        } else {
            activity.goodsList.setPullLoadEnabled(true);
        }
        
        // The old size is the index of the first appended row, so setSelection below scrolls to
        // it; page 1 resets this to 0 so the top is shown.
        int appendCount = activity.goodsItems.size();
        if(result.getPage()==1){
        	// New list and map objects are assigned rather than cleared, which drops every earlier
        	// item and stale check state.
        	activity.goodsItems = new ArrayList<GoodsArray>();
        	activity.goodsChecked = new HashMap<String,Boolean>();
        	appendCount = 0;
        }
        
        GoodsArray goods = null;
		for (int i = 0; i < result.getGoodsArray().length; i++) {
			goods = result.getGoodsArray()[i];
			activity.goodsItems.add(goods);
			// Each added item starts unchecked. A repeated favorite id is added to the list again
			// but shares a single map entry.
			activity.goodsChecked.put(goods.getFavoriteId(), false);
		}
		
		activity.goodsAdapter.notifyDataSetChanged();
		// All newly added rows are unchecked, so the select-all flag and box are cleared to match.
		activity.goodsAllChecked = false;
		activity.selectAllBox.setChecked(false);
		activity.goodsListView.setSelection(appendCount);
		activity.updateGoodsEmptyState();
		
		return false;
	}
	
    /**
     * On failure the existing items stay. The refresh indicators are stopped, and a failed pull-up's
     * page is given back.
     */
    public boolean handleGoodsFailed(String token,FavoriteGoodList result, AjaxStatus status) {
    	activity.goodsList.onPullDownRefreshComplete();
        activity.goodsList.onPullUpRefreshComplete();
        // A failed pull-up gives its page back, so the next pull-up asks for it again.
        if (activity.goodsPage > 1)
            activity.goodsPage--;
    	return false;
	}

    @Override
    public boolean failure(String token,FavoriteGoodList result, AjaxStatus status) {
    	return handleGoodsFailed(token, result, status);
    }

    @Override
    public boolean success(String token,FavoriteGoodList result, AjaxStatus status) {
    	return handleGoodsLoaded(token, result, status);
    }
}
