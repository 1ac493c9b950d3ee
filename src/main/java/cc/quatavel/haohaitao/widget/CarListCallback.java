/*
 * Handles the cart list response. Either outcome ends both pull-to-refresh indicators. On success
 * the returned page of stores is merged into the cart view's storeList, the adapter is rebound and
 * notified, groups are expanded, and the cart UI is refreshed before the scroll position is
 * restored.
 */
package cc.quatavel.haohaitao.widget;

import cc.quatavel.haohaitao.define.CarList;

import com.androidquery.callback.AjaxStatus;
import com.obsatia.mylibrary.net.NetCallback;

class CarListCallback implements NetCallback {
    final CartView fragment;

    CarListCallback(CartView fragment) {
	this.fragment = fragment;
    }

    @Override
    public boolean failure(String url, Object json, AjaxStatus status) {
	return this.onCarListFailed(url, (CarList) json, status);
    }

    @Override
    public boolean success(String url, Object json, AjaxStatus status) {
	return this.onCarListLoaded(url, (CarList) json, status);
    }

    public boolean onCarListLoaded(String url, CarList json, AjaxStatus status) {

	this.fragment.refreshView.onPullDownRefreshComplete();
	this.fragment.refreshView.onPullUpRefreshComplete();

	int pos = this.fragment.listView.getSelectedItemPosition();

	// Page 1 replaces the list: the old stores are cleared, initSelectStatus runs on the response
	// before its stores are added, and the list scrolls to the top. Later pages append to the list
	// and keep the position read above.
	if (json.getPage() == 1) {
	    this.fragment.storeList.clear();
	    json.initSelectStatus();
	    pos = 0;
	}

	for (int i = 0; i < json.getStoreArray().length; i++) {
	    this.fragment.storeList.add(json.getStoreArray()[i]);
	}

	this.fragment.listView.setAdapter(this.fragment.adapter);
	this.fragment.adapter.notifyDataSetChanged();
	// Expands every group in the list, including the stores appended by this page. With 3 stores
	// already loaded and 2 new ones, groups 0 to 4 are expanded.
	for (int i = 0; i < this.fragment.storeList.size(); i++) {
	    this.fragment.listView.expandGroup(i);
	}

	this.fragment.refreshUi();
	this.fragment.listView.setSelection(pos);
	return false;
    }

    /**
     * On failure storeList is left as it was; only the refresh indicators are stopped.
     */
    public boolean onCarListFailed(String url, CarList json, AjaxStatus status) {
	this.fragment.refreshView.onPullDownRefreshComplete();
	this.fragment.refreshView.onPullUpRefreshComplete();
	return false;
    }
}
