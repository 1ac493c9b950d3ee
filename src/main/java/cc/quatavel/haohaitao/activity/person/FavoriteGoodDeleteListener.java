/*
 * Delete button listener that wraps the good's one favorite id in a single-element array and
 * passes it to the activity's delete request.
 */
package cc.quatavel.haohaitao.activity.person;

import android.view.View;

import cc.quatavel.haohaitao.define.FavoriteGood;

class FavoriteGoodDeleteListener implements View.OnClickListener {
	final FavoriteGoodAdapter adapter;
	private final FavoriteGood good;

	FavoriteGoodDeleteListener(FavoriteGoodAdapter adapter, FavoriteGood list) {
		super();
		this.adapter = adapter;
		good = list;
	}

	@Override
	public void onClick(View v) {
		// 删除网络资源
		String[] favoriteIds = new String[1];
		favoriteIds[0] = good.getFavoriteId();
		// Reuses the batch delete path with one id, without any confirmation step.
		adapter.activity.deleteFavorites(favoriteIds);
	}
}
