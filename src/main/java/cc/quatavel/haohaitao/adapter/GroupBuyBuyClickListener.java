/*
 * Opens GoodsDetailActivity with the bound deal's goods id when the buy button is tapped, and
 * sends no tracking event.
 */
package cc.quatavel.haohaitao.adapter;

import android.content.Intent;
import android.view.View;

import cc.quatavel.haohaitao.activity.good.GoodsDetailActivity;
import cc.quatavel.haohaitao.define.GoodsArray;

	class GroupBuyBuyClickListener implements View.OnClickListener{
		final GroupBuyAdapter adapter;
		private final GoodsArray item;

		GroupBuyBuyClickListener(GroupBuyAdapter adapter,GoodsArray item){
			this.adapter=adapter;
			this.item=item;
		}
		
		@Override
		public void onClick(View arg0) {
			Intent intent = new Intent(adapter.host.getContext(),
					GoodsDetailActivity.class);
			intent.putExtra("cc.quatavel.haohaitaogood.id", item.getGoodsId());
			adapter.host.getContext().startActivity(intent);
		}
		
	}
