/*
 * Pages the favorite store list. Pull-down resets the fragment's page to 1 and reloads. Pull-up
 * adds one to the page and loads that page. The list callback steps the page back if the load
 * fails.
 */
package cc.quatavel.haohaitao.activity.person;

import com.obsatia.mylibrary.widget.pullrefresh.PullToRefreshBase;

class FavoriteStoreRefreshListener implements com.obsatia.mylibrary.widget.pullrefresh.PullToRefreshBase.OnRefreshListener {
    final FavoriteStoreFragment fragment;

    FavoriteStoreRefreshListener(FavoriteStoreFragment favoritestorefragment) {
        fragment = favoritestorefragment;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase pulltorefreshbase) {
        fragment.page = 1;
        fragment.loadStoreFavorites();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase pulltorefreshbase) {
        // The page moves before the request is sent, and the failure callback undoes the step.
        fragment.page = 1 + fragment.page;
        fragment.loadStoreFavorites();
    }
}
