/*
 * Tracks the open row in the activity's itemView: a slide on another row shrinks the stored row,
 * and a row that reports status 2 takes its place.
 */
package cc.quatavel.haohaitao.activity.person;

import android.view.View;

import com.obsatia.mylibrary.widget.swipeitemview.SwipeItemView;

class AddressSlideListener implements SwipeItemView.OnSlideListener {
	final AddressListAdapter adapter;

	AddressSlideListener(AddressListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onSlide(View view, int status) {
		if (adapter.activity.itemView != null
				&& adapter.activity.itemView != view) {
			adapter.activity.itemView.shrink();
		}
		// 2: the item has slid open
		if (status == 2) {
			adapter.activity.itemView = (SwipeItemView) view;
		}
	}
}
