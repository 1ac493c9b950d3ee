/*
 * Handles a click on a row's invite button by opening WebActivity on a group-detail URL. The URL
 * is built from the mobile base URL and the row's group id, and the adapter's host fragment starts
 * the screen.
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
class InviteClickListener implements View.OnClickListener {
	final SpellGoodsAdapter adapter;
	/**
	 * Each instance keeps the GoodsArray of the row it was created for, so the page opened is that
	 * row's group.
	 */
	private final GoodsArray goods;
	InviteClickListener(SpellGoodsAdapter c, GoodsArray g){
		adapter = c;
		goods = g;
	}
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.host.context, WebActivity.class);
		intent.putExtra("cc.quatavel.haohaitaovalue", adapter.host.application.getMobileUrl() + "preferencegroup/groupdetail.html?groupId=" + goods.getGroupId());
		adapter.host.startActivity(intent);
	}
}
