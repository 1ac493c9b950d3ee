/*
 * Network callback for the goods list. On success it ends the refresh, replaces the contents of
 * singleGroupItems with the response's goods array in order, and notifies the adapter. On failure
 * it only ends the refresh, so the old items stay.
 */
package cc.quatavel.haohaitao.activity.home;

import cc.quatavel.haohaitao.define.GoodList;

import com.androidquery.callback.AjaxStatus;
import com.obsatia.mylibrary.net.NetCallback;

class GoodListCallback implements NetCallback {
    final HomeFragment homeFragment;

    GoodListCallback(HomeFragment homeFragment){
        this.homeFragment=homeFragment;
    }

    public boolean onGoodsLoaded(String url, GoodList object, AjaxStatus status) {
        homeFragment.plv.onRefreshComplete();
        // Clearing first makes a reload replace the items rather than append to them; an empty
        // goods array leaves the list empty.
        homeFragment.singleGroupItems.clear();
        for (int i = 0; i < object.getGoodsArray().length; i++) {
            homeFragment.singleGroupItems.add(object.getGoodsArray()[i]);
        }
        homeFragment.singleGroupAdapter.notifyDataSetChanged();
        return false;
    }

    public boolean onGoodsFailed(String url, GoodList object, AjaxStatus status) {
        homeFragment.plv.onRefreshComplete();
        return false;
    }

    @Override
    public boolean failure(String url, Object object, AjaxStatus status) {
        return onGoodsFailed(url, (GoodList) object, status);
    }

    @Override
    public boolean success(String url, Object object, AjaxStatus status) {
        return onGoodsLoaded(url, (GoodList) object, status);
    }

}
