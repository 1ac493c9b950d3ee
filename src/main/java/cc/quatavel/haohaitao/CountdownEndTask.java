/*
 * A runnable that closes the screen held by the countdown thread, reached through that thread's
 * activity field.
 */
package cc.quatavel.haohaitao;

class CountdownEndTask implements Runnable {
    final AdCountdownThread activity;

    CountdownEndTask(AdCountdownThread adcountdownthread) {
        super();
        activity = adcountdownthread;
    }

    /**
     * Finishes the activity held by the countdown thread when this runnable is run.
     */
    public void run() {
        activity.activity.finish();
    }
}
