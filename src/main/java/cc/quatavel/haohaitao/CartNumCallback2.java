/*
 * Success handler for BaseFragment.carUpdate's cart-count request: it casts the result to
 * CartItemNum and copies its number into the application's cart counter.
 */
package cc.quatavel.haohaitao;

import cc.quatavel.haohaitao.define.CartItemNum;

import com.androidquery.callback.AjaxStatus;
import com.obsatia.mylibrary.net.NetSuccessCallback;

class CartNumCallback2 extends NetSuccessCallback {
    final BaseFragment fragment;

    CartNumCallback2(BaseFragment baseFragment) {
        this.fragment = baseFragment;
    }

    public boolean updateCartNum(String url, CartItemNum result, AjaxStatus status) {
        // Skipped when the application holds no counter object; returns false in every case.
        if (fragment.application.getCarNum() != null) {
            fragment.application.getCarNum().setNum(result.getNum());
        }
        return false;
    }

    @Override
    public boolean success(String url, Object result, AjaxStatus status) {
        return updateCartNum(url, (CartItemNum) result, status);
    }
}
