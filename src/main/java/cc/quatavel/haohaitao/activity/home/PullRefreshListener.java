/*
 * Drives paging of NewGoodsFragment from pull gestures: each gesture changes page and calls
 * loadGoods, and GoodListCallback3 applies the reply.
 */
package cc.quatavel.haohaitao.activity.home;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;

/**
 * 此类主要进行数据的顺次加载
 *   
 */
class PullRefreshListener implements OnRefreshListener2 {
	final NewGoodsFragment owner;

	PullRefreshListener(NewGoodsFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
		// Pull-down starts over at page 1, so the reply replaces the list.
		owner.page = 1;
		owner.loadGoods();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView) {
		// Pull-up asks for the next page, which is appended; a failed load takes this step back.
		owner.page++;
		owner.loadGoods();
	}

}
