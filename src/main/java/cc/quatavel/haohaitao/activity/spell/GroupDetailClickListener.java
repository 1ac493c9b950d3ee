/*
 * Opens WebActivity on the mobile group-detail page when a row's group-detail button is clicked.
 * The adapter's host fragment supplies the context and the application, and it starts the screen.
 */
package cc.quatavel.haohaitao.activity.spell;

import android.content.Intent;
import android.view.View;

import cc.quatavel.haohaitao.WebActivity;
import cc.quatavel.haohaitao.define.GoodsArray;

/**
 * 团详情点击事件
 * 
 *
 */
class GroupDetailClickListener implements View.OnClickListener {
	final SpellGoodsAdapter adapter;
	private final GoodsArray goods;
	GroupDetailClickListener(SpellGoodsAdapter c, GoodsArray g){
		adapter = c;
		goods = g;
	}
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.host.context, WebActivity.class);
		// The page address is the application's mobile base URL plus a fixed path, with this row's
		// group id added as the groupId query value.
		intent.putExtra("cc.quatavel.haohaitaovalue", adapter.host.application.getMobileUrl() + "preferencegroup/groupdetail.html?groupId=" + goods.getGroupId());
		adapter.host.startActivity(intent);
	}
}
