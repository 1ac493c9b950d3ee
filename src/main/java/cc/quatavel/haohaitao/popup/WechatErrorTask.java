/*
 * Runnable that WechatShareListener posts when a WeChat share fails: it passes platform, code and
 * throwable to the popup's optional outside listener, then shows a "share failed" toast.
 */
package cc.quatavel.haohaitao.popup;

import android.widget.Toast;

import cn.sharesdk.framework.Platform;

class WechatErrorTask implements Runnable {
    final WechatShareListener listener;
    private final Platform  platform;
    private final int  errorCode;
    private final Throwable  throwable;

    WechatErrorTask(WechatShareListener listener, Platform  platform, int  errorCode, Throwable  throwable) {
        this.listener = listener;
        this.platform = platform;
        this.errorCode = errorCode;
        this.throwable = throwable;
    }
    @Override
    public void run() {
        if (listener.popup.listener != null) {
            listener.popup.listener.onError(platform,errorCode,throwable);
        }
        Toast.makeText(listener.popup.context, "分享失败", Toast.LENGTH_SHORT).show();
        // The message is printed to standard output with a "wechat" prefix naming this share path.
        System.out.println("wechat"+throwable.getMessage());
    }
}
