/*
 * Runs when the favorite checkbox on a row of the new-goods list is clicked, and checks login
 * before anything else. It then sends add or remove through the NewGoodsFragment reached via the
 * adapter's owner, and those requests carry the box so their callbacks can revert it.
 */
package cc.quatavel.haohaitao.activity.home;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.CheckBox;

import cc.quatavel.haohaitao.activity.person.LoginActivity;
import cc.quatavel.haohaitao.define.GoodsArray;

/**
 * 该类，新品页中用户选择收藏按钮的时候，
 * 首先判断用户的登录状态，如果用户未登录则要求用户先登录
 * 如果为登录状态 ，判断其是否选中，如果选中该物品，则提供收藏，否则用户取消收藏
 *
 */
class FavoriteCheckListener implements OnClickListener {
	final GoodsAdapter adapter;
	private final CheckBox checkBox;
	private final GoodsArray goods;

	FavoriteCheckListener(GoodsAdapter adapter, CheckBox checkBox, GoodsArray goods) {
		this.adapter = adapter;
		this.checkBox = checkBox;
		this.goods = goods;
	}

	@Override
	public void onClick(View v) {
		// An empty token means no logged-in user: the login screen opens and the box, already
		// toggled by the click, is forced back to unchecked so nothing is sent.
		if (adapter.owner.application.getUserInfo().getToken().equals("")) {

			Intent intent = new Intent(adapter.owner.context, LoginActivity.class);
			adapter.owner.startActivity(intent);
			checkBox.setChecked(false);
			return;

		}
		// isChecked reads the state after the click, so checked means the user has just asked to
		// add the favorite.
		if (checkBox.isChecked()) {
			adapter.owner.addFavorite(goods, checkBox);
		} else {
			adapter.owner.removeFavorite(goods, checkBox);

		}
	}
}
