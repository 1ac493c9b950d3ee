/*
 * Runnable that closes the given FirstADActivity whenever it is run from a queue.
 */
package cc.quatavel.haohaitao;

class FinishFirstAdFallbackTask implements Runnable {
    final FirstADActivity activity;

    FinishFirstAdFallbackTask(FirstADActivity a) {
        activity = a;
    }

    @Override
    public void run() {
        activity.finish();
    }
}
