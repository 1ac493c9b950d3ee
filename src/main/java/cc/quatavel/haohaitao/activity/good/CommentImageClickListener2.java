/*
 * Opens the full-screen image viewer for one comment's pictures. A tap starts ImageViewActivity
 * with the comment's whole URL list and the tapped picture's position. It reaches the host
 * activity through the adapter's activity field.
 */
package cc.quatavel.haohaitao.activity.good;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;

class CommentImageClickListener2 implements View.OnClickListener {
  final GoodCommentAdapter activity;
  private final ArrayList urls;
  private final int index;

  CommentImageClickListener2(GoodCommentAdapter activity, ArrayList urls,
      int index) {
    this.activity = activity;
    this.urls = urls;
    this.index = index;
  }

  @Override
  public void onClick(View v) {
    Intent intent = new Intent(activity.activity.context, ImageViewActivity.class);
    intent.putExtra("intent.urls", urls);
    intent.putExtra("intent.index", index);
    activity.activity.startActivity(intent);
  }
}
