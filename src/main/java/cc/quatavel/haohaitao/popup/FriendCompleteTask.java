/*
 * Runnable that FriendShareListener posts when a WeChat Moments share succeeds. It passes the
 * result to the popup's optional outside listener, shows a "share succeeded" toast, then queues
 * FriendDismissTask to close the popup.
 */
package cc.quatavel.haohaitao.popup;

import android.widget.Toast;

import cn.sharesdk.framework.Platform;

import com.androidquery.util.AQUtility;

import java.util.HashMap;

class FriendCompleteTask implements Runnable {
    final FriendShareListener listener;
    private final Platform  platform;
    private final int resultCode;
    private final HashMap data;
    FriendCompleteTask(FriendShareListener listener, Platform  platform, int resultCode, HashMap data) {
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
        // The dismiss is queued as its own task rather than called here, so the popup closes only
        // after this task's callback and toast have run.
        AQUtility.post(new FriendDismissTask(this));
    }
}
