/*
 * Opens the group detail page in WebActivity for one row's GoodsArray, started through the
 * fragment that owns the adapter.
 */
package cc.quatavel.haohaitao.activity.spell;

import android.content.Intent;
import android.view.View;

import cc.quatavel.haohaitao.WebActivity;
import cc.quatavel.haohaitao.define.GoodsArray;

class SpellFragmentGroupClickListener implements View.OnClickListener {
	
	SpellFragmentGroupClickListener(SpellFragmentItemAdapter adapter,
			GoodsArray goods) {
		super();
		this.adapter = adapter;
		this.goods = goods;
	}

	final SpellFragmentItemAdapter adapter;
	
	private final GoodsArray goods;

	@Override
	public void onClick(View v) {
		Intent groupIntent = new Intent(adapter.fragment.context,WebActivity.class);
		
		// The mobile base URL and the path are joined with no separator, so group 42 gives the
		// base directly followed by preferencegroup/groupdetail.html?groupId=42.
		groupIntent.putExtra("cc.quatavel.haohaitaovalue",
				new StringBuilder().append(adapter.fragment.application.getMobileUrl())
						.append("preferencegroup/groupdetail.html?groupId=")
						.append(goods.getGroupId()).toString());
		
		adapter.fragment.startActivity(groupIntent);
	}
}
