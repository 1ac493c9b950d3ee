/*
 * Handles the empty-state button of the favorite store fragment. It starts TabActivity with a
 * fixed string extra under the key "cc.quatavel.haohaitaovalue".
 */
package cc.quatavel.haohaitao.activity.person;

import android.content.Intent;
import android.view.View;

import cc.quatavel.haohaitao.activity.home.TabActivity;

class GoHomeClickListener implements android.view.View.OnClickListener {
    final FavoriteStoreFragment fragment;

    GoHomeClickListener(FavoriteStoreFragment favoritestorefragment) {
        fragment = favoritestorefragment;
    }

    @Override
    public void onClick(View view) {
        // The fragment's context is used to build the intent, and the fragment itself starts it.
        Intent intent = new Intent(fragment.context, TabActivity.class);
        intent.putExtra("cc.quatavel.haohaitaovalue", "\u9996\u9875");
        fragment.startActivity(intent);
    }
}
