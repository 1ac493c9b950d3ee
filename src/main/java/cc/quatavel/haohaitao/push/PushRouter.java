/*
 * Turns a Push into a started screen, chosen by comparing its type with the UmPushType codes.
 * Types that need an id or keyword open their detail or list screen with that value as an extra.
 * An empty value opens the home tab instead. The two discovery types open the discovery tab and
 * store a tab hint in MyApplication. Any unmatched type also falls back to the home tab.
 */
package cc.quatavel.haohaitao.push;

import android.content.Context;
import android.content.Intent;

import cc.quatavel.haohaitao.WebActivity;
import cc.quatavel.haohaitao.activity.good.CountryGoodListActivity;
import cc.quatavel.haohaitao.activity.good.GoodsDetailActivity;
import cc.quatavel.haohaitao.activity.good.KindGoodListActivity;
import cc.quatavel.haohaitao.activity.home.TabActivity;
import cc.quatavel.haohaitao.activity.order.OrderDetailActivity;
import cc.quatavel.haohaitao.activity.order.OrderSilidingActivity;
import cc.quatavel.haohaitao.activity.person.CouponsSilidingActivity;
import cc.quatavel.haohaitao.activity.store.StoreIndexActivity;
import cc.quatavel.haohaitao.define.Constant;
import cc.quatavel.haohaitao.define.Constant.UmPushType;
import cc.quatavel.haohaitao.define.Push;
import cc.quatavel.haohaitao.util.MyApplication;

public class PushRouter {

