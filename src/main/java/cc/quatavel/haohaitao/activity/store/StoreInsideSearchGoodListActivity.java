/*
 * Shows goods from a keyword search inside one store in a two-column pull-to-refresh grid. The
 * first page can arrive ready-made as a serialized GoodList in the launching intent, which
 * onCreate copies into goodItems. Further pages come from loadGoods, which sends the keyword and
 * store id and hands the reply to SearchGoodsCallback. StoreSearchRefreshListener is given this
 * activity.
 */
package cc.quatavel.haohaitao.activity.store;

import android.os.Bundle;
import android.widget.GridView;

import cc.quatavel.haohaitao.BaseActivity;
import cc.quatavel.haohaitao.R;
import cc.quatavel.haohaitao.adapter.GoodsListAdapter;
import cc.quatavel.haohaitao.define.GoodList;

import com.obsatia.mylibrary.widget.pullrefresh.PullToRefreshGridView;

import java.util.ArrayList;

public class StoreInsideSearchGoodListActivity extends BaseActivity {
    GridView grid;
    PullToRefreshGridView pullGrid;
    GoodsListAdapter gridAdapter;
    ArrayList goodItems = new ArrayList();
    /**
     * Page number sent by loadGoods; not changed in this class.
     */
    public int page = 1;

    final void loadGoods(){
        param = this.getBasicParam();
        param.put("page",page);
        param.put("pageSize",10);
        param.put("keyword",this.getIntent().getStringExtra("cc.quatavel.haohaitaosearch.keyword"));
        param.put("storeId",this.getIntent().getStringExtra("cc.quatavel.haohaitaostore.id"));
        ajax("mobileStore!goodsSearch.do",param,true, GoodList.class,new SearchGoodsCallback(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_pull_gv);
        setTitle(this.getIntent().getStringExtra("cc.quatavel.haohaitaosearch.keyword"));
        pullGrid = (PullToRefreshGridView) this.findViewById(R.id.pgv);
        grid = (GridView) pullGrid.getRefreshableView();
        grid.setNumColumns(2);
        gridAdapter = new GoodsListAdapter(goodItems,this);
        grid.setAdapter(gridAdapter);

        GoodList ai = (GoodList)this.getIntent().getSerializableExtra("cc.quatavel.haohaitaogood.arry");
        if(ai != null){
            // Pull-up loading turns off only when the total is below page times size. Total 25 at
            // page 2 with size 10 gives 25 < 20, false, so loading stays on; page 3 gives 25 < 30,
            // true, so it turns off.
            if(ai.getTotalCount()<ai.getPage()*ai.getPageSize()){
                pullGrid.setPullLoadEnabled(false);
            }else{
                pullGrid.setPullLoadEnabled(true);
            }
            for(int i = 0;i <ai.getGoodsArray().length;i++){
                goodItems.add(ai.getGoodsArray()[i]);
            }
            gridAdapter.notifyDataSetChanged();
        }

        pullGrid.setOnRefreshListener(new StoreSearchRefreshListener(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
