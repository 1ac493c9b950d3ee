/*
 * Lists stores matching a search keyword from the launching intent in a pull-to-refresh list.
 * loadStores posts the keyword with the current page and a page size of 10, and StoreListCallback
 * fills storeItems and refreshes the adapter. onCreate itself sends no request;
 * StoreListRefreshListener receives this activity.
 */
package cc.quatavel.haohaitao.activity.store;

import android.os.Bundle;
import android.widget.ListView;

import cc.quatavel.haohaitao.BaseActivity;
import cc.quatavel.haohaitao.R;
import cc.quatavel.haohaitao.define.StoreList;

import com.obsatia.mylibrary.widget.pullrefresh.PullToRefreshListView;

import java.util.ArrayList;

public class StoreListActivity extends BaseActivity {
    PullToRefreshListView pullList;
    ListView listView;
    /**
     * StoreListCallback assigns a new storeItems list on page 1, so the adapter has to read the
     * items through the activity rather than keep its own reference to the old list.
     */
    StoreListAdapter adapter = new StoreListAdapter(this);
    ArrayList storeItems = new ArrayList();
    public int page = 1;

    final void loadStores(){
        param = this.getBasicParam();
        param.put("page",page);
        param.put("pageSize",10);
        param.put("keyword",this.getIntent().getStringExtra("cc.quatavel.haohaitaosearch.keyword"));
        ajax("mobileStore!search.do",param,true,StoreList.class,new StoreListCallback(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.store_list);
        setTitle(this.getIntent().getStringExtra("cc.quatavel.haohaitaosearch.keyword"));
        pullList = (PullToRefreshListView) this.findViewById(R.id.plv);
        listView = (ListView) pullList.getRefreshableView();
        listView.setAdapter(adapter);
        pullList.setOnRefreshListener(new StoreListRefreshListener(this));
    }
}
