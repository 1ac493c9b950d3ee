/*
 * Lets callers implement only success; failure does nothing and returns false unless a subclass
 * overrides it.
 */
package com.obsatia.mylibrary.net;

import com.androidquery.callback.AjaxStatus;

/**
 * 只处理成功的网络请求回调，失败时什么也不做
 */
public abstract class NetSuccessCallback<T> implements NetCallback<T> {

	public NetSuccessCallback() {
	}

	@Override
	public abstract boolean success(String url, T object, AjaxStatus status);

	@Override
	public boolean failure(String url, T object, AjaxStatus status) {
		return false;
	}

}
