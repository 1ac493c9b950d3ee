/*
 * Fills the store home screen of StoreIndexActivity from a StoreIndex reply. It ends the pull
 * animations and keeps the index on the activity. It builds the ad pager pages with one indicator
 * radio button per ad, or shows a placeholder image when there are no ads. It then sets the
 * favorite checkbox, logo, sign image, counters and store name. A failure only ends the pull
 * animations.
 */
package cc.quatavel.haohaitao.activity.store;

import android.net.Uri;
import android.view.View;
import android.widget.RadioButton;

import cc.quatavel.haohaitao.R;
import cc.quatavel.haohaitao.define.StoreIndex;

import com.androidquery.callback.AjaxStatus;
import com.obsatia.mylibrary.net.NetCallback;

class StoreIndexCallback implements NetCallback {

	final StoreIndexActivity activity;

	StoreIndexCallback(StoreIndexActivity activity) {

		this.activity = activity;
	}

	public boolean onStoreIndexLoaded(String url, StoreIndex index,
			AjaxStatus status) {

		activity.pullList.onPullDownRefreshComplete();
		activity.pullList.onPullUpRefreshComplete();
		
		// Kept on the activity, where FavoriteStoreCallback and StoreQqClickListener read it
		// later.
		activity.storeIndex = index;

		if (index.getAdvArray().length != 0) {

			activity.adImage.setVisibility(View.GONE);

			// Pages are wrapped with the last and first ad at both ends for endless scrolling
			activity.adItems.clear();
			// Three ads give the pages ad2, ad0, ad1, ad2, ad0; a single ad gives just one page,
			// since the loop and trailing copy are skipped.
			activity.adItems.add(activity.createAdView(index.getAdvArray().length - 1));

			if (index.getAdvArray().length > 1) {
				for (int i = 0; i < index.getAdvArray().length; i++)
					activity.adItems.add(activity.createAdView(i));
				activity.adItems.add(activity.createAdView(0));
			}

			// The indicator count uses the real ad count, not the padded page count.
			activity.adIndicatorLayout.setWeightSum(activity.storeIndex.getAdvArray().length);
			activity.adIndicatorLayout.removeAllViews();

			// listItems holds the indicator buttons passed to the pager; clearing it keeps buttons
			// from an earlier load from piling up.
			activity.listItems.clear();

			for (int i = 0; i < activity.storeIndex.getAdvArray().length; i++) {
				RadioButton radioButton = new RadioButton(activity.context);
				radioButton.setButtonDrawable(R.drawable.point);
				activity.listItems.add(radioButton);
				activity.adIndicatorLayout.addView(radioButton);
			}

			// An active pager is refreshed over the rebuilt lists; otherwise it is initialised
			// with them.
			if (activity.adPager.isActive())
				activity.adPager.notifyDataSetChanged();
			else
				activity.adPager.init(activity.adItems, activity.listItems);

		}
		else
		{
			activity.adImage.setVisibility(View.VISIBLE);
		}

		// Only the string "1" checks the box; any other value clears it.
		if (index.getIsFavorite().equals("1"))
			activity.collectCheckBox.setChecked(true);
		else
			activity.collectCheckBox.setChecked(false);

		// Image paths in the index are joined to the application's extra-info value to form the
		// full URI.
		activity.storeImage.setImageURI(Uri.parse(activity.application.getExtraInfo()
				+ index.getLogo()));

		activity.signageImage.setImageURI(Uri.parse(activity.application
				.getExtraInfo() + index.getShopSign()));

		activity.allText.setText(index.getAllGoodsNum());
		activity.hotText.setText(index.getSellingNum());
		activity.newText.setText(index.getNewNum());
		// Stored as text here; the favorite and unfavorite callbacks later parse it and change it
		// by one.
		activity.favoriteNumText.setText(index.getFavoriteNum() + "");

		activity.storeNameText.setText(index.getStoreName());

		// The listener reads storeIndex at click time, so it uses the most recently loaded index.
		activity.serviceText
				.setOnClickListener(new StoreQqClickListener(this));

		return false;
	}

	@Override
	public boolean success(String url, Object index, AjaxStatus status) {

		return onStoreIndexLoaded(url, (StoreIndex) index, status);
	}

	public boolean onStoreIndexFailed(String url, StoreIndex object,
			AjaxStatus status) {

		activity.pullList.onPullDownRefreshComplete();
		activity.pullList.onPullUpRefreshComplete();

		return false;
	}

	@Override
	public boolean failure(String url, Object object,
			AjaxStatus status) {

		return onStoreIndexFailed(url, (StoreIndex) object, status);
	}
}
