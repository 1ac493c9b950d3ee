/*
 * Handles the header response for a country's goods screen. On success it stores the result on the
 * host activity and restarts goods loading from page one. It then rebuilds the country strip,
 * highlights and scrolls to the current region, and builds the advert carousel with one indicator
 * dot per advert. On failure it only ends the refresh and clears the pressed flag. The untyped
 * success and failure entries cast the payload and forward to the typed handlers.
 */
package cc.quatavel.haohaitao.activity.good;

import android.view.View;
import android.widget.RadioButton;

import cc.quatavel.haohaitao.R;
import cc.quatavel.haohaitao.define.CountryMuseum;

import com.androidquery.callback.AjaxStatus;
import com.obsatia.mylibrary.net.NetCallback;

class CountryGoodHeaderCallback implements NetCallback {

  final CountryGoodListActivity activity;

  CountryGoodHeaderCallback(CountryGoodListActivity activity) {
    this.activity = activity;
  }

  public boolean onMuseumSuccess(final String url, CountryMuseum json,
      AjaxStatus status) {
    activity.refreshView.onRefreshComplete();
    activity.page = 1;
    activity.loadGoods();
    activity.isPressed = false;
    activity.museum = json;
    // The new adapter builds its views from museum, so museum must be assigned first, as the line
    // above does.
    activity.countryPager.setAdapter(new CountryPagerAdapter(activity));

    activity.highlightCountry(activity.regionId);
    activity.countryPager.setCurrentItem(activity
        .findCountryIndex(activity.regionId));

    if (activity.museum.getAdvArray().length != 0) {
      activity.adImage.setVisibility(View.GONE);
      activity.adIndicator.setVisibility(View.VISIBLE);
      // the left view
      activity.loadedViews.clear();
      // With more than one advert the list is padded for wrap-around: three adverts give the order
      // [2, 0, 1, 2, 0], with the last advert first and the first advert last.
      activity.loadedViews.add(activity
          .createAdView(activity.museum.getAdvArray().length - 1));
      // A single advert skips the padding, so loadedViews then holds just that one view.
      if (activity.museum.getAdvArray().length > 1) {
        // other view
        for (int i = 0; i < activity.museum.getAdvArray().length; i++) {
          activity.loadedViews.add(activity.createAdView(i));
        }
        // the right view
        activity.loadedViews.add(activity.createAdView(0));
      }

      activity.adIndicator
          .setWeightSum(activity.museum.getAdvArray().length);
      // The dot row and pendingViews are emptied and refilled together, so they hold the same
      // RadioButtons in advert order.
      activity.adIndicator.removeAllViews();
      activity.pendingViews.clear();
      // init radio button
      for (int i = 0; i < activity.museum.getAdvArray().length; i++) {
        RadioButton radioButton = new RadioButton(activity.context);
        radioButton.setButtonDrawable(R.drawable.point);
        activity.pendingViews.add(radioButton);
        activity.adIndicator.addView(radioButton);
      }
      // The first load initialises the pager with both lists. Later loads only notify it, since
      // both lists were cleared and refilled in place.
      if (!activity.adPager.isActive()) {
        activity.adPager.init(activity.loadedViews, activity.pendingViews);
      } else {
        activity.adPager.notifyDataSetChanged();
      }
    } else {
      // With no adverts, the static ad image is shown and the dot row is hidden.
      activity.adImage.setVisibility(View.VISIBLE);
      activity.adIndicator.setVisibility(View.GONE);
    }
    return false;
  }

  public boolean onMuseumFailure(final String url, CountryMuseum json,
      AjaxStatus status) {
    activity.refreshView.onRefreshComplete();
    activity.isPressed = false;
    return false;
  }

  @Override
  public boolean failure(String url, Object json, AjaxStatus status) {
    return onMuseumFailure(url, (CountryMuseum) json, status);
  }

  @Override
  public boolean success(String url, Object json, AjaxStatus status) {
    return onMuseumSuccess(url, (CountryMuseum) json, status);
  }

}
