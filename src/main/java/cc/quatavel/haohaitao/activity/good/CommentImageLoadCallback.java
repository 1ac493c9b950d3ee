/*
 * Acts as a bitmap filter whose isAvailable check always puts the fixed country_more drawable on
 * its ImageView and then answers false.
 */
package cc.quatavel.haohaitao.activity.good;

import android.widget.ImageView;

import cc.quatavel.haohaitao.R;
import cc.quatavel.haohaitao.util.AbstractBitmapFilter;

class CommentImageLoadCallback extends AbstractBitmapFilter {

  final GoodCommentAdapter activity;
  private final ImageView image;

  CommentImageLoadCallback(GoodCommentAdapter activity,ImageView image){
    this.activity=activity;
    this.image=image;
  }

  @Override
  public boolean isAvailable() {
    image.setImageResource(R.drawable.country_more);
    return false;
  }

}
