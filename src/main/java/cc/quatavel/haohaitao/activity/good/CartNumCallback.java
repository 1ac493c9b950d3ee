/*
 * Network success callback that reads the cart item count from the response and writes it into the
 * goods detail activity's cart number widget. The success method only delegates to handleCartNum.
 */
package cc.quatavel.haohaitao.activity.good;

import cc.quatavel.haohaitao.define.CartItemNum;

import com.androidquery.callback.AjaxStatus;
import com.obsatia.mylibrary.net.NetSuccessCallback;

class CartNumCallback extends NetSuccessCallback<CartItemNum> {

    final GoodsDetailActivity activity;

    public boolean handleCartNum(String url, CartItemNum result, AjaxStatus status) {
        activity.carNum.setNum(result.getNum());
        return false;
    }

    @Override
    public boolean success(String url, CartItemNum result, AjaxStatus status) {
        return handleCartNum(url, result, status);
    }

    CartNumCallback(GoodsDetailActivity goodsDetailActivity) {
        this.activity = goodsDetailActivity;
    }
}
