/*
 * Receives ShareSDK callbacks for the QZone share that SharePopup starts. Complete and error are
 * posted to the AQuery handler as QZoneCompleteTask and QZoneErrorTask. Cancel is handled partly
 * here and partly in QZoneCancelTask.
 */
package cc.quatavel.haohaitao.popup;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.androidquery.util.AQUtility;

import java.util.HashMap;

class QZoneShareListener implements PlatformActionListener {
    final SharePopup popup;
    QZoneShareListener(SharePopup popup) {
        this.popup = popup;
    }

    @Override
    public void onCancel(Platform platform, int errorCode) {
        // Here the cancel reaches the outside listener directly, on ShareSDK's calling thread,
        // before the toast task is posted, so QZoneCancelTask does not forward it again.
        if (popup.listener != null) {
            popup.listener.onCancel(platform,errorCode);
        }
        AQUtility.getHandler().post(new QZoneCancelTask(this));
    }

    @Override
    public void onComplete(Platform platform, int resultCode,
                           HashMap<String, Object> data) {
        AQUtility.getHandler().post(new QZoneCompleteTask(this, platform,resultCode,data));
    }

    @Override
    public void onError(Platform platform, int errorCode, Throwable throwable) {
        AQUtility.getHandler().post(new QZoneErrorTask(this, platform,errorCode,throwable));
    }

}
