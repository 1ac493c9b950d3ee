/*
 * Opens or closes a store's coupon list when its header is tapped, and swaps the arrow icon to
 * match. The new state is kept on the StoreArray itself, so SettlementAdapter.getView can restore
 * the list's visibility whenever the row is redrawn.
 */
package cc.quatavel.haohaitao.activity.buy;

import android.view.View;
import android.widget.ImageView;

import cc.quatavel.haohaitao.R;
import cc.quatavel.haohaitao.define.StoreArray;

import com.obsatia.mylibrary.widget.listview.UnScrollListView;

class CouponsExpandListener implements View.OnClickListener
{
    final SettlementAdapter adapter;
    private final StoreArray store;
    private final UnScrollListView listView;
    private final ImageView arrowView;

    CouponsExpandListener(SettlementAdapter adapter, StoreArray store, UnScrollListView listView, ImageView arrowView)
    {
        super();
        this.adapter = adapter;
        this.store = store;
        this.listView = listView;
        this.arrowView = arrowView;
    }

	public void onClick(View view) {
		// The branch reads the state before the toggle: an expanded list is hidden and gets the
		// plain arrow, while a collapsed one is shown with the down arrow.
		if (this.store.isCouponsExpand()) {
			this.listView.setVisibility(View.GONE);
			this.arrowView.setImageResource(R.drawable.arrow);
		} else {
			this.listView.setVisibility(View.VISIBLE);
			this.arrowView.setImageResource(R.drawable.arraw_notice_down);
		}
		// The flag is flipped only after the views change, so the branch above always acts on the
		// old state.
		this.store.setCouponsExpand(!this.store.isCouponsExpand());
	}
}
