/*
 * Applies the server-side look of the home tabs. On a successful response with other_data status 1
 * it sets the bottom and top background images, ten tab icons, ten text colours and five titles.
 * Any other status restores the local defaults and clears both images. failure() runs the same
 * reset, but only when a TabJson object came back. Each group of fields is written into
 * TabActivity's arrays before the matching apply or refresh method runs, so those methods read the
 * new values.
 */
package cc.quatavel.haohaitao.activity.home;

import android.graphics.Color;
import android.net.Uri;
import android.widget.ImageView;

import cc.quatavel.haohaitao.define.TabJson;

import com.androidquery.callback.AjaxStatus;
import com.obsatia.mylibrary.net.NetCallback;

class HomeConfigCallback implements NetCallback {
	final TabActivity activity;

	HomeConfigCallback(TabActivity activity) {
		this.activity = activity;
	}

	/**
	 * Always returns false. Status 1 is the only value that applies the remote configuration, and
	 * every other status takes the reset branch.
	 */
	public boolean applyTabConfig(String url,
			TabJson tabJson, AjaxStatus status) {
		if (tabJson.getData().getData().getOther_data().getStatus() == 1) {
			this.activity.homeBottomImage.setImageURI(Uri.parse(tabJson
					.getData().getData().getOther_data().getBottom_base_map()));
			// The top image lives on the application object because its view belongs to another
			// screen. The URI is pushed into that view only if one is currently registered.
			this.activity.application.setTopBaseMap(tabJson.getData().getData()
					.getOther_data().getTop_base_map());
			if (this.activity.application.getTopBaseMapView() != null) {
				ImageView topBaseMapView = this.activity.application.getTopBaseMapView();
				String str3 = this.activity.application.getTopBaseMap();
				topBaseMapView.setImageURI(Uri.parse(str3));
			}

			// Icon slots come in normal/selected pairs per tab: 0-1 home, 2-3 category, 4-5 hot
			// product, 6-7 shopping cart, 8-9 my. TabIconCallback later fills tabDrawables at the
			// same index.
			this.activity.loadTabImage(tabJson.getData().getData()
					.getOther_data().getHome_icon().getNormalmaterial(), 0);
			this.activity.loadTabImage(tabJson.getData().getData()
					.getOther_data().getHome_icon().getSelectedmaterial(), 1);
			this.activity.loadTabImage(tabJson.getData().getData()
					.getOther_data().getCategory_icon().getNormalmaterial(), 2);
			this.activity.loadTabImage(tabJson.getData().getData()
					.getOther_data().getCategory_icon().getSelectedmaterial(),
					3);
			this.activity.loadTabImage(tabJson.getData().getData()
					.getOther_data().getHotproduct_icon().getNormalmaterial(), 4);
			this.activity
					.loadTabImage(
							tabJson.getData().getData().getOther_data()
									.getHotproduct_icon().getSelectedmaterial(),
							5);
			this.activity.loadTabImage(tabJson.getData().getData()
					.getOther_data().getShoppingcart_icon().getNormalmaterial(),
					6);
			this.activity
					.loadTabImage(
							tabJson.getData().getData().getOther_data()
									.getShoppingcart_icon().getSelectedmaterial(),
							7);
			this.activity.loadTabImage(tabJson.getData().getData()
					.getOther_data().getMy_icon().getNormalmaterial(), 8);
			this.activity.loadTabImage(tabJson.getData().getData()
					.getOther_data().getMy_icon().getSelectedmaterial(), 9);
			// Colours use the same slot order as the icons, even for normal and odd for active.
			// Color.parseColor throws IllegalArgumentException on a colour string it cannot parse.
			this.activity.tabTextColors[0] = Color.parseColor(tabJson
					.getData().getData().getOther_data().getHome_icon()
					.getNormalcolor());
			this.activity.tabTextColors[1] = Color.parseColor(tabJson
					.getData().getData().getOther_data().getHome_icon()
					.getActivecolor());
			this.activity.tabTextColors[2] = Color.parseColor(tabJson
					.getData().getData().getOther_data().getCategory_icon()
					.getNormalcolor());
			this.activity.tabTextColors[3] = Color.parseColor(tabJson
					.getData().getData().getOther_data().getCategory_icon()
					.getActivecolor());
			this.activity.tabTextColors[4] = Color.parseColor(tabJson
					.getData().getData().getOther_data().getHotproduct_icon()
					.getNormalcolor());
			this.activity.tabTextColors[5] = Color.parseColor(tabJson
					.getData().getData().getOther_data().getHotproduct_icon()
					.getActivecolor());
			this.activity
					.tabTextColors[6] = Color.parseColor(tabJson
					.getData().getData().getOther_data()
					.getShoppingcart_icon().getNormalcolor());
			this.activity
					.tabTextColors[7] = Color.parseColor(tabJson
					.getData().getData().getOther_data()
					.getShoppingcart_icon().getActivecolor());
			this.activity.tabTextColors[8] = Color.parseColor(tabJson
					.getData().getData().getOther_data().getMy_icon()
					.getNormalcolor());
			this.activity.tabTextColors[9] = Color.parseColor(tabJson
					.getData().getData().getOther_data().getMy_icon()
					.getActivecolor());
			// Runs only after all ten colours are written, so no tab is drawn with a mix of old
			// and new colours.
			this.activity.applyTabTextColors();
			// Titles take one slot per tab, 0 to 4, in the same tab order as the icon pairs.
			this.activity.tabTitles[0] = tabJson.getData().getData()
					.getOther_data().getHome_icon().getText();
			this.activity.tabTitles[1] = tabJson.getData().getData()
					.getOther_data().getCategory_icon().getText();
			this.activity.tabTitles[2] = tabJson.getData().getData()
					.getOther_data().getHotproduct_icon().getText();
			this.activity.tabTitles[3] = tabJson.getData().getData()
					.getOther_data().getShoppingcart_icon().getText();
			this.activity.tabTitles[4] = tabJson.getData().getData()
					.getOther_data().getMy_icon().getText();
			this.activity.refreshTabTitles();
		} else
		{
			// Reset path: reload the built-in resources, reapply colours, icons and titles, then
			// blank both background images with an empty URI.
			this.activity.initTabResources();
			this.activity.applyTabTextColors();
			this.activity.applyTabIconStates();
			this.activity.refreshTabTitles();
			this.activity.homeBottomImage.setImageURI(Uri.parse(""));
			this.activity.application.setTopBaseMap("");
			if (this.activity.application.getTopBaseMapView() != null) {
				ImageView topBaseMapView = this.activity.application.getTopBaseMapView();
				topBaseMapView.setImageURI(Uri.parse(""));
			}
		}
		return false;
	}

	/**
	 * Same reset as the non-1 status branch of applyTabConfig. A null tabJson skips it, so a
	 * failure that carries no body leaves the current tab look unchanged.
	 */
	public boolean clearTabConfig(String url, TabJson tabJson, AjaxStatus status)
	{
		if (tabJson != null){
			this.activity.initTabResources();
		    this.activity.applyTabTextColors();
		    this.activity.applyTabIconStates();
		    this.activity.refreshTabTitles();
		    this.activity.homeBottomImage.setImageURI(Uri.parse(""));
		    this.activity.application.setTopBaseMap("");
		    if (this.activity.application.getTopBaseMapView() != null)
		    {
		      ImageView topBaseMapView = this.activity.application.getTopBaseMapView();
		      topBaseMapView.setImageURI(Uri.parse(""));
		    }
		}
		return false;
	}

	@Override
	public boolean failure(String url, Object object, AjaxStatus status)
	{
		return clearTabConfig(url, (TabJson)object, status);
	}

	@Override
	public boolean success(String url, Object object, AjaxStatus status){
		return applyTabConfig(url, (TabJson)object, status);
	}
}
