/*
 * Callback interface that reports a view change as one int.
 */
package com.obsatia.mylibrary.widget.scrolllayout;

public interface OnViewChangeListener {
	
	void OnViewChange(int view);

}
