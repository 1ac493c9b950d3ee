/*
 * Expandable list adapter for CountryFragment's continent list. The group count comes from
 * owner.countryMuseumList, and a null list gives zero groups, so nothing is drawn until the
 * fragment sets it. Group and child views read the same list by position. Each child view builds a
 * fresh CountryGridAdapter for its continent's country array.
 */
package cc.quatavel.haohaitao.category;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import cc.quatavel.haohaitao.R;

import com.obsatia.mylibrary.widget.gridview.UnScrollGridView;

/**
 * Each group is one continent with exactly one child: a non-scrolling 4-column grid of its
 * countries. All rows are read from owner.countryMuseumList.
 */
class CountryExpandableAdapter extends BaseExpandableListAdapter {

	final CountryFragment owner;

	CountryExpandableAdapter(CountryFragment owner) {
		this.owner = owner;
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		// The adapter hands out views by position only, so item lookups return null and ids return
		// 0.
		return null;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return 0;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		// Views are reused when given, but the grid's adapter is replaced on every bind, so a
		// recycled view always shows the current group's countries.
		if (convertView == null) {
			convertView = LayoutInflater.from(owner.context).inflate(R.layout.category_gv_item, null);
		}
		UnScrollGridView gv = (UnScrollGridView) convertView.findViewById(R.id.gv);
		// Four columns, matching the quarter-width cells of CountryGridAdapter.
		gv.setNumColumns(4);
		gv.setAdapter(new CountryGridAdapter(owner, owner.countryMuseumList.getContinentArray()[groupPosition].getCountryArray()));
		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return 1;
	}

	@Override
	public Object getGroup(int groupPosition) {
		return null;
	}

	@Override
	public int getGroupCount() {
		// getGroupView and getChildView rely on this list being non-null whenever the count is
		// above zero.
		return owner.countryMuseumList == null ? 0 : owner.countryMuseumList.getContinentArray().length;
	}

	@Override
	public long getGroupId(int groupPosition) {
		return 0;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(owner.context).inflate(R.layout.category_item_2, null);
		}
		TextView tvName = (TextView) convertView.findViewById(R.id.tv_category);
		tvName.setText(owner.countryMuseumList.getContinentArray()[groupPosition].getLocalName());
		// A clickable group view takes the tap itself, so the continents stay expanded.
		convertView.setClickable(true);
		return convertView;
	}

	@Override
	public boolean hasStableIds() {
		// All ids are 0, so they cannot be stable.
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

}
