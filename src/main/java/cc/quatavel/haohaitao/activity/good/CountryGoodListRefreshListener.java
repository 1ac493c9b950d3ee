/*
 * Pull-to-refresh listener for the country goods list. Pulling down reloads the countries, and
 * pulling up fetches the next page of goods.
 */
package cc.quatavel.haohaitao.activity.good;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/*
 * 下拉和上拉监听器
 */
 class CountryGoodListRefreshListener implements PullToRefreshBase.OnRefreshListener2 {

	final CountryGoodListActivity activity;

	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
		// 下拉
		activity.loadCountries();
	}

	@Override
	public void onPullUpToRefresh(
			PullToRefreshBase refreshView) {
		// 上拉
		activity.page++;// 当前页数加1
		activity.loadGoods();// 读取商品
	}

	CountryGoodListRefreshListener(CountryGoodListActivity countryGoodListActivity) {
		this.activity = countryGoodListActivity;
	}
}
