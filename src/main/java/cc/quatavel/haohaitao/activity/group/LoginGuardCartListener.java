/*
 * Click handler that opens LoginActivity when the stored token equals the empty string. Otherwise
 * it calls cancelFavorite on the adapter's activity with its goods and both buttons, mirroring the
 * buy guard except for that call.
 */
package cc.quatavel.haohaitao.activity.group;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import cc.quatavel.haohaitao.activity.person.LoginActivity;
import cc.quatavel.haohaitao.define.GoodsArray;

class LoginGuardCartListener implements View.OnClickListener{
    private final Button cartButton;
    private final Button buyButton;
    private final GoodsArray goods;

    LoginGuardCartListener(GroupGoodsAdapter adapter, GoodsArray goods, Button buyButton, Button cartButton) {
        this.adapter = adapter;
        this.goods = goods;
        this.buyButton = buyButton;
        this.cartButton = cartButton;
    }

    final GroupGoodsAdapter adapter;

    @Override
    public void onClick(View v) {
        // getToken must return a non-null string here, since equals is called on it directly.
        if (adapter.activity.application.getUserInfo().getToken().equals("")) {
            Intent intent = new Intent(adapter.activity.context, LoginActivity.class);
            adapter.activity.startActivity(intent);
        } else {
            adapter.activity.cancelFavorite(goods, buyButton, cartButton);
        }
    }
}
