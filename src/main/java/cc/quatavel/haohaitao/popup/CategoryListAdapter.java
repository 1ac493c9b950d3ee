/*
 * Feeds the category popup's ListView from the shared StoreCategory tree. It shows either the
 * top-level categories or the children of the category at parentIndex, depending on the popup's
 * level. The click and back listeners change that state and then call notifyDataSetChanged to
 * redraw. Each row is a button whose click listener is rebuilt for its current position on every
 * bind.
 */
package cc.quatavel.haohaitao.popup;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;

import cc.quatavel.haohaitao.R;

class CategoryListAdapter extends BaseAdapter{

	final CategoryPickPopup host;

	
                CategoryListAdapter(CategoryPickPopup categorypickpopup) {
                        host = categorypickpopup;
                }

                @Override
                public int getCount() {
                        int rt = 0;
                        // With no category data the list is empty; a level other than 1 or 2 also
                        // yields 0 rows.
                        if (host.categories != null) {
                                switch (host.level) {
                                case 1:
                                        rt = host.categories.getCategoryArray()
                                                        .length;
                                        break;
                                // Level 2 counts the children of the category at parentIndex; for
                                // example, 4 children give 4 rows.
                                case 2:
                                        rt = host.categories.getCategoryArray()[host.parentIndex]
                                                        .getChildrenArray().length;
                                        break;
                                }
                        }
                        return rt;
                }

                /**
                 * Items and ids are unused, because rows read their data straight from the host's
                 * categories by position.
                 */
                @Override
                public Object getItem(int position) {
                        return null;
                }

                @Override
                public long getItemId(int position) {
                        return 0;
                }

                @Override
                public View getView(final int position, View convertView,
                                ViewGroup parent) {

                        // Recycled rows are reused as they are; only new rows are inflated, with
                        // no parent, from the area pick item layout.
                        if (convertView == null) {
                                LayoutInflater factory = LayoutInflater
                                                .from(host.activity);
                                convertView = factory.inflate(
                                                R.layout.area_pick_item, null);

                        }
                        Button button = (Button) convertView
                                        .findViewById(R.id.btn_area);

                        // Both levels use black text and differ only in which array supplies the
                        // name, matching the arrays counted in getCount.
                        switch (host.level) {
                        case 1:
                                button.setTextColor(host.activity.getResources()
                                                .getColor(R.color.black));
                                button.setText(host.categories
                                                .getCategoryArray()[position]
                                                .getScName());
                                break;
                        case 2:
                                button.setTextColor(host.activity.getResources()
                                                .getColor(R.color.black));
                                button.setText(host.categories
                                                .getCategoryArray()[host.parentIndex]
                                                .getChildrenArray()[position]
                                                .getScName());
                                break;
                        }

                        // A fresh listener is attached on each bind, since a recycled button would
                        // otherwise keep the position of the row it showed before.
                        button.setOnClickListener(new CategoryItemClickListener(
                                        this, position));
                        return convertView;
                }

            }
