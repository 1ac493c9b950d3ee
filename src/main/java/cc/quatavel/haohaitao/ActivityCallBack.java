/*
 * Adapts the library's success and failure callbacks onto one abstract callback, so that
 * subclasses only write one handler. It also gives them a helper that hides a list view that has
 * nothing to show.
 */
package cc.quatavel.haohaitao;

import android.view.View;

import com.androidquery.callback.AjaxStatus;
import com.obsatia.mylibrary.net.NetCallback;

import java.util.List;

/**
 * 网络请求回调：成功和失败都交给 callback。成功时 data 是返回的对象，失败时 data 为 null，
 * 所以子类用 data != null 判断请求是否成功。
 */
public abstract class ActivityCallBack<T> implements NetCallback<T> {

	public abstract void callback(String url, T data, AjaxStatus status);

	@Override
	public boolean success(String url, T object, AjaxStatus status) {
		callback(url, object, status);
		return false;
	}

	/**
	 * A failed reply may still carry an object (a wrong code), so it is not handed on: the
	 * callback gets null.
	 */
	@Override
	public boolean failure(String url, T object, AjaxStatus status) {
		callback(url, null, status);
		return false;
	}

	/**
	 * 空列表时隐藏列表
	 */
	protected void setEmptyView(View listView, List list) {
		// A null list hides the view just as an empty one does, so callers need no null check
		// before passing the data.
		listView.setVisibility(list == null || list.isEmpty() ? View.GONE : View.VISIBLE);
	}
}
