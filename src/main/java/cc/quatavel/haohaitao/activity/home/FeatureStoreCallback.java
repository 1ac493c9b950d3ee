/*
 * Network callback for the featured store list. Both success and failure end the pull-to-refresh
 * animation. Only success stores the result on the fragment and refreshes the store adapter, so a
 * failed request keeps the old store on screen.
 */
package cc.quatavel.haohaitao.activity.home;

import cc.quatavel.haohaitao.define.FeatureStore;

import com.androidquery.callback.AjaxStatus;
import com.obsatia.mylibrary.net.NetCallback;

class FeatureStoreCallback implements NetCallback {
    final HomeFragment homeFragment;

    FeatureStoreCallback(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    public boolean onStoreLoaded(String url, FeatureStore object, AjaxStatus status) {
        homeFragment.plv.onRefreshComplete();
        // Replaces the previous store object outright rather than merging, which is why the
        // adapter is notified right after.
        homeFragment.featureStore = object;
        homeFragment.storeAdapter.notifyDataSetChanged();
        return false;
    }

    public boolean onStoreFailed(String url, FeatureStore object, AjaxStatus status) {
        homeFragment.plv.onRefreshComplete();
        return false;
    }

    @Override
    public boolean failure(String url, Object object, AjaxStatus status) {
        return onStoreFailed(url, (FeatureStore) object, status);
    }

    @Override
    public boolean success(String url, Object object, AjaxStatus status) {
        return onStoreLoaded(url, (FeatureStore) object, status);
    }
}
