/*
 * Opens KindGoodListActivity for one top-level category, passing the category's name and its
 * getCartId value as the title and value extras.
 */
package cc.quatavel.haohaitao.category;

import android.content.Intent;
import android.view.View;

import cc.quatavel.haohaitao.activity.good.KindGoodListActivity;

class CategoryGroupClickListener implements View.OnClickListener {

	final CategoryExpandableAdapter owner;
	/**
	 * Group position captured at bind time; onClick looks it up in the fragment's current cat when
	 * tapped.
	 */
	private final int index;
	
	CategoryGroupClickListener(CategoryExpandableAdapter owner, int index) {
		this.owner = owner;
		this.index = index;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(owner.owner.context, KindGoodListActivity.class);
		intent.putExtra("cc.quatavel.haohaitaotitle", owner.owner.cat.getCatArray()[index].getCatName());
		intent.putExtra("cc.quatavel.haohaitaovalue", owner.owner.cat.getCatArray()[index].getCartId());
		owner.owner.startActivity(intent);
	}

}
