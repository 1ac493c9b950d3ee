/*
 * Background wait that debounces quantity changes on a CarHorizontalAddSub. It sleeps 300 ms for
 * each pending unit of needsSync, then clears repeating and reports the starting and final values
 * to delayListener.
 */
package cc.quatavel.haohaitao.widget;

class CarDelayThread extends Thread {
    final CarHorizontalAddSub owner;

    CarDelayThread(CarHorizontalAddSub owner) {
        this.owner = owner;
    }

    public void run() {
        int startValue = this.owner.nowValue;

        // Each pass uses up one unit, so a counter of 3 waits about 900 ms; raising the counter
        // during the loop extends the wait.
        while(this.owner.needsSync > 0) {
            try {
                this.owner.needsSync -= 1;
                Thread.sleep(300L);
                System.out.println("intDelayTime  " + this.owner.needsSync);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        this.owner.repeating = false;
        if(this.owner.needsSync <= 0) {
            // onDelay runs on this background thread, not on the UI thread.
            this.owner.delayListener.onDelay(startValue, this.owner.value);
        }

    }
}
