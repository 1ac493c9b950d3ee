/*
 * Copies the item count from a successful cart-count response into the application's shared cart
 * counter object.
 */
package cc.quatavel.haohaitao;

import cc.quatavel.haohaitao.define.CartItemNum;

import com.androidquery.callback.AjaxStatus;
import com.obsatia.mylibrary.net.NetSuccessCallback;

class CartNumCallback extends NetSuccessCallback {
    final BaseActivity activity;

    CartNumCallback(BaseActivity baseactivity) {
        super();
        activity = baseactivity;
    }

    public boolean updateCartNum(String s, CartItemNum cartitemnum, AjaxStatus ajaxstatus) {
        // If the counter object does not exist yet, the count is dropped rather than stored. The
        // false returned here is what success hands back to NetSuccessCallback.
        if(activity.application.getCarNum() != null)
            activity.application.getCarNum().setNum(cartitemnum.getNum());
        return false;
    }

    @Override
    public boolean success(String s, Object obj, AjaxStatus ajaxstatus) {
        return updateCartNum(s, (CartItemNum) obj, ajaxstatus);
    }
}
