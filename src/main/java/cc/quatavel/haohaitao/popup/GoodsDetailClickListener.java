/*
 * Listener that bindDetail attaches to the goods row; it reaches the hosting activity through its
 * callback owner and that callback's dialog.
 */
package cc.quatavel.haohaitao.popup;

import android.content.Intent;
import android.view.View;

import cc.quatavel.haohaitao.activity.good.GoodsDetailActivity;

class GoodsDetailClickListener implements View.OnClickListener {
	final AfterSalesDetailCallback owner;
	GoodsDetailClickListener(AfterSalesDetailCallback owner) {
		this.owner = owner;
	}
	@Override
	public void onClick(View arg0) {
		
		new Intent(owner.owner.activity ,GoodsDetailActivity.class);
		
	}
}
