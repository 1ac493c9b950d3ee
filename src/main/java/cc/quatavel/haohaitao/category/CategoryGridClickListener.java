/*
 * Click listener for the blank padding cells of a subcategory grid; its onClick does nothing.
 */
package cc.quatavel.haohaitao.category;

import android.view.View;

class CategoryGridClickListener implements View.OnClickListener {

	final CategoryGridAdapter owner;
	
	CategoryGridClickListener(CategoryGridAdapter owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(View v) {
	}

}
