/*
 * Pull-to-refresh listener for GuessListView: pulling down resets page to 1, pulling up advances
 * it by one, and both then call getGuess.
 */
package cc.quatavel.haohaitao.widget;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class GuessRefreshListener implements PullToRefreshBase.OnRefreshListener2 {
    final GuessListView listView;

    GuessRefreshListener(GuessListView listView) {
        this.listView = listView;
    }

    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        this.listView.page = 1;
        this.listView.getGuess();
    }

    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        this.listView.page = this.listView.page + 1;
        this.listView.getGuess();
    }
}
