/*
 * Runnable that calls finish on the given FirstADActivity whenever it is run.
 */
package cc.quatavel.haohaitao;

class FinishFirstAdTask implements Runnable {
    final FirstADActivity activity;

    FinishFirstAdTask(final FirstADActivity a) {
        activity = a;
    }

    @Override
    public void run() {
        activity.finish();
    }
}
