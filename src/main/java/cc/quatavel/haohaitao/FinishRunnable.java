package cc.quatavel.haohaitao;

class FinishRunnable implements Runnable {
    final AdCountdownThread activity;

    FinishRunnable(AdCountdownThread adcountdownthread) {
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
