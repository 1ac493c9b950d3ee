/*
 * On click, calls IntentUtil.jumpToQQ with storeIndex.getQq() from the activity behind the given
 * StoreIndexCallback. The index is read at click time, so storeIndex must already be set.
 */
package cc.quatavel.haohaitao.activity.store;

import android.view.View;

import com.obsatia.mylibrary.util.IntentUtil;

class StoreQqClickListener implements View.OnClickListener {

	final StoreIndexCallback storeCallback;

	StoreQqClickListener(StoreIndexCallback storeCallback) {
		this.storeCallback = storeCallback;
	}

	@Override
	public void onClick(View v) {

		IntentUtil.jumpToQQ(storeCallback.activity.storeIndex.getQq(),
				storeCallback.activity.context);

	}
}
