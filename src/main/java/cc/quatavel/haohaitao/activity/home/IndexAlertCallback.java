/*
 * Handles the home-page alert advert response. When getDisable() is 0, it compares the response's
 * time string with the one saved in shared preferences. A match shows the small alert image. A new
 * value hides the image, opens a dialog with the big image and saves the new string, so the dialog
 * appears once for each value. Any other disable value hides the image, and failure does nothing.
 */
package cc.quatavel.haohaitao.activity.home;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import cc.quatavel.haohaitao.define.IndexAlertAdv;
import cc.quatavel.haohaitao.popup.ActivityImageDialog;

import com.androidquery.callback.AjaxStatus;
import com.obsatia.mylibrary.net.NetCallback;

class IndexAlertCallback implements NetCallback {
    final HomeFragment homeFragment;

    IndexAlertCallback(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    public boolean onAlertLoaded(String url, IndexAlertAdv object, AjaxStatus status) {
        // 更新首页上次弹出的时间
        if (object.getDisable() == 0) {
            final SharedPreferences sp = homeFragment.context.getSharedPreferences(
                    homeFragment.context.getPackageName(), Context.MODE_PRIVATE);
            // This key holds the time string of the last alert that was shown as a dialog.
            String string = sp.getString("cc.quatavel.haohaitaohome.alert.time", "");
            boolean isChanged = true;// 默认新的活动
            if (string.equals(object.getNowTimeStr())) {
                isChanged = false;
            } else {
                isChanged = true;
            }
            // 下载小图
            homeFragment.requestPic(homeFragment.imgDlg, object.getSmall(), new AlertImageCallback(this, isChanged));
            // 点击事件
            homeFragment.imgDlg.setOnClickListener(new IndexAlertAdvClickListener(this, object));
            // The small image was requested in both cases above. AlertImageCallback was given
            // isChanged, so for a new alert its callbacks hide imgDlg too.
            if (!isChanged) {
                // 与之前的列别是一样的，不需要弹框
                homeFragment.imgDlg.setVisibility(View.VISIBLE);
            } else {
                homeFragment.imgDlg.setVisibility(View.GONE);
                ActivityImageDialog dialog = new ActivityImageDialog();
                dialog.showActivity(homeFragment, object.getBig(), object.getUrl());
                dialog.setOnDismissListener(new AlertDismissListener(this));
                // The time string is saved after the dialog is shown, so a repeat response with
                // the same string takes the image-only branch.
                dialog.showDialog();
                // 保存时间
                sp.edit().putString("cc.quatavel.haohaitaohome.alert.time", object.getNowTimeStr()).commit();
                homeFragment.imgDlg.setVisibility(View.GONE);
            }

        } else {
            // Any disable value other than 0 hides the alert image, and no dialog or request is
            // made.
            homeFragment.imgDlg.setVisibility(View.GONE);
        }
        return false;
    }

    public boolean onAlertFailed(String url, IndexAlertAdv object, AjaxStatus status) {

        return false;
    }

    @Override
    public boolean failure(String url, Object object, AjaxStatus status) {
        return onAlertFailed(url, (IndexAlertAdv) object, status);
    }

    @Override
    public boolean success(String url, Object object, AjaxStatus status) {
        return onAlertLoaded(url, (IndexAlertAdv) object, status);
    }

}
