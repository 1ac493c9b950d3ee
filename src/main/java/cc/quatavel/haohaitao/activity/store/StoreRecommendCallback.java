package cc.quatavel.haohaitao.activity.store;

import cc.quatavel.haohaitao.define.FeatureStore;

import com.androidquery.callback.AjaxStatus;
import com.obsatia.mylibrary.net.NetCallback;

/**
 * Merges one page of featured stores into the activity's featureItems.
 */
class StoreRecommendCallback implements NetCallback {

	final StoreRecommendListActivity activity;

	StoreRecommendCallback(StoreRecommendListActivity activity) {
		this.activity = activity;
	}

	public boolean onStoreLoaded(String url, FeatureStore object,
			AjaxStatus status) {
		// Both indicators are stopped because either pull direction may have started this request.
		activity.pullList.onPullDownRefreshComplete();
		activity.pullList.onPullUpRefreshComplete();
		// Loading more is disabled once page × pageSize covers totalCount. With totalCount 25,
		// page 3 and pageSize 10, 30 ≥ 25, so no more pages.
		if (object.getTotalCount() <= object.getPage() * object.getPageSize())
			activity.pullList.setPullLoadEnabled(false);
		else
			activity.pullList.setPullLoadEnabled(true);
		int pre = activity.featureItems.size();
		// Page 1 replaces the list. Later pages append, and pre marks the first new row.
		if (object.getPage() == 1) {
			pre = 0;
			activity.featureItems.clear();
		}
		for (int i = 0; i < object.getFeatureStoreArray().length; i++)
			activity.featureItems.add(object.getFeatureStoreArray()[i]);
		activity.adapter.notifyDataSetChanged();
		// After page 1 the list goes to the top. Otherwise the first newly added row is selected.
		if (pre == 0) {
			activity.listView.scrollTo(0, 0);
		} else {
			activity.listView.setSelection(pre);
		}
		return false;
	}

	/**
	 * On failure the indicators stop and a failed pull-up gives its page back; the loaded list
	 * stays as it is.
	 */
	public boolean onStoreLoadFailed(String url, FeatureStore object,
			AjaxStatus status) {
		activity.pullList.onPullDownRefreshComplete();
		activity.pullList.onPullUpRefreshComplete();
		// A failed pull-up gives its page back, so the next pull-up asks for it again.
		if (activity.page > 1)
			activity.page--;
		return false;
	}

	@Override
	public boolean failure(String url, Object object, AjaxStatus status) {
		return onStoreLoadFailed(url, (FeatureStore) object, status);
	}

	@Override
	public boolean success(String url, Object object, AjaxStatus status) {
		return onStoreLoaded(url, (FeatureStore) object, status);
	}

}
