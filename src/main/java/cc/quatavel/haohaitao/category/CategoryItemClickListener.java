/*
 * Opens KindGoodListActivity for one subcategory, passing its name and getCartId value under the
 * same title and value extra keys that CategoryGroupClickListener uses.
 */
package cc.quatavel.haohaitao.category;

import android.content.Intent;
import android.view.View;

import cc.quatavel.haohaitao.activity.good.KindGoodListActivity;
import cc.quatavel.haohaitao.define.Cat1Array;

class CategoryItemClickListener implements View.OnClickListener {

	final CategoryGridAdapter owner;
	private final Cat1Array cat1;
	
	CategoryItemClickListener(CategoryGridAdapter owner, Cat1Array cat1) {
		this.owner = owner;
		this.cat1 = cat1;
	}
	
	@Override
	public void onClick(View v) {
		// The context and startActivity come from the fragment, reached through the grid adapter's
		// owner.
		Intent intent = new Intent(owner.owner.context, KindGoodListActivity.class);
		intent.putExtra("cc.quatavel.haohaitaotitle", cat1.getCatName());
		intent.putExtra("cc.quatavel.haohaitaovalue", cat1.getCartId());
		owner.owner.startActivity(intent);
	}

}
