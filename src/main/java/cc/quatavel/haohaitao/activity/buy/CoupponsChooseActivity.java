package cc.quatavel.haohaitao.activity.buy;

import android.os.Bundle;
import android.widget.ListView;

import cc.quatavel.haohaitao.BaseActivity;
import cc.quatavel.haohaitao.R;

import java.util.ArrayList;

public class CoupponsChooseActivity extends BaseActivity {
    private CouponAdapter adapter;
    int couponValue;
    ArrayList coupons = new ArrayList();
    int depotIndex;
    private ListView couponList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.couppons_choose);
        setTitle("优惠券选择");
        couponList = (ListView) findViewById(R.id.lv_coupons);
        // This replaces the initial empty list, and it becomes null if the extra is absent.
        coupons = (ArrayList) getIntent().getSerializableExtra("cc.quatavel.haohaitaoorder.check");
        // Both ints default to 0 when the caller omits them.
        couponValue = getIntent().getIntExtra("cc.quatavel.haohaitaovalue", 0);
        depotIndex = getIntent().getIntExtra("cc.quatavel.haohaitaovalue.depot.index", 0);
        adapter = new CouponAdapter(this);
        couponList.setAdapter(adapter);
    }
}
