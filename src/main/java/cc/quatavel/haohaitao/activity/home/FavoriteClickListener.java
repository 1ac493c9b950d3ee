/*
 * Does the same login check and add-or-remove choice for the favorite checkbox on a hot-goods row.
 * Requests go through the hotFragment held by HotGoodsAdapter, and each request carries the box
 * and its goods.
 */
package cc.quatavel.haohaitao.activity.home;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.CheckBox;

import cc.quatavel.haohaitao.activity.person.LoginActivity;
import cc.quatavel.haohaitao.define.GoodsArray;

/**
 * 该类，控制收藏/非收藏 点击时候的动作
 *
 */
class FavoriteClickListener implements OnClickListener {

	final HotGoodsAdapter holder;
	private final CheckBox checkBox;
	private final GoodsArray goods;

	FavoriteClickListener(HotGoodsAdapter holder, CheckBox checkBox, GoodsArray goods) {
		this.holder = holder;
		this.checkBox = checkBox;
		this.goods = goods;
	}

	@Override
	public void onClick(View v) {
		// Without a login token the click only opens the login screen and unchecks the box the
		// click had just toggled.
		if (holder.hotFragment.application.getUserInfo().getToken().equals("")) {
			Intent intent = new Intent(holder.hotFragment.context, LoginActivity.class);
			holder.hotFragment.startActivity(intent);
			checkBox.setChecked(false);
			return;
		}
		// The box already shows its new state here, so checked asks to add the favorite and
		// unchecked asks to cancel it.
		if (checkBox.isChecked()) {
			//调用收藏接口
			holder.hotFragment.favoriteGoods(goods, checkBox);
		} else {
			//调用非收藏接口
			holder.hotFragment.cancelFavorite(goods, checkBox);
		}

	}
}
