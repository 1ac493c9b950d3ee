/*
 * Handles a tap on a single-item goods row by starting GoodsDetailActivity with the tapped goods
 * id. If the adapter has a search set, it then fills the host's basic parameter map with the
 * search page name, scope, keyword and total count, plus the clicked goods' name and id, and sends
 * it as a Dplus search-result click event.
 */
package cc.quatavel.haohaitao.adapter;

import android.content.Intent;
import android.view.View;

import cc.quatavel.haohaitao.activity.good.GoodsDetailActivity;
import cc.quatavel.haohaitao.define.GoodsArray;

import com.talrezo.sdk.dplus.Dplus;

import java.util.HashMap;

class GoodsListClickListener implements View.OnClickListener {
	
	final GoodsListAdapter adapter;
	private final GoodsArray item;
	
	GoodsListClickListener(GoodsListAdapter adapter,GoodsArray item){
		this.adapter=adapter;
		this.item=item;
	}
	
	@Override
	public void onClick(View arg0) {
		Intent intent = new Intent(adapter.host.getContext(),
				GoodsDetailActivity.class);
		// Every click listener in this package uses this same extra key for the goods id.
		intent.putExtra("cc.quatavel.haohaitaogood.id", item.getGoodsId());
		adapter.host.getContext().startActivity(intent);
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
