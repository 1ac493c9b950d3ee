/*
 * Bound to the invite button shown while a group waits; opens the same group detail page in
 * WebActivity through the adapter's fragment.
 */
package cc.quatavel.haohaitao.activity.spell;

import android.content.Intent;
import android.view.View;

import cc.quatavel.haohaitao.WebActivity;
import cc.quatavel.haohaitao.define.GoodsArray;

class SpellFragmentInviteClickListener implements View.OnClickListener {
	
	SpellFragmentInviteClickListener(SpellFragmentItemAdapter adapter,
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
		
		// Nothing is inserted between base URL and path, so group 7 gives the base directly
		// followed by preferencegroup/groupdetail.html?groupId=7.
		groupIntent.putExtra("cc.quatavel.haohaitaovalue",
				new StringBuilder().append(adapter.fragment.application.getMobileUrl())
						.append("preferencegroup/groupdetail.html?groupId=")
						.append(goods.getGroupId()).toString());
		
		adapter.fragment.startActivity(groupIntent);
	}
}
