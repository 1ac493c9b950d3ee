/*
 * Handles a click on one store ad. If the ad's URL contains either of two fixed host names or the
 * application's server host, it opens in the app through UrlNavigator; any other URL goes to
 * DeviceUtil.callWeb.
 */
package cc.quatavel.haohaitao.activity.store;

import android.view.View;

import cc.quatavel.haohaitao.define.AdvArray;
import cc.quatavel.haohaitao.util.UrlNavigator;

import com.obsatia.mylibrary.util.DeviceUtil;

class StoreAdvClickListener implements View.OnClickListener {

	private final AdvArray advArray;

	final StoreIndexActivity activity;
	
	StoreAdvClickListener(StoreIndexActivity activity, AdvArray advArray){
	
		this.activity = activity;
		this.advArray = advArray;
	}

	@Override
	public void onClick(View v) {

		// Links to the shop's own sites are opened inside the app, others in the browser
		if (advArray.getUrl().contains("alpha-shop.example") || advArray.getUrl().contains("beta-mall.example") || advArray.getUrl().contains(activity.application.getServerHost())){
			
			UrlNavigator.openUrl(advArray.getUrl(),activity.context);
		}
		else
			DeviceUtil.callWeb(advArray.getUrl(), activity.context);

	}
}
