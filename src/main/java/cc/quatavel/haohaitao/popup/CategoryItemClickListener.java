/*
 * Handles a tap on one row of the category popup list. At level 1, a category with children drills
 * down to level 2 and its index is saved as parentIndex. A leaf category, or any level-2 row, is
 * the chosen category. Its id either starts StoreGoodListActivity, along with the store id and the
 * store QQ when loaded, or goes to the host activity's uiUpdate, depending on launchActivity. The
 * popup is then dismissed.
 */
package cc.quatavel.haohaitao.popup;

import android.content.Intent;
import android.view.View;

import cc.quatavel.haohaitao.activity.store.StoreGoodListActivity;
import cc.quatavel.haohaitao.activity.store.StoreIndexActivity;
import cc.quatavel.haohaitao.define.Constant.GoodType;

import java.util.HashMap;
import java.util.Map;

class CategoryItemClickListener
		implements android.view.View.OnClickListener {

	final CategoryListAdapter adapter;

	private final int position;
	
	CategoryItemClickListener(CategoryListAdapter categorylistadapter, int position) {
		this.adapter = categorylistadapter;
		this.position=position;
	}

	@Override
	public void onClick(View v) {
		switch (adapter.host.level) {
		case 1:
			// Only a category with a non-empty children array drills down; an empty array makes
			// the category itself the choice.
			if (adapter.host.categories.getCategoryArray()[position]
					.getChildrenArray().length != 0) {
				// Level and parentIndex must be set before notifyDataSetChanged, because the
				// adapter's getCount and getView read them; for example, tapping row 3 lists the
				// children of category 3.
				adapter.host.level++;
				adapter.host.parentIndex = position;
				adapter.host.titleView
						.setText(adapter.host.categories
								.getCategoryArray()[position]
								.getScName());
				adapter.host.categoryAdapter.notifyDataSetChanged();
			} else {
				// launchActivity comes from the popup constructor: true opens the goods list
				// screen, false hands the id back to the current activity.
				if (adapter.host.launchActivity) {

					Intent intent = new Intent(adapter.host.activity, StoreGoodListActivity.class);
					intent.putExtra("cc.quatavel.haohaitaotype", GoodType.ALL.getCode());
					intent.putExtra("cc.quatavel.haohaitaovalue",
							adapter.host.categories.getCategoryArray()[position].getScId());
					// The store id is copied from the intent that opened the host activity.
					intent.putExtra("cc.quatavel.haohaitaostore.id",
							adapter.host.activity.getIntent().getStringExtra("cc.quatavel.haohaitaostore.id"));
					// With launchActivity set, the host activity must be a StoreIndexActivity for
					// this cast; when its storeIndex is null the QQ extra is left out.
					StoreIndexActivity storeIndexActivity = (StoreIndexActivity) adapter.host.activity;
					if (storeIndexActivity.storeIndex != null) {
						intent.putExtra("cc.quatavel.haohaitaoqq",
								storeIndexActivity.storeIndex.getQq());
					}

					adapter.host.activity.startActivity(intent);
				} else {
					Map<String, String> map = new HashMap<String, String>();
					map.put("cc.quatavel.haohaitaovalue", adapter.host.categories
							.getCategoryArray()[position].getScId());
					adapter.host.activity.uiUpdate(map);
				}
				// Dismissal follows both paths for a leaf, while a drill-down keeps the popup open
				// at level 2.
				adapter.host.dismiss();
			}
			break;
		case 2:
			if (adapter.host.launchActivity) {
				// At level 2 the row position indexes the children of the category at parentIndex,
				// so the id sent is that child's.
				Intent intent = new Intent(adapter.host.activity,StoreGoodListActivity.class);
				intent.putExtra("cc.quatavel.haohaitaotype",GoodType.ALL.getCode());
				intent.putExtra(
						"cc.quatavel.haohaitaovalue",
						adapter.host.categories
								.getCategoryArray()[adapter.host.parentIndex]
								.getChildrenArray()[position].getScId());
				intent.putExtra("cc.quatavel.haohaitaostore.id",adapter.host.activity.getIntent().getStringExtra("cc.quatavel.haohaitaostore.id"));

				StoreIndexActivity storeIndexActivity = (StoreIndexActivity) adapter.host.activity;
				if (storeIndexActivity.storeIndex != null) {
					intent.putExtra("cc.quatavel.haohaitaoqq",storeIndexActivity.storeIndex.getQq());
				}
				adapter.host.activity.startActivity(intent);
			} else {
				Map<String, String> map = new HashMap<String, String>();
				map.put("cc.quatavel.haohaitaovalue",
						adapter.host.categories
								.getCategoryArray()[adapter.host.parentIndex]
								.getChildrenArray()[position].getScId());
				adapter.host.activity.uiUpdate(map);
			}
			adapter.host.dismiss();
			break;
		}
	}
}
