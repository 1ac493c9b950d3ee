/*
 * Receives ShareSDK callbacks for the WeChat share that SharePopup starts, and posts each one to
 * the AQuery handler as WechatCancelTask, WechatCompleteTask or WechatErrorTask. The tasks keep
 * this listener so they can reach the popup, its context and the outside listener.
 */
package cc.quatavel.haohaitao.popup;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.androidquery.util.AQUtility;

import java.util.HashMap;

class WechatShareListener implements PlatformActionListener {
    final SharePopup popup;
    WechatShareListener(SharePopup popup) {
        this.popup = popup;
    }

    @Override
    public void onCancel(Platform platform, int errorCode) {
        // Posting moves the toast and outside callback off ShareSDK's calling thread and onto the
        // handler's thread.
        AQUtility.getHandler().post(new WechatCancelTask(this, platform,errorCode));
    }

    @Override
    public void onComplete(Platform platform, int resultCode,
                           HashMap<String, Object> data) {
        AQUtility.getHandler().post(new WechatCompleteTask(this, platform,resultCode,data));
    }

    @Override
    public void onError(Platform platform, int errorCode, Throwable throwable) {
        AQUtility.getHandler().post(new WechatErrorTask(this, platform,errorCode,throwable));
    }

}
