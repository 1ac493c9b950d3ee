/*
 * Receives pages of favorite stores for CollectionActivity's store tab and merges them into
 * storeItems and storeChecked. A successful reply stops both indicators, sets whether pull-up may
 * load more, and starts over for page 1 or appends otherwise. It then refreshes the adapter,
 * clears select-all and scrolls to the first new store. A failed reply keeps the shown stores and
 * steps a pull-up's page back.
 */
package cc.quatavel.haohaitao.activity.person;

import cc.quatavel.haohaitao.define.FavoriteStore;
import cc.quatavel.haohaitao.define.FavoriteStoreList;

import com.androidquery.callback.AjaxStatus;
import com.obsatia.mylibrary.net.NetCallback;

import java.util.ArrayList;
import java.util.HashMap;

class FavoriteStoreCallback implements NetCallback<FavoriteStoreList> {
	
	final CollectionActivity activity;
	
	FavoriteStoreCallback(CollectionActivity activity){
		this.activity = activity;
	}

	public boolean handleStoresLoaded(String token,FavoriteStoreList result, AjaxStatus status) {

		activity.storeList.onPullDownRefreshComplete();
        activity.storeList.onPullUpRefreshComplete();

        // Pull-up turns off once page × pageSize is at least totalCount. E.g. totalCount 40 and
        // pageSize 20: page 1 gives 20 < 40, so more can load; page 2 gives exactly 40, so it
        // turns off.
        if (result.getTotalCount() <= result.getPage() * result.getPageSize()) {
            activity.storeList.setPullLoadEnabled(false);
        } else {
            activity.storeList.setPullLoadEnabled(true);
        }
        
        // The previous size is where new stores begin, so setSelection lands on the first added
        // row; for page 1 it is 0.
        int appendCount = activity.storeItems.size();
        if(result.getPage()==1){
        	// Assigning new collections throws away all earlier stores and check states instead of
        	// merging into them.
        	activity.storeItems = new ArrayList<FavoriteStore>();
        	activity.storeChecked = new HashMap<String,Boolean>();
        	appendCount = 0;
        }
        
        FavoriteStore store = null;
		for (int i = 0; i < result.getStoreArray().length; i++) {
			store = result.getStoreArray()[i];
			activity.storeItems.add(store);
			// Each store is added unchecked, keyed by favorite id; a repeated id appends a second
			// row but keeps one map entry.
			activity.storeChecked.put(store.getFavoriteId(), false);
		}
		
		activity.storeAdapter.notifyDataSetChanged();
		// The new stores are unchecked, so the header box and storeAllChecked are reset to false.
		activity.selectAllBox.setChecked(false);
		activity.storeAllChecked = false;
		activity.storeListView.setSelection(appendCount);
		activity.updateStoreEmptyState();
		
		return false;
	}
	
    /**
     * On failure the current stores stay shown. The indicators are stopped, and a failed pull-up's
     * page is given back.
     */
    public boolean handleStoresFailed(String token,FavoriteStoreList result, AjaxStatus status) {
    	activity.storeList.onPullDownRefreshComplete();
        activity.storeList.onPullUpRefreshComplete();
        // A failed pull-up gives its page back, so the next pull-up asks for it again.
        if (activity.storePage > 1)
            activity.storePage--;
    	return false;
	}

    @Override
    public boolean failure(String token,FavoriteStoreList result, AjaxStatus status) {
    	return handleStoresFailed(token, result, status);
    }

    @Override
    public boolean success(String token,FavoriteStoreList result, AjaxStatus status) {
    	return handleStoresLoaded(token, result, status);
    }
}
