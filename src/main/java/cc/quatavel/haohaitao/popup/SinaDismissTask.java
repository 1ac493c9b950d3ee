/*
 * Closes the share popup after a Sina Weibo share completes, reaching it through the completing
 * task's listener.
 */
package cc.quatavel.haohaitao.popup;

class SinaDismissTask  implements Runnable{
    final SinaCompleteTask task;
    SinaDismissTask(SinaCompleteTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.listener.popup.dismiss();
    }
}
