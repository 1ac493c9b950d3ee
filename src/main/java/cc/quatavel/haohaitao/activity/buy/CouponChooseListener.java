/*
 * Handles a tap on a store's coupon row by opening the coupon-choosing screen. It passes along the
 * activity's store list, this row's coupon position and the adapter's store index. The activity
 * then waits for the result under request code 2.
 */
package cc.quatavel.haohaitao.activity.buy;

import android.content.Intent;
import android.view.View;

class CouponChooseListener implements View.OnClickListener
{
    private final int index;
    final StoreCouponsAdapter owner;

    CouponChooseListener(StoreCouponsAdapter adapter, int position)
    {
        super();
        owner = adapter;
        index = position;
    }

    public void onClick(View view)
    {
        Intent intent = new Intent(owner.activity.context, CoupponsChooseActivity.class);
        intent.putExtra("cc.quatavel.haohaitaoorder.check", owner.activity.storeList);
        intent.putExtra("cc.quatavel.haohaitaovalue", index);
        intent.putExtra("cc.quatavel.haohaitaovalue.depot.index", owner.storeIndex);
        owner.activity.startActivityForResult(intent, 2);
    }
}
