/*
 * Handles the empty-state button by opening TabActivity with a string extra that names the home
 * tab. TabActivity has to read the same extra key and value to show the home page.
 */
package cc.quatavel.haohaitao.activity.person;

import android.content.Intent;
import android.view.View;

import cc.quatavel.haohaitao.activity.home.TabActivity;

class HomeNavigateListener implements View.OnClickListener {

    final FavoriteListFragment host;

    HomeNavigateListener(FavoriteListFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(host.context, TabActivity.class);
        intent.putExtra("cc.quatavel.haohaitaovalue", "首页");
        host.startActivity(intent);
    }
}
