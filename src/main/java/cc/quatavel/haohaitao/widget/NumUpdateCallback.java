/*
 * Handles the response to a quantity change for one good. On success it calls updateSelectedStatus
 * with the value 1 and a one-element array holding the good id this callback was built with. A
 * failure response does nothing.
 */
package cc.quatavel.haohaitao.widget;

import cc.quatavel.haohaitao.define.NumUpdate;

import com.androidquery.callback.AjaxStatus;
import com.obsatia.mylibrary.net.NetCallback;

class NumUpdateCallback implements NetCallback {
    final CartView fragment;
    private final String goodsId;

    NumUpdateCallback(CartView fragment, String goodsId) {
	this.fragment = fragment;
	this.goodsId = goodsId;
    }

    @Override
    public boolean failure(String url, Object json, AjaxStatus status) {
	return this.onNumUpdateFailed(url, (NumUpdate) json, status);
    }

    @Override
    public boolean success(String url, Object json, AjaxStatus status) {
	return this.onNumUpdated(url, (NumUpdate) json, status);
    }

    public boolean onNumUpdated(String url, NumUpdate json, AjaxStatus status) {

	// The single id is wrapped in an array because updateSelectedStatus takes several ids at once.
	String[] ids = { this.goodsId };

	this.fragment.updateSelectedStatus(ids, 1);
	return false;
    }

    public boolean onNumUpdateFailed(String url, NumUpdate json,
	    AjaxStatus status) {
	return false;
    }
}
