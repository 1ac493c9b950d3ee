/*
 * Callback contract with a cancel hook and a confirm hook, each returning a boolean.
 */
package cc.quatavel.haohaitao.widget;

public interface ActionCallback {
    boolean onCancel();

    boolean onConfirm();
}
