/*
 * Click handler for gallery pages that opens the full-screen image viewer with the screen's
 * big-image URLs and its selected index, both read at click time.
 */
package cc.quatavel.haohaitao.activity.good;

import android.content.Intent;
import android.view.View;

class ImageClickListener implements View.OnClickListener {
    final GoodDetailCallback owner;

    ImageClickListener(GoodDetailCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.owner.owner, ImageViewActivity.class);
        intent.putExtra("intent.urls", this.owner.owner.listItems);
        intent.putExtra("intent.index", this.owner.owner.selectedIndex);
        this.owner.owner.startActivity(intent);
    }
}
