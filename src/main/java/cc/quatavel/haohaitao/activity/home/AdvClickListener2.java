/*
 * Opens the screen that matches a tapped advertisement, choosing by the ad's type code and passing
 * the ad's value as the intent extra. Product and store ads go to their detail screens with the
 * value as the id. A class ad goes to the category list only when its value resolves to a category
 * index. Any other type is treated as a link.
 */
package cc.quatavel.haohaitao.activity.home;

import android.content.Intent;
import android.view.View;

import cc.quatavel.haohaitao.activity.good.GoodsDetailActivity;
import cc.quatavel.haohaitao.activity.good.KindGoodListSilidingActivity;
import cc.quatavel.haohaitao.activity.store.StoreIndexActivity;
import cc.quatavel.haohaitao.define.AdvArray;
import cc.quatavel.haohaitao.define.Constant;
import cc.quatavel.haohaitao.util.UrlNavigator;

import com.obsatia.mylibrary.util.DeviceUtil;

class AdvClickListener2 implements View.OnClickListener {
		private final AdvArray adv;
		final HomeFragment fragment;
		AdvClickListener2(HomeFragment homeFragment, AdvArray adv) {
			fragment=homeFragment;
					this.adv = adv;
		}

		@Override
		public void onClick(View v) {
			if(adv.getAdvType().equals(Constant.AdvType.PRODUCT.getCode())) {
				Intent intent = new Intent(fragment.getActivity(), GoodsDetailActivity.class);
				intent.putExtra("cc.quatavel.haohaitao" + "good.id", adv.getAdvValue());
				fragment.startActivity(intent);
			} else if(adv.getAdvType().equals(Constant.AdvType.STORE.getCode())) {
				Intent intent = new Intent(fragment.getActivity(), StoreIndexActivity.class);
				intent.putExtra("cc.quatavel.haohaitao" + "store.id", adv.getAdvValue());
				fragment.startActivity(intent);
			} else if(adv.getAdvType().equals(Constant.AdvType.CLASS.getCode())) {
				// findCatIndex returns -1 for an unknown value, and then the tap does nothing; the
				// list screen receives the index, not the raw value.
				if(fragment.application.findCatIndex(adv.getAdvValue()) != -1){
					 Intent intent = new Intent(fragment.context, KindGoodListSilidingActivity.class);
					 intent.putExtra("cc.quatavel.haohaitao"+"value", fragment.application.findCatIndex(adv.getAdvValue()));
					 fragment.startActivity(intent);
				}
			} else {
				// Links containing either host string go through the in-app UrlNavigator; every
				// other link is handed to DeviceUtil.callWeb.
				if(adv.getUrl().contains("storefront.example")||adv.getUrl().contains("catalog.example")){
					UrlNavigator.openUrl(adv.getUrl(), fragment.context);
				}else
				DeviceUtil.callWeb(adv.getUrl(), fragment.context);
			}
		
		}
		
	}
