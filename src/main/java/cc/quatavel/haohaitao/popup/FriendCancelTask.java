/*
 * Runnable that FriendShareListener posts when a WeChat Moments share is cancelled: it passes the
 * cancel to the popup's optional outside listener, then shows a short "share cancelled" toast.
 */
package cc.quatavel.haohaitao.popup;

import android.widget.Toast;

import cn.sharesdk.framework.Platform;

class FriendCancelTask  implements Runnable {
    final FriendShareListener listener;
    private final Platform  platform;
    private final int resultCode;

    FriendCancelTask(FriendShareListener listener, Platform  platform, int resultCode) {
        this.listener = listener;
        this.platform = platform;
        this.resultCode = resultCode;
    }

    @Override
    public void run() {
        // A null outside listener, meaning setListener was never called, skips the forward but the
        // toast still shows.
        if (listener.popup.listener != null) {
            listener.popup.listener.onCancel(platform,resultCode);
        }
        Toast.makeText(listener.popup.context, "分享取消", Toast.LENGTH_SHORT).show();
    }
}
