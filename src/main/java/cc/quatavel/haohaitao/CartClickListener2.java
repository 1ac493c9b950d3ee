/*
 * Click handler for the shared cart float view: an empty user token opens LoginActivity, any other
 * token opens CarActivity, started from the owning fragment.
 */
package cc.quatavel.haohaitao;

import android.content.Intent;
import android.view.View;

import cc.quatavel.haohaitao.activity.buy.CarActivity;
import cc.quatavel.haohaitao.activity.person.LoginActivity;

class CartClickListener2 implements View.OnClickListener {
    final BaseFragment fragment;

    CartClickListener2(final BaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(final View v) {
        Intent intent = new Intent(fragment.context, fragment.application.getUserInfo().getToken().equals("")? LoginActivity.class: CarActivity.class);
        fragment.startActivity(intent);
    }
}
