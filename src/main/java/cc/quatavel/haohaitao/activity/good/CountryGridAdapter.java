/*
 * Fills the country grid from a fixed array, one square cell per country showing its flag image
 * and local name. A tap on a cell opens that country's goods list.
 */
package cc.quatavel.haohaitao.activity.good;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cc.quatavel.haohaitao.R;
import cc.quatavel.haohaitao.define.CountryArray;

import com.facebook.drawee.view.SimpleDraweeView;

class CountryGridAdapter extends BaseAdapter {

  final CountryListActivity activity;
  private CountryArray[] countries;

  public CountryGridAdapter(CountryListActivity activiy,
      CountryArray[] countries) {
    this.activity = activiy;
    this.countries = countries;
  }

  @Override
  public int getCount() {
    return countries.length;
  }

  /**
   * Cells read straight from the countries array, so getItem and getItemId return fixed values.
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
    // Recycled cells are reused; the size, text, image and click listener are all set again below,
    // so nothing from the previous country remains.
    if (convertView == null) {
      convertView = LayoutInflater.from(activity.context).inflate(
          R.layout.country_item, null);
    }
    SimpleDraweeView img = (SimpleDraweeView) convertView
        .findViewById(R.id.img_country);
    TextView localName = (TextView) convertView.findViewById(R.id.tv_name);
    LinearLayout lCountry = (LinearLayout) convertView
        .findViewById(R.id.l_country);
    // Each cell is a square of a fifth of the screen width less 4 pixels: on a 1080-pixel screen,
    // (1080 - 4) / 5 = 215 after integer division.
    RelativeLayout.LayoutParams lParams = new RelativeLayout.LayoutParams(
        (activity.displayWidth - 4) / 5, (activity.displayWidth - 4) / 5);
    lCountry.setLayoutParams(lParams);
    CountryArray country = countries[position];
    localName.setText(country.getLocalName());
    // The image address is the application's extra-info string with the country's image path
    // appended.
    img.setImageURI(Uri
        .parse(activity.application.getExtraInfo() + country.getImg()));
    convertView
        .setOnClickListener(new CountryItemClickListener(this, country));
    return convertView;
  }

}
