/*
 * Tap handler for a goods entry on the home page. It starts the goods detail screen with the
 * entry's goods id as the id extra, launching from the fragment's context rather than from the
 * fragment itself.
 */
package cc.quatavel.haohaitao.activity.home;

import android.content.Intent;
import android.view.View;

import cc.quatavel.haohaitao.activity.good.GoodsDetailActivity;
import cc.quatavel.haohaitao.define.GoodsArray;

class GoodsClickListener implements View.OnClickListener {

	final HomeFragment fragment;
	
	private final GoodsArray array;
	
	GoodsClickListener(HomeFragment fragment, final GoodsArray array){
		this.fragment = fragment;
		this.array = array;
	}
	
	public void onClick(View v){
		Intent i = new Intent(fragment.context, GoodsDetailActivity.class);
		i.putExtra("cc.quatavel.haohaitaogood.id", array.getGoodsId());
		fragment.context.startActivity(i);
	}
}
