/*
 * Handles a tap on the left cell of a GoodsPairAdapter row by starting GoodsDetailActivity with
 * that cell's goods id. If the adapter has a search set, it then sends a Dplus search-result click
 * event built from the host's basic parameters, the search context and the clicked goods' name and
 * id.
 */
package cc.quatavel.haohaitao.adapter;

import android.content.Intent;
import android.view.View;

import cc.quatavel.haohaitao.activity.good.GoodsDetailActivity;
import cc.quatavel.haohaitao.define.GoodsArray;

import com.talrezo.sdk.dplus.Dplus;

import java.util.HashMap;

	class PairLeftClickListener implements View.OnClickListener{
		
		final GoodsPairAdapter adapter;
		private final GoodsArray item;

		PairLeftClickListener(GoodsPairAdapter adapter,GoodsArray item){
			this.adapter=adapter;
			this.item=item;
		}
		
		@Override
		public void onClick(View arg0) {
			Intent intent = new Intent(adapter.host.getContext(),
					GoodsDetailActivity.class);
			intent.putExtra("cc.quatavel.haohaitaogood.id", item.getGoodsId());
			adapter.host.getContext().startActivity(intent);
			
			// Navigation always happens first, and tracking is skipped entirely when no search was
			// given to the adapter.
			if(adapter.search==null) return;
			HashMap params=adapter.host.getUDpusBasicParam();
			params.put("页面名称", adapter.search.getPageName());
			params.put("搜索范围", adapter.search.getType());
			params.put("搜索词", adapter.search.getKeyword());
			params.put("结果条数", adapter.search.getTotalCount());
			params.put("结果名称", item.getGoodsName());
			params.put("点击ID", item.getGoodsId());
			Dplus.track("点击搜索结果", params);
			
		}
		
	}
