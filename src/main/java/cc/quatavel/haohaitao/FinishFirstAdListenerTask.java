/*
 * Runnable that finishes the FirstADActivity held by a FirstAdImageListener, reaching it through
 * the listener's activity field.
 */
package cc.quatavel.haohaitao;

class FinishFirstAdListenerTask implements Runnable
{
    final FirstAdImageListener listener;

    FinishFirstAdListenerTask(final FirstAdImageListener l) {
        listener = l;
    }

    @Override
    public void run() {
        listener.activity.finish();
    }
}
