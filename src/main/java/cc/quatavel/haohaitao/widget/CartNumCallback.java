/*
 * Receives the cart item count reply and hands the number to its CartFloatView through setNum.
 */
package cc.quatavel.haohaitao.widget;

import cc.quatavel.haohaitao.define.CartItemNum;

import com.androidquery.callback.AjaxStatus;
import com.obsatia.mylibrary.net.NetSuccessCallback;

class CartNumCallback extends NetSuccessCallback {
    final CartFloatView view;

    CartNumCallback(CartFloatView view) {
        this.view = view;
    }

    public boolean handleSuccess(String url, CartItemNum itemNum, AjaxStatus status) {
        this.view.setNum(itemNum.getNum());
        return false;
    }

    /**
     * The library passes the result untyped; it is cast to CartItemNum, the class that
     * refreshCount requests.
     */
    @Override
    public boolean success(String url, Object result, AjaxStatus status) {
        return this.handleSuccess(url, (CartItemNum) result, status);
    }
}
