/*
 * Handles the store option of the search-kind popup. Each tap builds a new map with
 * "cc.quatavel.haohaitaosearch.kind" set to STORE's name, passes it to activity.uiUpdate and
 * closes the popup.
 */
package cc.quatavel.haohaitao.popup;

import android.view.View;
import android.view.View.OnClickListener;

import cc.quatavel.haohaitao.define.Constant;

import java.util.HashMap;
import java.util.Map;

class StoreKindClickListener implements OnClickListener {
	final SearchKindPopup popup;
	StoreKindClickListener(SearchKindPopup popup){
		this.popup=popup;
	}
	@Override
	public void onClick(View v) {
		Map map = new HashMap();
		map.put("cc.quatavel.haohaitaosearch.kind", Constant.SearchKind.STORE.getName());
		popup.activity.uiUpdate(map);
		popup.dismiss();
	}
}
