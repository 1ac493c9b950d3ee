/*
 * On tap, opens WebActivity on userCenter/ownUsePromise.html under the application's mobile base
 * URL. The two are joined by plain concatenation, so the base must end with a separator.
 */
package cc.quatavel.haohaitao.activity.buy;

import android.content.Intent;
import android.view.View;

import cc.quatavel.haohaitao.WebActivity;

class PromiseClickListener implements View.OnClickListener {
	final SettlementActivity activity;
	PromiseClickListener(final SettlementActivity activity) {
		this.activity = activity;
	}
	
	public void onClick(View v) {
		Intent intent = new Intent(activity.context, WebActivity.class);
		intent.putExtra("cc.quatavel.haohaitaovalue", activity.application.getMobileUrl() + "userCenter/ownUsePromise.html");
		activity.startActivity(intent);
	}
}
