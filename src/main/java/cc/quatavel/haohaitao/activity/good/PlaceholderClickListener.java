/*
 * Click listener with an empty body; attaching it makes a view clickable without any action.
 */
package cc.quatavel.haohaitao.activity.good;

import android.view.View;

class PlaceholderClickListener implements View.OnClickListener {
    final GoodDetailCallback owner;

    PlaceholderClickListener(GoodDetailCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
    }
}
