/*
 * Resets the filter choices: every entry of the shared selected map is set to an empty string, and
 * then the list is redrawn.
 */
package cc.quatavel.haohaitao.popup;

import android.view.View;
import android.view.View.OnClickListener;

import java.util.Iterator;
import java.util.Map;

class AreaPickClearListener implements OnClickListener {
	final AreaPickPopup popup;
	AreaPickClearListener(AreaPickPopup popup){
		this.popup=popup;
	}
	@SuppressWarnings("unchecked")
	@Override
	public void onClick(View v) {
		// Values are replaced through each entry in place. The keys, including the "str" label
		// entries, all stay in the map.
		Iterator<Map.Entry> iter=popup.selected.entrySet().iterator();
		while (iter.hasNext()){
			Map.Entry e=iter.next();
			e.setValue("");
		}

		popup.adapter.notifyDataSetChanged();
	}
}
