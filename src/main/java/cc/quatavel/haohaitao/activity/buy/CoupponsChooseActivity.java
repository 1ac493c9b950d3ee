/*
 * Shows coupons to choose from at checkout. It reads the store list, the current coupon index and
 * the store index from the launching intent, then binds a CouponAdapter built with this activity.
 */
package cc.quatavel.haohaitao.activity.buy;

import android.os.Bundle;
import android.widget.ListView;

import cc.quatavel.haohaitao.BaseActivity;
import cc.quatavel.haohaitao.R;
import cc.quatavel.haohaitao.define.StoreArray;

import java.util.ArrayList;

public class CoupponsChooseActivity extends BaseActivity {
    private CouponAdapter adapter;
    int couponsIndex;
    ArrayList<StoreArray> storeList = new ArrayList<StoreArray>();
    int storeIndex;
    private ListView couponList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.couppons_choose);
        setTitle("优惠券选择");
        couponList = (ListView) findViewById(R.id.lv_coupons);
        // The empty initial list is replaced by the extra; if the extra is absent,
        // getSerializableExtra returns null. Both indexes default to 0 when their extras are
        // missing.
        storeList = (ArrayList) getIntent().getSerializableExtra("cc.quatavel.haohaitaoorder.check");
        couponsIndex = getIntent().getIntExtra("cc.quatavel.haohaitaovalue", 0);
        storeIndex = getIntent().getIntExtra("cc.quatavel.haohaitaovalue.depot.index", 0);
        adapter = new CouponAdapter(this);
        couponList.setAdapter(adapter);
    }
}
