package cc.quatavel.haohaitao.activity.group;

import android.content.Intent;
import android.view.View;

import cc.quatavel.haohaitao.activity.good.GoodsDetailActivity;
import cc.quatavel.haohaitao.define.AdvArray;
import cc.quatavel.haohaitao.util.UrlNavigator;

import com.talrezo.sdk.dplus.Dplus;
import com.obsatia.mylibrary.util.DeviceUtil;

import java.util.HashMap;

/**
 * Handles a tap on one banner ad in the theme activity. It first records a tracking event with the
 * user's id and nickname, then routes by the ad's type string. Type "0" opens another theme and
 * "1" opens a goods detail, both using the ad's value id, while "2" opens the ad's URL. Any other
 * type only records the event.
 */
class ThemeBannerClickListener implements View.OnClickListener {

	final GroupThemeActivity activity;

	private final AdvArray adv;

	ThemeBannerClickListener(GroupThemeActivity activity, AdvArray adv) {
		this.activity = activity;
		this.adv = adv;

	}

	@Override
	public void onClick(View v) {

		// dplus 主题团轮播图
		HashMap<String, Object> par = new HashMap<String, Object>();
		par.put("user", activity.application.getUserInfo().getId());
		par.put("userName", activity.application.getUserInfo().getNickName());
		Dplus.track("主题团轮播图点击", par);

		if (adv.getType().equals("0")) {// 链接主题团
			Intent intent = new Intent(activity.context,
					GroupThemeActivity.class);
			intent.putExtra("cc.quatavel.haohaitaovalue", adv.getValueId());
			activity.startActivity(intent);
		} else if (adv.getType().equals("1")) {// 链接商品
			Intent intent = new Intent(activity.context,
					GoodsDetailActivity.class);
			intent.putExtra("cc.quatavel.haohaitaogood.id", adv.getValueId());
			activity.startActivity(intent);
		} else if (adv.getType().equals("2")) {
			// A URL that contains either of the two listed hosts or the app's server host goes to
			// UrlNavigator; any other URL goes to DeviceUtil.callWeb.
			if (adv.getUrl().contains("mall-one.example")
					|| adv.getUrl().contains("mall-two.example")
					|| adv.getUrl().contains(activity.application.getServerHost())) {
				UrlNavigator.openUrl(adv.getUrl(), activity.context);
			} else {
				DeviceUtil.callWeb(adv.getUrl(), activity.context);
			}
		}

	}
}
