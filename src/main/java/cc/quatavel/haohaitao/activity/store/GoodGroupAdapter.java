/*
 * Feeds an expandable list from the activity's newGoods. Each DaysArray is one group headed by its
 * time text, with one child row. That row is a non-scrolling grid of the day's goods, bound
 * through a fresh GoodsListAdapter. getGroup and getChild return null and all ids are 0, so every
 * view is built from its position alone.
 */
package cc.quatavel.haohaitao.activity.store;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import cc.quatavel.haohaitao.R;
import cc.quatavel.haohaitao.adapter.GoodsListAdapter;
import cc.quatavel.haohaitao.define.DaysArray;

import com.obsatia.mylibrary.widget.gridview.UnScrollGridView;

import java.util.ArrayList;

class GoodGroupAdapter extends BaseExpandableListAdapter {

	final StoreGoodListActivity activity;

	GoodGroupAdapter(StoreGoodListActivity activity) {
		this.activity = activity;
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return null;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return 0;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		if (convertView == null)
			convertView = LayoutInflater.from(activity.context).inflate(
					R.layout.new_good_list_child_item, null);
		// The group's DaysArray supplies the goods; the child position is ignored because each
		// group has one child.
		ArrayList goodsList = (ArrayList) ((DaysArray) activity.newGoods.get(groupPosition)).getGoodsList();
		UnScrollGridView gridView = (UnScrollGridView) convertView.findViewById(R.id.gv);
		// A new GoodsListAdapter is made on each call, so a recycled row always shows this group's
		// current goods.
		gridView.setAdapter(new GoodsListAdapter(goodsList, activity));
		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// Each group holds a single grid child; an empty newGoods gives 0.
		return activity.newGoods.size() == 0 ? 0 : 1;
	}

	@Override
	public Object getGroup(int groupPosition) {
		return null;
	}

	@Override
	public int getGroupCount() {
		return activity.newGoods.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return 0;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		if (convertView == null)
			convertView = LayoutInflater.from(activity.context).inflate(
					R.layout.new_good_list_father_item, null);
		DaysArray daysArray = (DaysArray) activity.newGoods.get(groupPosition);
		TextView textView = (TextView) convertView.findViewById(R.id.tv_time);
		textView.setText(daysArray.getTime());
		// A clickable header takes the tap itself, so the list does not receive the group click
		// that would toggle expansion.
		convertView.setClickable(true);
		return convertView;
	}

	@Override
	public boolean hasStableIds() {
		// Ids are all 0, so they cannot be reported as stable.
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

}
