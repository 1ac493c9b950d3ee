/*
 * Fills the four-column grid inside each expanded category row from an array of subcategories.
 * Real positions show the subcategory name and open its goods list on tap, while positions past
 * the array's end become blank cells whose listener does nothing.
 */
package cc.quatavel.haohaitao.category;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cc.quatavel.haohaitao.R;
import cc.quatavel.haohaitao.define.Cat1Array;

import com.obsatia.mylibrary.util.UIUtil;

class CategoryGridAdapter extends BaseAdapter {

	final CategoryFragment owner;
	private Cat1Array[] cat1Arrays;

	public CategoryGridAdapter(CategoryFragment owner, Cat1Array[] arrays) {
		this.owner = owner;
		this.cat1Arrays = arrays;
	}

	@Override
	public int getCount() {
		// A null array yields no cells. Otherwise the count comes from UIUtil.getFullNum with the
		// column count 4, and getView pads any position past the array's end.
		return cat1Arrays == null ? 0 :  UIUtil.getFullNum(cat1Arrays.length, 4);
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(owner.context).inflate(R.layout.category_item_2, null);
		}
		TextView tvName = (TextView) convertView.findViewById(R.id.tv_category);
		if (position > cat1Arrays.length - 1) {
			tvName.setText("");
			convertView.setOnClickListener(new CategoryGridClickListener(this));
		} else {
			Cat1Array cat1 = cat1Arrays[position];
			tvName.setText(cat1.getCatName());
			convertView.setOnClickListener(new CategoryItemClickListener(this, cat1));
		}
		return convertView;
		
	}

}
