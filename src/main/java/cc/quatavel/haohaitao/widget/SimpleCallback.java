/*
 * Single no-argument action callback; NumSetListener implements it.
 */
package cc.quatavel.haohaitao.widget;

public interface SimpleCallback {
    void onAction();
}
