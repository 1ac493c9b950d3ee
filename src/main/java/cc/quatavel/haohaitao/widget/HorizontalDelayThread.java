/*
 * Background wait for a HorizontalAddSub. It sleeps one second per unit of delayPending, keeps
 * delaying true meanwhile, then reports the starting and current values to delayListener.
 */
package cc.quatavel.haohaitao.widget;

class HorizontalDelayThread extends Thread {
    final HorizontalAddSub owner;

    HorizontalDelayThread(HorizontalAddSub owner) {
        this.owner = owner;
    }

    public void run() {
        int startValue = this.owner.value;
        this.owner.delaying = true;

        while(this.owner.delayPending > 0) {
            try {
                this.owner.delayPending -= 1;
                Thread.sleep(1000L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        this.owner.delaying = false;
        // Called on this thread every time, even when the value did not change.
        this.owner.delayListener.onDelay(startValue, this.owner.value);
    }
}
