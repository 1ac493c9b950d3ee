package com.obsatia.mylibrary.dialog;

/**
 * 对话框确认回调
 */
public interface DialogCallback {

	/**
	 * Runs on the confirm button. Returning true closes the dialog as well.
	 */
	boolean callback();

}
