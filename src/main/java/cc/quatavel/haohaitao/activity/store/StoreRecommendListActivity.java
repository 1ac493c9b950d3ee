/*
 * Lists featured stores in a pull-to-refresh list with white dividers 5 dp high. onCreate calls
 * doPullRefreshing before attaching StoreRecommendRefreshListener. loadFeatureStores posts the
 * page, a page size of 10 and the intent's keyword, and StoreRecommendCallback handles the reply.
 */
package cc.quatavel.haohaitao.activity.store;

import android.os.Bundle;
import android.widget.ListView;

import cc.quatavel.haohaitao.BaseActivity;
import cc.quatavel.haohaitao.R;
import cc.quatavel.haohaitao.define.FeatureStore;

import com.androidquery.util.AQUtility;
import com.obsatia.mylibrary.widget.pullrefresh.PullToRefreshListView;

import java.util.ArrayList;

public class StoreRecommendListActivity extends BaseActivity {
    PullToRefreshListView pullList;
    ListView listView;
    StoreRecommendAdapter adapter = new StoreRecommendAdapter(this);
    ArrayList featureItems = new ArrayList();
    public int page = 1;

    final void loadFeatureStores(){
        param = this.getBasicParam();
        param.put("page",page);
        param.put("pageSize",10);
        param.put("keyword",this.getIntent().getStringExtra("cc.quatavel.haohaitaosearch.keyword"));
        ajax("mobileFeatureStore!listFeatureStore.do",param,true,FeatureStore.class,new StoreRecommendCallback(this));
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_pull_list);
        setTitle("特色馆");
        pullList = (PullToRefreshListView) this.findViewById(R.id.plv);
        listView = (ListView) pullList.getRefreshableView();
        listView.setDivider(this.getResources().getDrawable(R.drawable.white));
        // 5 dp converted to pixels for the current screen, e.g. about 10 pixels at a density of 2.
        listView.setDividerHeight(AQUtility.dip2pixel(context,5));
        listView.setAdapter(adapter);
        pullList.doPullRefreshing(true,500);
        pullList.setOnRefreshListener(new StoreRecommendRefreshListener(this));
    }

    @Override
    public void userChange(){
        super.userChange();
        // The page is reset to 1 before reloading, so after a user change the list restarts from
        // its first page.
        this.page = 1;
        this.loadFeatureStores();
    }
}
