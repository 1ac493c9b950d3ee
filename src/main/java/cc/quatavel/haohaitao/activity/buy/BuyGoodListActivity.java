/*
 * Shows a list of goods taken from the application object, which is cleared right after the read
 * so the array is handed over once; the list is filled by a GoodsListAdapter built with this
 * activity.
 */
package cc.quatavel.haohaitao.activity.buy;

import android.os.Bundle;
import android.widget.ListView;

import cc.quatavel.haohaitao.BaseActivity;
import cc.quatavel.haohaitao.R;
import cc.quatavel.haohaitao.define.GoodsArray;

public class BuyGoodListActivity extends BaseActivity {
    private ListView goodList;
    GoodsArray[] goodsArray;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.buy_good_list);
        setTitle(getResources().getString(R.string.title_buygood_list));
        this.goodsArray = this.application.getGoodsArray();
        this.application.setGoodsArray(null);
        this.goodList = (ListView) findViewById(R.id.lv);
        this.goodList.setAdapter(new GoodsListAdapter(this));
    }
}
