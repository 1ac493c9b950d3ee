/*
 * Opens whatever an advertisement entry points to when its view is tapped. onClick checks the
 * entry's type code: a product or store type starts the goods detail or store screen, with the
 * entry's value as the id extra. Any other entry is treated as a link. Its URL goes to
 * DeviceUtil.callWeb when it matches neither of the two shop hosts nor the application's server
 * host, and to UrlNavigator.openUrl otherwise.
 */
package cc.quatavel.haohaitao.activity.home;

import android.content.Intent;
import android.view.View;

import cc.quatavel.haohaitao.activity.good.GoodsDetailActivity;
import cc.quatavel.haohaitao.activity.store.StoreIndexActivity;
import cc.quatavel.haohaitao.define.AdvArray;
import cc.quatavel.haohaitao.define.Constant;
import cc.quatavel.haohaitao.util.UrlNavigator;

import com.obsatia.mylibrary.util.DeviceUtil;

class AdvClickListener implements View.OnClickListener {

	/**
	 * Supplies the context for every intent and the application whose server host decides the link
	 * branch.
	 */
	final CounponsPickActivity activity;
	
	private final AdvArray array;
	
	AdvClickListener(CounponsPickActivity activity, final AdvArray array){
		this.activity = activity;
		this.array = array;
	}
	
	@Override
	public void onClick(View v) {
		if (array.getAdvType().equals(Constant.AdvType.PRODUCT.getCode())) {
			Intent i = new Intent(activity.context, GoodsDetailActivity.class);
			i.putExtra("cc.quatavel.haohaitaogood.id", array.getAdvValue());
			activity.startActivity(i);
		}
		else if (array.getAdvType().equals(Constant.AdvType.STORE.getCode())){
			Intent i = new Intent(activity.context, StoreIndexActivity.class);
			i.putExtra("cc.quatavel.haohaitaostore.id", array.getAdvValue());
			activity.startActivity(i);
		}
		else if (!array.getUrl().contains("shop.example") && !array.getUrl().contains("store.example")
				&& !array.getUrl().contains(activity.application.getServerHost()))
			DeviceUtil.callWeb(array.getUrl(), activity.context);
		else
			UrlNavigator.openUrl(array.getUrl(), activity.context);
	}

}
