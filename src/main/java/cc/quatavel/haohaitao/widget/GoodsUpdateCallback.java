/*
 * Runs after goods changes are saved. It dismisses the progress dialog, leaves edit mode and
 * starts a pull refresh with a 500 delay argument so the list reloads. It then shows the server's
 * message as a toast and sends the host a UI update whose type key names a cart number update.
 */
package cc.quatavel.haohaitao.widget;

import cc.quatavel.haohaitao.define.GoodList;

import com.androidquery.callback.AjaxStatus;
import com.obsatia.mylibrary.net.NetSuccessCallback;

import java.util.HashMap;
import java.util.Map;

class GoodsUpdateCallback extends NetSuccessCallback {
	final CartView fragment;

	GoodsUpdateCallback(CartView fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean success(String url, Object json, AjaxStatus status) {
		return this.onGoodsSaved(url, (GoodList) json, status);
	}

	public boolean onGoodsSaved(String url, GoodList json, AjaxStatus status) {
		this.fragment.host.progressDialogDissmiss();
		this.fragment.resetEditMode();
		this.fragment.refreshView.doPullRefreshing(true, 500L);
		this.fragment.host.showShortToast(json.getMessage());
		// The host's uiUpdate reads the kind of update from the "type" key of this map.
		Map params = new HashMap();
		params.put("cc.quatavel.haohaitaotype", "cc.quatavel.haohaitaocar.num.update");
		this.fragment.host.uiUpdate(params);
		return false;
	}
}
