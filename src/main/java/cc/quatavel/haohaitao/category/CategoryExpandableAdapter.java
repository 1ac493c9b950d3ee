/*
 * Shows the fragment's Cat data as an expandable list with one group per top-level category. Each
 * group shows that category's image and name and has exactly one child: a four-column grid of its
 * subcategories. All data is read live from owner.cat, so CategoryCallback sets that field before
 * attaching this adapter. Tapping a group's l_kind area opens that category's goods list through
 * CategoryGroupClickListener.
 */
package cc.quatavel.haohaitao.category;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import cc.quatavel.haohaitao.R;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obsatia.mylibrary.widget.gridview.UnScrollGridView;

class CategoryExpandableAdapter extends BaseExpandableListAdapter {

	final CategoryFragment owner;

	CategoryExpandableAdapter(CategoryFragment owner) {
		this.owner = owner;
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
		if (convertView == null) {
			convertView = LayoutInflater.from(owner.context).inflate(R.layout.category_gv_item, null);
		}
		UnScrollGridView gv = (UnScrollGridView) convertView.findViewById(R.id.gv);
		gv.setNumColumns(4);
		// A new CategoryGridAdapter is built on each bind, so a recycled row always shows the
		// subcategories of the group now at groupPosition.
		gv.setAdapter(new CategoryGridAdapter(owner, owner.cat.getCatArray()[groupPosition].getCat1Array()));
		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// The single child is the whole grid, so a group never has more than one child row.
		return 1;
	}

	@Override
	public Object getGroup(int groupPosition) {
		return null;
	}

	@Override
	public int getGroupCount() {
		// Returns zero groups while cat is null, so the list stays empty until the first response
		// arrives.
		return owner.cat == null ? 0 : owner.cat.getCatArray().length;
	}

	@Override
	public long getGroupId(int groupPosition) {
		return 0;
	}
	
	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(owner.context).inflate(R.layout.category_father_item, null);
		}
		TextView tvName = (TextView) convertView.findViewById(R.id.tv_category);
		LinearLayout kindLayout = (LinearLayout)convertView.findViewById(R.id.l_kind);
		SimpleDraweeView imageView = (SimpleDraweeView)convertView.findViewById(R.id.img_category);
		// The image URI is the application's getExtraInfo value with the category's img value
		// appended.
		imageView.setImageURI(Uri.parse(owner.application.getExtraInfo() + owner.cat.getCatArray()[groupPosition].getImg()));

		tvName.setText(owner.cat.getCatArray()[groupPosition].getCatName());
		convertView.setClickable(true);
		// A new listener on each bind captures the current groupPosition, so reused rows open the
		// right category.
		kindLayout.setOnClickListener(new CategoryGroupClickListener(this, groupPosition));
		return convertView;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

}
