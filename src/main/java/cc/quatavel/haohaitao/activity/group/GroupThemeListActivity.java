/*
 * Lists theme groups ten per page in a pull-to-refresh list, optionally filtered by a search
 * keyword from the intent. loadTopics posts the current page to the topicGroupList endpoint, and
 * ThemeListCallback handles the reply. Pulls go to ThemeRefreshListener2, and a change of user
 * reloads from page 1.
 */
package cc.quatavel.haohaitao.activity.group;

import android.view.View;
import android.os.Bundle;
import android.widget.ListView;

import cc.quatavel.haohaitao.BaseActivity;
import cc.quatavel.haohaitao.R;
import cc.quatavel.haohaitao.define.TopicGroupList;

import com.obsatia.mylibrary.widget.pullrefresh.PullToRefreshListView;

import java.util.ArrayList;

public class GroupThemeListActivity extends BaseActivity {

    ArrayList topics;
    public int page = 1;
    PullToRefreshListView pullList;
    ThemeListAdapter adapter;
    ListView listView;

    public GroupThemeListActivity() {
        // The adapter is built with this activity before onCreate runs, and it is attached to the
        // list view only in onCreate.
        adapter = new ThemeListAdapter(this);
        topics = new ArrayList();
    }

    final void loadTopics() {
        param = getBasicParam();
        param.put("page", page);
        param.put("pageSize", 10);
        // Without a keyword extra, no keyword is sent and the list is unfiltered.
        if (getIntent().getStringExtra("cc.quatavel.haohaitaosearch.keyword") != null)
            param.put("keyword", getIntent().getStringExtra("cc.quatavel.haohaitaosearch.keyword"));
        ajax("mobileGroupBuy!topicGroupList.do", param, true, TopicGroupList.class, new ThemeListCallback(this));
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.common_pull_list);
        setTitle("主题团");
        setSettingVisible(View.VISIBLE);
        setSettingListenner(new SearchClickListener(this));
        pullList = (PullToRefreshListView) findViewById(R.id.plv);
        listView = (ListView) pullList.getRefreshableView();
        listView.setDivider(null);
        listView.setAdapter(adapter);
        pullList.doPullRefreshing(true, 500L);
        pullList.setOnRefreshListener(new ThemeRefreshListener2(this));
    }

    @Override
    public void userChange() {
        super.userChange();
        // Page goes back to 1 before the reload, so the first page is fetched again for the new
        // user.
        page = 1;
        loadTopics();
    }
}
