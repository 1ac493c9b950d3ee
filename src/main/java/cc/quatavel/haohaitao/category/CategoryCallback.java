/*
 * Handles the category list response: success casts the result to Cat, and handleCatList stores it
 * on CategoryFragment, attaches a new CategoryExpandableAdapter and expands every group.
 */
package cc.quatavel.haohaitao.category;

import cc.quatavel.haohaitao.define.Cat;

import com.androidquery.callback.AjaxStatus;
import com.obsatia.mylibrary.net.NetSuccessCallback;

class CategoryCallback extends NetSuccessCallback {

	final CategoryFragment owner;

	CategoryCallback(CategoryFragment owner) {
		this.owner = owner;
	}

	public boolean handleCatList(String actionUrl, Cat cat, AjaxStatus status) {
		// Set first, because the adapter reads owner.cat for its group count and for every row it
		// draws.
		owner.cat = cat;
		owner.expandableList.setAdapter(new CategoryExpandableAdapter(owner));
		for (int i = 0; i < owner.cat.getCatArray().length; i++) {
			owner.expandableList.expandGroup(i);
		}

		return false;
	}

	@Override
	public boolean success(String actionUrl, Object resultBean, AjaxStatus status) {
		return handleCatList(actionUrl, (Cat)resultBean, status);
	}

}
