package cc.quatavel.haohaitao.popup;

import android.view.View;
import android.view.View.OnClickListener;

import cc.quatavel.haohaitao.define.Constant;

import java.util.HashMap;
import java.util.Map;

class GoodKindClickListener implements OnClickListener {
	final SearchKindPopup popup;
	GoodKindClickListener(SearchKindPopup popup){
		this.popup=popup;
	}
	@Override
	public void onClick(View v) {
		// Sends only the search kind, under key "cc.quatavel.haohaitaosearch.kind", with GOOD's name
		// as the value.
		Map map = new HashMap();
		map.put("cc.quatavel.haohaitaosearch.kind", Constant.SearchKind.GOOD.getName());
		popup.activity.uiUpdate(map);
		popup.dismiss();

	}
}
