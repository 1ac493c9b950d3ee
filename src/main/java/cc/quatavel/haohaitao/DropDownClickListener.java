/*
 * On each tap, shows the home menu popup as a drop-down anchored to the activity's bottom line
 * view, shifted horizontally by the activity's display width.
 */
package cc.quatavel.haohaitao;

import android.view.View;

import cc.quatavel.haohaitao.popup.HomeMenuPopup;

class DropDownClickListener implements android.view.View.OnClickListener {
    final BaseActivity activity;

    DropDownClickListener(BaseActivity baseactivity) {
        super();
        activity = baseactivity;
    }

    public void onClick(View view) {
        new HomeMenuPopup(activity).showAsDropDown(activity.vBottomLine, activity.displayWidth , 0);
    }
}
