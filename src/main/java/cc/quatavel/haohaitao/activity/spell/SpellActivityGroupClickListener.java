/*
 * Opens the group detail page in WebActivity for one row's GoodsArray, using the activity that
 * owns the adapter to start it.
 */
package cc.quatavel.haohaitao.activity.spell;

import android.content.Intent;
import android.view.View;

import cc.quatavel.haohaitao.WebActivity;
import cc.quatavel.haohaitao.define.GoodsArray;

class SpellActivityGroupClickListener implements View.OnClickListener {
	
	SpellActivityGroupClickListener(SpellActivityItemAdapter adapter,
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
		
		// Nothing is inserted between the mobile base URL and the path, so group 42 gives the base
		// directly followed by preferencegroup/groupdetail.html?groupId=42.
		groupIntent.putExtra("cc.quatavel.haohaitaovalue",
				new StringBuilder().append(adapter.activity.application.getMobileUrl())
						.append("preferencegroup/groupdetail.html?groupId=")
						.append(goods.getGroupId()).toString());
		
		adapter.activity.startActivity(groupIntent);
	}
}
