/*
 * Lists theme groups found for a search keyword. The first page comes in the intent as a
 * TopicGroupList and is shown at once. Further pages use loadSearchTopics with the same keyword.
 * TopicSearchCallback and TopicSearchRefreshListener drive those pages through the shared page and
 * topics fields.
 */
package cc.quatavel.haohaitao.activity.group;

import android.os.Bundle;
import android.widget.ListView;

import cc.quatavel.haohaitao.BaseActivity;
import cc.quatavel.haohaitao.R;
import cc.quatavel.haohaitao.define.TopicGroupArray;
import cc.quatavel.haohaitao.define.TopicGroupList;

import com.obsatia.mylibrary.widget.pullrefresh.PullToRefreshListView;

import java.util.ArrayList;

public class GroupThemeSearchListActivity extends BaseActivity {

    /**
     * Topics in display order. They are filled here and then by TopicSearchCallback, which clears
     * the list when page 1 arrives.
     */
    ArrayList<TopicGroupArray> topics;
    public int page = 1;
    PullToRefreshListView pullList;
    GroupThemeSearchAdapter adapter;
    ListView listView;

    public GroupThemeSearchListActivity() {
        adapter = new GroupThemeSearchAdapter(this);
        topics = new ArrayList();
    }

    final void loadSearchTopics() {
        param = getBasicParam();
        param.put("page", page);
        param.put("pageSize", 10);
        param.put("keyword", getIntent().getStringExtra("cc.quatavel.haohaitaosearch.keyword"));
        ajax("mobileGroupBuy!topicGroupList.do", param, true, TopicGroupList.class, new TopicSearchCallback(this));
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.common_pull_list);
        setTitle(getIntent().getStringExtra("cc.quatavel.haohaitaosearch.keyword"));
        pullList = (PullToRefreshListView) findViewById(R.id.plv);
        listView = (ListView) pullList.getRefreshableView();
        listView.setAdapter(adapter);
        listView.setDivider(null);
        // The intent must carry this list, because it is read without a null check.
        TopicGroupList topicgrouplist = (TopicGroupList) getIntent().getSerializableExtra("cc.quatavel.haohaitaogood.arry");
        // Uses strict less-than: total 20 at page 2 with size 10 gives 20 < 20, which is false, so
        // pull-up stays on. TopicSearchCallback's <= turns it off for the same numbers.
        if (topicgrouplist.getTotalCount() < topicgrouplist.getPage() * topicgrouplist.getPageSize())
            pullList.setPullLoadEnabled(false);
        else
            pullList.setPullLoadEnabled(true);
        for (int i = 0; i < topicgrouplist.getTopicGroupArray().length; i++)
            topics.add(topicgrouplist.getTopicGroupArray()[i]);

        adapter.notifyDataSetChanged();
        pullList.setOnRefreshListener(new TopicSearchRefreshListener(this));
    }
}
