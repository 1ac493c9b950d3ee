/*
 * Opens the goods detail screen from a new-goods row. It leaves the row's checkbox and its state
 * before the click on NewGoodsFragment, whose onActivityResult later sets that box from the detail
 * screen's result.
 */
package cc.quatavel.haohaitao.activity.home;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.CheckBox;

import cc.quatavel.haohaitao.activity.good.GoodsDetailActivity;
import cc.quatavel.haohaitao.define.GoodsArray;

/**
 * 该类，跳转到商品详情，控制收藏按钮是否选中
 *
 */
class GoodsItemClickListener implements OnClickListener {
	final GoodsAdapter adapter;
	private final CheckBox checkBox;
	private final GoodsArray goods;

	GoodsItemClickListener(GoodsAdapter adapter, CheckBox checkBox, GoodsArray goods) {
		this.adapter = adapter;
		this.checkBox = checkBox;
		this.goods = goods;
	}

	@Override
	public void onClick(View v) {
		//将点击的按钮赋给全局变量，保证跳转回来可以重新修该box的收藏状态
			adapter.owner.favoriteBox = checkBox;
		//记录点击前状态
			adapter.owner.favoriteChecked = adapter.owner.favoriteBox.isChecked();

		Intent intent = new Intent(adapter.owner.context, GoodsDetailActivity.class);
		intent.putExtra("cc.quatavel.haohaitaogood.id", goods.getGoodsId());
		// Started from the fragment, so NewGoodsFragment.onActivityResult gets the result for
		// request code 1.
		adapter.owner.startActivityForResult(intent, 1);
	}
}
