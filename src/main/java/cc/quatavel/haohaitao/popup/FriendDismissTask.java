/*
 * Closes the share popup after a WeChat Moments share completes, reaching it through the
 * completing task's listener.
 */
package cc.quatavel.haohaitao.popup;

class FriendDismissTask  implements Runnable{
    final FriendCompleteTask task;
    FriendDismissTask(FriendCompleteTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.listener.popup.dismiss();
    }
}
