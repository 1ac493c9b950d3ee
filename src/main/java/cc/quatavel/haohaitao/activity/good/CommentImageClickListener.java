/*
 * Click handler for one comment thumbnail. It opens ImageViewActivity with the full list of image
 * URLs and the index of the tapped image, so the viewer can start on that picture.
 */
package cc.quatavel.haohaitao.activity.good;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;

class CommentImageClickListener implements View.OnClickListener {

    final CommentListAdapter adapter;

    private final ArrayList urls;

    private final int index;

    @Override
    public void onClick(View v) {
        Intent i = new Intent(adapter.activity.context, ImageViewActivity.class);
        i.putExtra("intent.urls", urls);
        i.putExtra("intent.index", index);
        adapter.activity.startActivity(i);
        // Replaces the default activity transition with the platform fade-in and fade-out pair;
        // this must run right after startActivity to take effect.
        adapter.activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    CommentImageClickListener(CommentListAdapter commentListAdapter, ArrayList arrayList, int i) {
        this.adapter = commentListAdapter;
        this.urls = arrayList;
        this.index = i;
    }
}
