/*
 * Shows the continent and country picker as an expandable list. Group rows read the continent
 * names from the activity's museumList. Each group's single child holds a grid that binds that
 * continent's countries through CountryGridAdapter. Until museumList is set there are no groups,
 * so nothing is drawn.
 */
package cc.quatavel.haohaitao.activity.good;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import cc.quatavel.haohaitao.R;

import com.obsatia.mylibrary.widget.gridview.UnScrollGridView;

/**
 * Each group is one continent of activity.museumList with exactly one child: a non-scrolling
 * 5-column grid of its countries.
 */
class CountryExpandableAdapter extends BaseExpandableListAdapter {

  final CountryListActivity activity;

  CountryExpandableAdapter(CountryListActivity activity) {
    this.activity = activity;
  }

  @Override
  public Object getChild(int groupPosition, int childPosition) {
    // The list is driven by positions alone, so child and group objects and ids are not used and
    // return placeholders.
    return null;
  }

  @Override
  public long getChildId(int groupPosition, int childPosition) {
    return 0;
  }

  @Override
  public View getChildView(int groupPosition, int childPosition,
      boolean isLastChild, View convertView, ViewGroup parent) {
    // A new grid adapter is made on every bind, because a recycled child may have shown another
    // continent.
    if (convertView == null) {
      // The view is inflated with no parent, so the list sizes it when it is added.
      convertView = LayoutInflater.from(activity.context).inflate(
          R.layout.category_gv_item, null);
    }
    UnScrollGridView gv = (UnScrollGridView) convertView.findViewById(R.id.gv);
    // Five columns, matching the cell size in CountryGridAdapter.
    gv.setNumColumns(5);
    // The grid gets the country array of this group's continent, indexed by groupPosition, and a
    // new CountryGridAdapter on every bind.
    gv.setAdapter(new CountryGridAdapter(activity,
        activity.museumList.getContinentArray()[groupPosition].getCountryArray()));
    return convertView;
  }

  @Override
  public int getChildrenCount(int groupPosition) {
    // Exactly one child per group, the grid, whether the continent has countries or not.
    return 1;
  }

  @Override
  public Object getGroup(int groupPosition) {
    return null;
  }

  @Override
  public int getGroupCount() {
    // A null museumList means no reply yet and gives zero groups; after it is set, the group count
    // is the number of continents.
    return activity.museumList == null ? 0
        : activity.museumList.getContinentArray().length;
  }

  @Override
  public long getGroupId(int groupPosition) {
    return 0;
  }

  @Override
  public View getGroupView(int groupPosition, boolean isExpanded,
      View convertView, ViewGroup parent) {
    if (convertView == null) {
      convertView = LayoutInflater.from(activity.context).inflate(
          R.layout.country_group_item, null);
    }
    ((TextView) convertView.findViewById(R.id.tv_name)).setText(activity.museumList
        .getContinentArray()[groupPosition].getLocalName());
    // A clickable group view takes the tap itself, so the continents stay expanded.
    convertView.setClickable(true);
    return convertView;
  }

  @Override
  public boolean hasStableIds() {
    // Ids are not stable, so the list rebinds by position after a data change.
    return false;
  }

  @Override
  public boolean isChildSelectable(int groupPosition, int childPosition) {
    // Children are selectable, so taps reach the grid cells inside.
    return true;
  }

}
