/*
 * Opens the goods detail screen for a cart good and passes its goods id. It does so only when the
 * good is on shelf ("1") and not disabled ("0"); taps on any other good do nothing.
 */
package cc.quatavel.haohaitao.widget;

import android.content.Intent;
import android.view.View;

import cc.quatavel.haohaitao.activity.good.GoodsDetailActivity;
import cc.quatavel.haohaitao.define.GoodsArray;

class GoodsDetailListener implements View.OnClickListener {
    final CarListAdapter adapter;
    private final GoodsArray good;

    GoodsDetailListener(CarListAdapter adapter, GoodsArray good) {
	this.adapter = adapter;
	this.good = good;
    }

    @Override
    public void onClick(View v) {
	if (this.good.getIsShelves().equals("1")&&this.good.getDisable().equals("0")) {
	    Intent intent = new Intent(this.adapter.fragment.host.getContext(),
		    GoodsDetailActivity.class);
	    intent.putExtra("cc.quatavel.haohaitaogood.id", this.good.getGoodsId());
	    this.adapter.fragment.host.getContext().startActivity(intent);
	}

    }
}
