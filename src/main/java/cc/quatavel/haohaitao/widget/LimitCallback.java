/*
 * Contract for quantity limits: show a limit message, or allow an increment.
 */
package cc.quatavel.haohaitao.widget;

public interface LimitCallback {
    boolean showLimitToast();

    boolean canIncrement();
}
