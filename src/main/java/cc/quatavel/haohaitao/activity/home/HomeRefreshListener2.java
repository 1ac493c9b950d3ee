/*
 * Ties pull-to-refresh on the HomeWebFragment web view to a page reload. Pulling down calls
 * reloadWeb, which also rechecks the network; pulling up does nothing.
 */
package cc.quatavel.haohaitao.activity.home;

import android.webkit.WebView;

import com.obsatia.mylibrary.widget.pullrefresh.PullToRefreshBase;
import com.obsatia.mylibrary.widget.pullrefresh.PullToRefreshBase.OnRefreshListener;

class HomeRefreshListener2 implements OnRefreshListener<WebView> {
		final HomeWebFragment fragment;
		HomeRefreshListener2(HomeWebFragment homeWebFragment) {
			fragment=homeWebFragment;
			
		}
		@Override
		public void onPullDownToRefresh(PullToRefreshBase<WebView> refreshView) {
			fragment.reloadWeb();
		}

		@Override
		public void onPullUpToRefresh(PullToRefreshBase<WebView> refreshView) {
		}

	}
