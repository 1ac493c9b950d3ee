/*
 * Shows the home menu popup as a drop-down anchored on the activity's bottom line view, with an x
 * offset of the full display width and no y offset.
 */
package cc.quatavel.haohaitao.activity.good;

import android.view.View;

import cc.quatavel.haohaitao.popup.HomeMenuPopup;

class GoodIntroduceMoreClickListener implements View.OnClickListener {
  final GoodIntroduceActivity activity;

  GoodIntroduceMoreClickListener(GoodIntroduceActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View arg0) {
    new HomeMenuPopup(activity).showAsDropDown(activity.vBottomLine,
        activity.displayWidth, 0);
  }
}
