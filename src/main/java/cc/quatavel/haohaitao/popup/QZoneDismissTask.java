/*
 * Closes the share popup after a QZone share completes, reaching it through the completing task's
 * listener.
 */
package cc.quatavel.haohaitao.popup;

class QZoneDismissTask  implements Runnable{
    final QZoneCompleteTask task;
    QZoneDismissTask(QZoneCompleteTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.listener.popup.dismiss();
    }
}
