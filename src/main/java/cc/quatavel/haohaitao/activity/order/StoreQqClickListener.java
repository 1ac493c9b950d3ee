/*
 * Passes the store QQ id of the displayed order to IntentUtil.jumpToQQ when the service row is
 * tapped.
 */
package cc.quatavel.haohaitao.activity.order;

import android.view.View;

import com.obsatia.mylibrary.util.IntentUtil;

class StoreQqClickListener implements View.OnClickListener {

    final OrderDetailLoadCallback parent;
    StoreQqClickListener(OrderDetailLoadCallback parent)
    {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        // The QQ id is read at click time from whichever order detail is currently loaded.
        IntentUtil.jumpToQQ(parent.activity.orderDetail.getStoreQQ(), parent.activity.context);
    }
}
