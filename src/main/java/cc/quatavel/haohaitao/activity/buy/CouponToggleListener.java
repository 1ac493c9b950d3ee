/*
 * Handles a tap on a coupon's check box in one store's coupon list. If the store already holds a
 * coupon and this coupon is marked checked, the coupon is dropped from the store and the order
 * total is requested again. Every other case opens the coupon chooser, passing the same three
 * extras as CouponChooseListener, with request code 2.
 */
package cc.quatavel.haohaitao.activity.buy;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import cc.quatavel.haohaitao.define.CouponsList;

class CouponToggleListener
    implements View.OnClickListener
{
    private final CouponsList coupon;
    private final int index;
    final StoreCouponsAdapter owner;
    private final CheckBox checkBox;

    CouponToggleListener(StoreCouponsAdapter adapter, CouponsList couponslist, int position, CheckBox checkbox)
    {
        super();
        owner = adapter;
        coupon = couponslist;
        index = position;
        checkBox = checkbox;
    }

    public void onClick(View view)
    {
        // The unselect path needs both conditions: the store must hold a coupon and this coupon's
        // own checked flag must be set. Any other combination goes to the chooser.
        if(owner.store.getCoupon() != null && coupon.isCouponsChecked())
        {
            // Unselect the coupon already applied to this depot
            coupon.setCouponsChecked(checkBox.isChecked());
            owner.store.setCoupon(null);
            // Along with clearing the store's coupon, this depot's entry is removed from the
            // application's extras map, which is keyed by depot id.
            owner.activity.application.getExtras().remove(owner.store.getDepotId());
            // The total is only requested again once an address has been set on the activity.
            if(owner.activity.address != null)
                owner.activity.requestOrderTotal(true);
        } else
        {
            Intent intent = new Intent(owner.activity.context, CoupponsChooseActivity.class);
            intent.putExtra("cc.quatavel.haohaitaoorder.check", owner.activity.storeList);
            intent.putExtra("cc.quatavel.haohaitaovalue", index);
            intent.putExtra("cc.quatavel.haohaitaovalue.depot.index", owner.storeIndex);
            owner.activity.startActivityForResult(intent, 2);
            // The tap's own check is undone here, so the box shows unchecked; choosing a coupon
            // goes through the chooser screen instead.
            checkBox.setChecked(false);
        }
    }
}
