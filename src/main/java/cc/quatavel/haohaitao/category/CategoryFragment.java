/*
 * Shows the category page: on first view creation it inflates an ExpandableListView and requests
 * the category list, and CategoryCallback fills cat and the list adapter. The inflated view is
 * kept and returned again on later view creations.
 */
package cc.quatavel.haohaitao.category;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import cc.quatavel.haohaitao.BaseFragment;
import cc.quatavel.haohaitao.R;
import cc.quatavel.haohaitao.define.Cat;

public class CategoryFragment extends BaseFragment {

	private View contentView;
	Cat cat;
	ExpandableListView expandableList;

	private void loadCategories() {
		param = getBasicParam();
		ajax("mobileGoods!catList.do", param, false, Cat.class,
				new CategoryCallback(this));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		if (contentView == null) {
			contentView = inflater.inflate(R.layout.classify_classify, null);
			expandableList = (ExpandableListView) contentView
					.findViewById(R.id.elv_type);
			expandableList.setGroupIndicator(null);
			loadCategories();
		} else {
			// The kept view may still be attached to its old parent, and a view can have only one
			// parent, so it is detached before being returned.
			ViewGroup parent = (ViewGroup) contentView.getParent();
			if (parent != null) {
				parent.removeView(contentView);
			}
		}
		return contentView;
	}

	@Override
	public void onResume() {
		super.onResume();
		// cat stays null until CategoryCallback stores a result, so every resume before then sends
		// the request again.
		if (cat == null) {
			loadCategories();
		}
	}

}
