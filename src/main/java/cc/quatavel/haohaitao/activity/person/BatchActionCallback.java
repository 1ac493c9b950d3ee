/*
 * Handles the server reply to a batch action on CollectionActivity's favorites. It closes the
 * progress dialog and shows the returned message. It then tests the three tab radios in order, and
 * for the first one checked it resets that tab's page to 1, clears its select-all flag and starts
 * a pull-down refresh. The header select-all box is unchecked in every case.
 */
package cc.quatavel.haohaitao.activity.person;

import cc.quatavel.haohaitao.define.GenralParam;

import com.androidquery.callback.AjaxStatus;
import com.obsatia.mylibrary.net.NetSuccessCallback;

class BatchActionCallback extends NetSuccessCallback<GenralParam>{
	
	final CollectionActivity activity; 
	
	BatchActionCallback(CollectionActivity activity){
		this.activity = activity;
	}
	
	public boolean handleBatchResult(String url, GenralParam json, AjaxStatus status) {
	    	
		activity.progressDialogDissmiss();
    	activity.showShortToast(json.getMessage());
    	// If no radio is checked, no list is reloaded, but the select-all box below is still
    	// cleared.
    	if(activity.goodsRadio.isChecked()){
    		// Page 1 makes the list callback discard the old items and check map rather than
    		// append to them.
    		activity.goodsPage = 1;
    		activity.goodsAllChecked = false;
        	activity.goodsList.doPullRefreshing(true, 500);
    	}else if(activity.storeRadio.isChecked()){
    		activity.storePage = 1;
    		activity.storeAllChecked = false;
        	activity.storeList.doPullRefreshing(true, 500);
    	}else if(activity.historyRadio.isChecked()){
    		activity.activityAllChecked = false;
        	activity.activityPage = 1;
        	activity.activityList.doPullRefreshing(true, 500);
    	}
    	activity.selectAllBox.setChecked(false);
	    return false;
    }

	@Override
	public boolean success(String url, GenralParam json, AjaxStatus status) {
		return handleBatchResult(url, json, status);
	}
}
