/*
 * Lists a product's property name/value pairs from the activity's goodDetail, one row per entry in
 * its property array. When no detail is loaded the count is zero, so getView is not asked for
 * rows.
 */
package cc.quatavel.haohaitao.activity.good;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cc.quatavel.haohaitao.R;

class GoodProAdapter extends BaseAdapter {

  final GoodIntroduceActivity activity;

  GoodProAdapter(GoodIntroduceActivity activity) {
    this.activity = activity;
  }

  @Override
  public int getCount() {
    return activity.goodDetail != null ? activity.goodDetail.getProArray().length : 0;
  }

  /**
   * Rows read straight from goodDetail, so getItem and getItemId return fixed values.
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
  public View getView(int position, View convertView, ViewGroup parent) {
    if (convertView == null) {
      convertView = LayoutInflater.from(activity.context).inflate(R.layout.pro_item, null);
    }
    // Recycled rows are reused, and both text fields are overwritten, so no values from the
    // previous row remain.
    TextView tvKey = (TextView) convertView.findViewById(R.id.tv_key);
    TextView tvValue = (TextView) convertView.findViewById(R.id.tv_value);
    tvKey.setText(activity.goodDetail.getProArray()[position].getProName());
    tvValue.setText(activity.goodDetail.getProArray()[position].getProValue());
    return convertView;
  }

}
