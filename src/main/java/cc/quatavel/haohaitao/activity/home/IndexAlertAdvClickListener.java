/*
 * Tap handler for the home alert advertisement. It opens the advertisement's URL in WebActivity as
 * the value extra, using the home fragment reached through the owning IndexAlertCallback for the
 * context.
 */
package cc.quatavel.haohaitao.activity.home;

import android.content.Intent;
import android.view.View;

import cc.quatavel.haohaitao.WebActivity;
import cc.quatavel.haohaitao.define.IndexAlertAdv;

class IndexAlertAdvClickListener implements View.OnClickListener {

	final IndexAlertCallback parent;
	
	private final IndexAlertAdv adv;
	
	IndexAlertAdvClickListener(IndexAlertCallback parent, IndexAlertAdv adv){
		this.parent = parent;
		this.adv = adv;
	}
	
	@Override
	public void onClick(View v) {
		Intent i = new Intent(parent.homeFragment.context, WebActivity.class);
		i.putExtra("cc.quatavel.haohaitaovalue", adv.getUrl());
		parent.homeFragment.context.startActivity(i);
	}
}
