/*
 * Closes the share popup after a WeChat share completes, reaching it through the completing task's
 * listener.
 */
package cc.quatavel.haohaitao.popup;

class WechatDismissTask  implements Runnable{
    final WechatCompleteTask task;
    WechatDismissTask(WechatCompleteTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.listener.popup.dismiss();
    }
}