	static public void dispatchPush(Push push, Context context) {
		// Branches are tested in order and the first matching code wins; a type of "" matches none
		// of them (unless a code is itself "") and reaches the final else.
		if (push.getType().equals(UmPushType.INDEX.getCode())) {
			// 首页
			Intent intent = new Intent(context, TabActivity.class);
			// The context comes from the notification handler and need not be an Activity, and
			// Android requires this flag to start an activity from a non-Activity context; every
			// branch sets it.
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			// The home-tab screen receives the value "首页", which the existing comment marks as the
			// home page.
			intent.putExtra("cc.quatavel.haohaitaovalue", "首页");
			context.startActivity(intent);
		} else if (push.getType().equals(UmPushType.H5.getCode())
				|| push.getType().equals(UmPushType.H5ACTIVITYPAGE.getCode())) {
			// H5和H5活动
			if (push.getValue().equals("")) {
				Intent intent = new Intent(context, TabActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.putExtra("cc.quatavel.haohaitaovalue", "首页");
				context.startActivity(intent);
			} else {
				Intent intent = new Intent(context, WebActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				// The value itself becomes the page value passed to WebActivity.
				intent.putExtra("cc.quatavel.haohaitaovalue", push.getValue());
				context.startActivity(intent);
			}
		} else if (push.getType().equals(UmPushType.COUPONS.getCode())) {// 优惠券
			Intent intent = new Intent(context, CouponsSilidingActivity.class);// 管理与领取
			// Only the exact value "canUse" selects CouponsType.NORMAL; any other value, including
			// "", selects TORECEIVE.
			if (push.getValue().equals("canUse"))
				intent.putExtra("cc.quatavel.haohaitaotype",
						Constant.CouponsType.NORMAL.getCode());
			else
				intent.putExtra("cc.quatavel.haohaitaotype",
						Constant.CouponsType.TORECEIVE.getCode());
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
		} else if (push.getType().equals(UmPushType.ORDERLIST.getCode())) {
			// The order list ignores the value entirely.
			Intent intent = new Intent(context, OrderSilidingActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
		} else if (push.getType().equals(UmPushType.ORDERDETAIL.getCode())) {// 订单详情
			if (push.getValue().equals("")) {
				Intent intent = new Intent(context, TabActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.putExtra("cc.quatavel.haohaitaovalue", "首页");
				context.startActivity(intent);
			} else {
				Intent intent = new Intent(context, OrderDetailActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.putExtra("cc.quatavel.haohaitaoorder.id", push.getValue());
				context.startActivity(intent);
			}
		} else if (push.getType().equals(UmPushType.GOODSDETAIL.getCode())) {
			if (push.getValue().equals("")) {
				Intent intent = new Intent(context, TabActivity.class);
				intent.putExtra("cc.quatavel.haohaitaovalue", "首页");
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);
			} else {
				Intent intent = new Intent(context, GoodsDetailActivity.class);// 商品详情页
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				// For example, value "123" opens GoodsDetailActivity with the extra
				// "cc.quatavel.haohaitaogood.id" set to "123".
				intent.putExtra("cc.quatavel.haohaitaogood.id", push.getValue());
				context.startActivity(intent);
			}
		} else if (push.getType().equals(UmPushType.CATEGORYRESULT.getCode())) {
			if (push.getValue().equals("")) {
				Intent intent = new Intent(context, TabActivity.class);
				intent.putExtra("cc.quatavel.haohaitaovalue", "首页");
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);
			} else {
				Intent intent = new Intent(context, KindGoodListActivity.class);
				intent.putExtra("cc.quatavel.haohaitaovalue", push.getValue());
				// The title goes along with the keyword and is "" when the push carried none.
				intent.putExtra("cc.quatavel.haohaitaotitle", push.getTitle());
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);
			}
		} else if (push.getType().equals(UmPushType.REGIONRESULT.getCode())) {
			if (push.getValue().equals("")) {
				Intent intent = new Intent(context, TabActivity.class);
				intent.putExtra("cc.quatavel.haohaitaovalue", "首页");
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);
			} else {
				Intent intent = new Intent(context,
						CountryGoodListActivity.class);
				intent.putExtra("cc.quatavel.haohaitaovalue", push.getValue());
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);
			}
		} else if (push.getType().equals(UmPushType.SHOP.getCode())) {
			if (push.getValue().equals("")) {
				Intent intent = new Intent(context, TabActivity.class);
				intent.putExtra("cc.quatavel.haohaitaovalue", "首页");
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);
			} else {
				Intent intent = new Intent(context, StoreIndexActivity.class);
				// The value is passed on as the store id.
				intent.putExtra("cc.quatavel.haohaitaostore.id", push.getValue());
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);
			}
		} else if (push.getType().equals(UmPushType.DISCOVERYHOT.getCode())) {
			// The cast assumes the app's Application class is MyApplication; any other class would
			// throw here.
			MyApplication myApp = (MyApplication) context
					.getApplicationContext();
			// The alias set here is the tab hint read by the check below.
			myApp.setAlias(Constant.HotType.RECOMMEND.getCode());
			Intent intent = new Intent(context, TabActivity.class);
			intent.putExtra("cc.quatavel.haohaitaovalue", "发现");
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
			// The pager page is switched only if a pager already exists, and the alias is then
			// cleared. If no pager exists yet, the alias stays set to the code stored above.
			if (myApp.getViewPager() != null
					&& !myApp.getAlias().equals("")) {
				// With the RECOMMEND code stored, page 0 is chosen unless that code equals
				// HotType.NEW's code.
				if (myApp.getAlias().equals(Constant.HotType.NEW.getCode()))
					myApp.getViewPager().setCurrentItem(1, false);
				else {
					myApp.getViewPager().setCurrentItem(0, false);
				}
				myApp.setAlias("");
			}
		} else if (push.getType().equals(UmPushType.DISCOVERYNEWGOODS.getCode())) {
			MyApplication myApp = (MyApplication) context
					.getApplicationContext();
			// Storing HotType.NEW's code makes the check below pick page 1 when a pager exists.
			myApp.setAlias(Constant.HotType.NEW.getCode());
			Intent intent = new Intent(context, TabActivity.class);
			intent.putExtra("cc.quatavel.haohaitaovalue", "发现");
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
			if (myApp.getViewPager() != null
					&& !myApp.getAlias().equals("")) {
				if (myApp.getAlias().equals(Constant.HotType.NEW.getCode()))
					myApp.getViewPager().setCurrentItem(1, false);
				else {
					myApp.getViewPager().setCurrentItem(0, false);
				}
				myApp.setAlias("");
			}
		} else {
			// Unknown types land on the home tab.
			Intent intent = new Intent(context, TabActivity.class);
			intent.putExtra("cc.quatavel.haohaitaovalue", "首页");
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
		}
	}
}
