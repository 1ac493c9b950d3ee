package com.obsatia.mylibrary.net;

import com.androidquery.callback.AjaxStatus;

/**
 * 网络请求回调
 */
public interface NetCallback<T> {

	/**
	 * Called when the reply arrived and its code is "1".
	 */
	boolean success(String url, T object, AjaxStatus status);

	/**
	 * Called for every other outcome: no reply, an unreadable reply, a wrong code or a bad token.
	 * The object may be null.
	 */
	boolean failure(String url, T object, AjaxStatus status);

}
