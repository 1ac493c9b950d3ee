/*
 * Backs the horizontal country strip on the goods list screen. The constructor builds one view per
 * country in museum up front and stores them in the activity's regionViews list. instantiateItem
 * and destroyItem then attach and detach those views by position. Each page reports a fifth of the
 * pager width, so five countries show at once.
 */
package cc.quatavel.haohaitao.activity.good;

import android.net.Uri;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cc.quatavel.haohaitao.R;

import com.facebook.drawee.view.SimpleDraweeView;

class CountryPagerAdapter extends PagerAdapter {

  final CountryGoodListActivity activity;

  public CountryPagerAdapter(CountryGoodListActivity activity) {
    this.activity = activity;
    // regionViews is cleared first, so a new adapter replaces the old views instead of adding to
    // them. museum must already be set here, since the loop reads it directly.
    activity.regionViews.clear();
    for (int i = 0; i < activity.museum.getCountryArray().length; i++) {
      View view = LayoutInflater.from(activity.context).inflate(
          R.layout.country_sliding_item, null);
      SimpleDraweeView img = (SimpleDraweeView) view
          .findViewById(R.id.img_country);
      TextView localName = (TextView) view.findViewById(R.id.tv_name);
      RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) img
          .getLayoutParams();
      // The flag image is a square of a thirteenth of the screen width, for example 1080 / 13 = 83
      // pixels.
      params.height = (activity.displayWidth / 13);
      params.width = (activity.displayWidth / 13);
      img.setLayoutParams(params);
      img.setImageURI(Uri.parse(activity.application.getExtraInfo()
          + activity.museum.getCountryArray()[i].getImg()));
      localName.setText(activity.museum.getCountryArray()[i].getLocalName());
      // The whole item is a square of a fifth of the width, 216 pixels on a 1080-pixel screen,
      // matching getPageWidth.
      RelativeLayout.LayoutParams lParams = new RelativeLayout.LayoutParams(
          activity.displayWidth / 5, activity.displayWidth / 5);
      view.setLayoutParams(lParams);
      // Each view carries its own index, so a click can look up that country in museum.
      view.setOnClickListener(new CountryPagerClickListener(this, i));
      activity.regionViews.add(view);
    }
  }

  @Override
  public int getCount() {
    return activity.museum == null ? 0 : activity.museum.getCountryArray().length;
  }

  @Override
  public boolean isViewFromObject(View arg0, Object arg1) {
    return arg0 == arg1;
  }

  /**
   * Views are kept in regionViews rather than discarded, so scrolling removes and re-adds the same
   * cached views.
   */
  @Override
  public void destroyItem(View container, int position, Object object) {
    ((ViewPager) container).removeView(activity.regionViews.get(position));
  }

  @Override
  public Object instantiateItem(View container, int position) {
    ((ViewPager) container).addView(activity.regionViews.get(position));
    return activity.regionViews.get(position);
  }

  @Override
  public float getPageWidth(int position) {
    return 1.0f / 5;
  }

}
