/*
 * Lists group-buy goods found for a search keyword. The first page arrives ready-made in the
 * intent as a GoodList and is shown at once. Later pages are fetched by loadSearchGoods with the
 * same keyword and handled by SingleSearchListCallback, with SingleSearchRefreshListener wired to
 * the pull gestures.
 */
package cc.quatavel.haohaitao.activity.group;

import android.os.Bundle;
import android.widget.ListView;

import cc.quatavel.haohaitao.BaseActivity;
import cc.quatavel.haohaitao.R;
import cc.quatavel.haohaitao.adapter.GroupBuyAdapter;
import cc.quatavel.haohaitao.define.GoodList;

import com.obsatia.mylibrary.widget.pullrefresh.PullToRefreshListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class GroupSingleSearchListActivity extends BaseActivity {

    ArrayList goods = new ArrayList();
    public int page = 1;
    PullToRefreshListView pullList;
    ListView listView;
    private SimpleDateFormat dateFormat = new SimpleDateFormat("活动至MM-dd HH:mm");
    GroupBuyAdapter adapter;

    final void loadSearchGoods() {
        param = getBasicParam();
        param.put("page", page);
        param.put("pageSize", 10);
        param.put("keyword", getIntent().getStringExtra("cc.quatavel.haohaitaosearch.keyword"));
        ajax("mobileGroupBuy!itemGroupList.do", param, true, GoodList.class, new SingleSearchListCallback(this));
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.common_pull_list);
        setTitle(getIntent().getStringExtra("cc.quatavel.haohaitaosearch.keyword"));
        pullList = (PullToRefreshListView) findViewById(R.id.plv);
        listView = (ListView) pullList.getRefreshableView();
        adapter = new GroupBuyAdapter(goods, this);
        listView.setAdapter(adapter);
        // The intent must carry this GoodList, because it is used without a null check.
        GoodList goodlist = (GoodList) getIntent().getSerializableExtra("cc.quatavel.haohaitaogood.arry");
        // Pull-up stays off when the total is below what the pages so far could hold: total 8 at
        // page 1 with size 10 gives 8 < 10, so no more pages are offered.
        if (goodlist.getTotalCount() < goodlist.getPage() * goodlist.getPageSize())
            pullList.setPullLoadEnabled(false);
        else
            pullList.setPullLoadEnabled(true);
        for (int i = 0; i < goodlist.getGoodsArray().length; i++)
            goods.add(goodlist.getGoodsArray()[i]);
        adapter.notifyDataSetChanged();
        pullList.setOnRefreshListener(new SingleSearchRefreshListener(this));
    }
}
