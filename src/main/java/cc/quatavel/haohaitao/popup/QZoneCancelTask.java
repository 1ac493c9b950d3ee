/*
 * Runnable that QZoneShareListener posts on cancel; it only shows the "share cancelled" toast,
 * because the listener has already passed the cancel on.
 */
package cc.quatavel.haohaitao.popup;

import android.widget.Toast;

class QZoneCancelTask  implements Runnable {
    final QZoneShareListener listener;

    QZoneCancelTask(QZoneShareListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        Toast.makeText(listener.popup.context, "分享取消", Toast.LENGTH_SHORT).show();
    }
}
