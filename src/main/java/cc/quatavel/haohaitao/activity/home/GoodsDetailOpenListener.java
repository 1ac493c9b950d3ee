/*
 * Opens the goods detail screen from a hot-goods row. Before starting it, it stores the row's
 * favorite box and its current checked state on hotFragment, so the result can later be applied to
 * the right box.
 */
package cc.quatavel.haohaitao.activity.home;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.CheckBox;

import cc.quatavel.haohaitao.activity.good.GoodsDetailActivity;
import cc.quatavel.haohaitao.define.GoodsArray;

/**
 * 该类,跳转到商品详情，控制收藏按钮是否选中
 *   
 */
class GoodsDetailOpenListener implements OnClickListener {
	final HotGoodsAdapter holder;
	private final CheckBox checkBox;
	private final GoodsArray goods;

	GoodsDetailOpenListener(HotGoodsAdapter holder, CheckBox checkBox, GoodsArray goods) {
		this.holder = holder;
		this.checkBox = checkBox;
		this.goods = goods;
	}

	@Override
	public void onClick(View v) {
		//将点击的按钮赋给全局变量，保证跳转回来可以重新修该box的收藏状态
		holder.hotFragment.favoriteBox = checkBox;
		//记录点击前状态
		holder.hotFragment.favoriteDefault = holder.hotFragment.favoriteBox.isChecked();

		Intent intent = new Intent(holder.hotFragment.context,
				GoodsDetailActivity.class);
		intent.putExtra("cc.quatavel.haohaitaogood.id", goods.getGoodsId());
		// Started through the fragment with request code 1, so the result is delivered to
		// hotFragment's onActivityResult.
		holder.hotFragment.startActivityForResult(intent, 1);
	}
}
