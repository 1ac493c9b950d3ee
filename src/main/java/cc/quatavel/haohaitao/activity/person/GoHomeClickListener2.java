/*
 * Button handler for the empty receivable-coupon notice: it starts TabActivity from the fragment
 * and passes "首页" under the extra key "cc.quatavel.haohaitaovalue".
 */
package cc.quatavel.haohaitao.activity.person;

import android.content.Intent;
import android.view.View;

import cc.quatavel.haohaitao.activity.home.TabActivity;

class GoHomeClickListener2 implements View.OnClickListener {
	final ReceivableCouponsFragment fragment;

	GoHomeClickListener2(ReceivableCouponsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(fragment.context, TabActivity.class);
		intent.putExtra("cc.quatavel.haohaitaovalue", "首页");
		fragment.startActivity(intent);
	}
}
