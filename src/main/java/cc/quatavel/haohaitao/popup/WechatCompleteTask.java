/*
 * Runnable that WechatShareListener posts when a WeChat share succeeds. It passes the result to
 * the popup's optional outside listener, shows a "share succeeded" toast, reports a Umeng social
 * event, then queues WechatDismissTask to close the popup.
 */
package cc.quatavel.haohaitao.popup;

import android.widget.Toast;

import cn.sharesdk.framework.Platform;

import com.androidquery.util.AQUtility;
import com.umeng.analytics.social.UMPlatformData.UMedia;

import java.util.HashMap;

class WechatCompleteTask implements Runnable {
    final WechatShareListener listener;
    private final Platform  platform;
    private final int resultCode;
    private final HashMap data;
    WechatCompleteTask(WechatShareListener listener, Platform  platform, int resultCode, HashMap data) {
        this.listener = listener;
        this.platform =  platform;
        this.resultCode = resultCode;
        this.data = data;
    }

    @Override
    public void run() {
        if (listener.popup.listener != null) {
            listener.popup.listener. onComplete(platform, resultCode,   data);
        }
        Toast.makeText(listener.popup.context, "分享成功", Toast.LENGTH_SHORT).show();
        // This is the only completion path shown that reports to Umeng; the platform's numeric id
        // is turned into a string with +"" and passed as the user-name argument.
        listener.popup.reportSocialEvent(UMedia.WEIXIN_CIRCLE,platform.getId()+"");
        // Queued as a separate task, so the popup closes after the report and toast have run.
        AQUtility.post(new WechatDismissTask(this));
    }
}
