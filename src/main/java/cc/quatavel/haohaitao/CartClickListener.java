/*
 * Opens the cart screen when tapped, or the login screen when the current user's token is an empty
 * string.
 */
package cc.quatavel.haohaitao;

import android.content.Intent;
import android.view.View;

import cc.quatavel.haohaitao.activity.buy.CarActivity;
import cc.quatavel.haohaitao.activity.person.LoginActivity;

class CartClickListener implements android.view.View.OnClickListener {
    final BaseActivity activity;

    CartClickListener(BaseActivity baseactivity) {
        super();
        activity = baseactivity;
    }

    public void onClick(View view) {
        Intent intent;
        // The token is read on every tap, so a login or logout since the listener was created is
        // picked up.
        if(activity.application.getUserInfo().getToken().equals(""))
            intent = new Intent(activity.context, LoginActivity.class);
        else
            intent = new Intent(activity.context, CarActivity.class);
        activity.startActivity(intent);
    }
}
