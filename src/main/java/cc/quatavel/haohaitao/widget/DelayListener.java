/*
 * Callback that receives an old and a new integer value.
 */
package cc.quatavel.haohaitao.widget;

public interface DelayListener {

	public void onDelay(int oldValue, int newValue);
}
