/*
 * Pull-to-refresh handler for WebActivity that reloads through the activity's reLoad when the user
 * pulls down.
 */
package cc.quatavel.haohaitao;

import com.obsatia.mylibrary.widget.pullrefresh.PullToRefreshBase;
import com.obsatia.mylibrary.widget.pullrefresh.PullToRefreshBase.OnRefreshListener;

class PullRefreshListener implements OnRefreshListener{
	
	final WebActivity activity;
	
	PullRefreshListener(WebActivity activity){
		
		this.activity = activity;
	}
	

	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
		
		// The refreshing state ends when the web client's onPageFinished calls
		// onPullDownRefreshComplete on the activity's pwb.
		activity.reLoad();
	}

	/**
	 * 上拉禁用
	 */
	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView) {
		
		
		
	}
}
