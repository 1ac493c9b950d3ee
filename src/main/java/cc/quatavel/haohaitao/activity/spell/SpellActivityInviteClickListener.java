/*
 * Bound to the invite button shown for groups still waiting; opens the same group detail page in
 * WebActivity through the adapter's activity.
 */
package cc.quatavel.haohaitao.activity.spell;

import android.content.Intent;
import android.view.View;

import cc.quatavel.haohaitao.WebActivity;
import cc.quatavel.haohaitao.define.GoodsArray;

class SpellActivityInviteClickListener implements View.OnClickListener {
	
	SpellActivityInviteClickListener(SpellActivityItemAdapter adapter,
			GoodsArray goods) {
		super();
		this.adapter = adapter;
		this.goods = goods;
	}

	final SpellActivityItemAdapter adapter;
	
	private final GoodsArray goods;
	
	@Override
	public void onClick(View v) {
		Intent groupIntent = new Intent(adapter.activity.context,WebActivity.class);
		
		// The base URL and path are joined with no separator, so group 7 gives the base directly
		// followed by preferencegroup/groupdetail.html?groupId=7.
		groupIntent.putExtra("cc.quatavel.haohaitaovalue",
				new StringBuilder().append(adapter.activity.application.getMobileUrl())
						.append("preferencegroup/groupdetail.html?groupId=")
						.append(goods.getGroupId()).toString());
		
		adapter.activity.startActivity(groupIntent);
	}
}
