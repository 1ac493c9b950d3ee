/*
 * Opens StoreIndexActivity for the tapped store's id. It then sends a Dplus click event with the
 * search keyword, the store's name and id, and the result count.
 */
package cc.quatavel.haohaitao.activity.good;

import android.content.Intent;
import android.view.View;

import cc.quatavel.haohaitao.activity.store.StoreIndexActivity;
import cc.quatavel.haohaitao.define.StoreArray;

import com.talrezo.sdk.dplus.Dplus;

import java.util.HashMap;

class StoreClickListener implements View.OnClickListener {
	
	final StoreResultAdapter storeResultAdapter;
	private final StoreArray item;

	StoreClickListener(StoreResultAdapter storeResultAdapter, StoreArray item) {
		this.storeResultAdapter = storeResultAdapter;
		this.item = item;
	}
	
	@Override
	public void onClick(View v) {
		Intent i = new Intent(storeResultAdapter.activity.context, StoreIndexActivity.class);
		i.putExtra("cc.quatavel.haohaitaostore.id", item.getStoreId());
		storeResultAdapter.activity.startActivity(i);
		
		HashMap<String, Object> u = storeResultAdapter.activity.getUDpusBasicParam();
	       u.put("页面名称", "开放搜索结果页");
	       u.put("搜索范围", "店铺");
	       u.put("搜索词", storeResultAdapter.activity.keywordText.getText().toString());
	       // goodsLoadIndex holds the total from the last store search reply, which
	       // SearchStoreCallback sets.
	       u.put("结果条数", storeResultAdapter.activity.goodsLoadIndex);
	       u.put("结果名称",item.getStoreName());
	       u.put("点击ID", item.getStoreId());
	       Dplus.track("点击搜索结果", u);
	}
}
