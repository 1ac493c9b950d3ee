/*
 * Moves the goods detail pagers on the main thread when a message arrives. The index is read from
 * the activity when the message is handled, not carried in it. Each branch moves a pager and then
 * checks the matching radio dot, and other message codes are ignored.
 */
package cc.quatavel.haohaitao.activity.good;

import android.os.Handler;
import android.os.Message;

class GoodsDetailHandler extends Handler {

  final GoodsDetailActivity activity;

  GoodsDetailHandler(GoodsDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void handleMessage(Message msg) {
    // what 0 moves the image pager and what 1 moves the recommend pager. The stored index must be
    // inside the matching radio array.
    if (msg.what == 0) {
      // The pager and dot use the same stored index, so they stay in step; an index past the radio
      // array throws.
      activity.imagePager.setCurrentItem(activity.selectedIndex);
      activity.imageRadios[activity.selectedIndex].setChecked(true);
    } else if (msg.what == 1) {
      activity.recommendPager.setCurrentItem(activity.recommendIndex);
      activity.recommendRadios[activity.recommendIndex].setChecked(true);
    }
  }
}
