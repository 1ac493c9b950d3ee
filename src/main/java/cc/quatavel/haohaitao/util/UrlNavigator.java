/*
 * Turns advert records and site links into app screens. openAdvert picks a screen from the
 * advert's type; for any other advert, it sends outside links to the system browser and site links
 * through openUrl, and opens the in-app WebActivity when routing reports false. routeUrl matches a
 * site URL against a chain of path fragments, starts the matching activity with a query value as
 * an extra, and reports whether it handled the link. isSiteUrl decides what counts as a site URL.
 * Every route starts activities from the passed context, and routeUrl needs that context's
 * application to be MyApplication.
 */
package cc.quatavel.haohaitao.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.Locale;

import cc.quatavel.haohaitao.BaseView;
import cc.quatavel.haohaitao.WebActivity;
import cc.quatavel.haohaitao.activity.buy.CarActivity;
import cc.quatavel.haohaitao.activity.good.CountryGoodListActivity;
import cc.quatavel.haohaitao.activity.good.GoodsDetailActivity;
import cc.quatavel.haohaitao.activity.good.KindGoodListActivity;
import cc.quatavel.haohaitao.activity.good.KindGoodListSilidingActivity;
import cc.quatavel.haohaitao.activity.group.GroupSingleSilidingActivity;
import cc.quatavel.haohaitao.activity.group.GroupThemeActivity;
import cc.quatavel.haohaitao.activity.group.GroupThemeListActivity;
import cc.quatavel.haohaitao.activity.home.CounponsPickActivity;
import cc.quatavel.haohaitao.activity.home.TabActivity;
import cc.quatavel.haohaitao.activity.person.CouponsActivity;
import cc.quatavel.haohaitao.activity.person.LoginActivity;
import cc.quatavel.haohaitao.activity.search.GlobalSearchActivity;
import cc.quatavel.haohaitao.activity.secondkill.SecondKillActivity;
import cc.quatavel.haohaitao.activity.spell.SpellListActivity;
import cc.quatavel.haohaitao.activity.store.StoreGoodListActivity;
import cc.quatavel.haohaitao.activity.store.StoreIndexActivity;
import cc.quatavel.haohaitao.define.AdvArray;
import cc.quatavel.haohaitao.define.Constant.AdvType;
import cc.quatavel.haohaitao.define.Constant.GoodType;
import cc.quatavel.haohaitao.marketing.CouponsGoodDetailActivity;

import com.obsatia.mylibrary.util.DeviceUtil;
import com.obsatia.mylibrary.util.NetUtil;
import com.obsatia.mylibrary.util.RegularValidatUtil;

/**
 * URL打开工具
 */
public class UrlNavigator {
	/** 大图区域URL打开  router*/
	public static void openAdvert(BaseView myview,AdvArray advert){
		// Branch order matters: product and store adverts are tested with getType, the category
		// branch with getAdvType, and only adverts matching none of the three reach the URL
		// checks.
		if(advert.getType().equals(AdvType.PRODUCT.getCode())){
			Intent intent=new Intent(myview.getContext(),GoodsDetailActivity.class);
			// The id goes under the same extra key that routeUrl uses for goodsId links, so
			// GoodsDetailActivity receives it the same way from either path.
			intent.putExtra("cc.quatavel.haohaitaogood.id", advert.getValueId());
			myview.getContext().startActivity(intent);
		}else if(advert.getType().equals(AdvType.STORE.getCode())){
			Intent intent=new Intent(myview.getContext(),StoreIndexActivity.class);
			intent.putExtra("cc.quatavel.haohaitaostore.id", advert.getValueId());
			myview.getContext().startActivity(intent);
		}else if(advert.getAdvType().equals(AdvType.CLASS.getCode())){
			 // findCatIndex gives -1 for an unknown category; then nothing opens, and no URL
			 // fallback runs because this branch has already matched.
			 if( myview.getAppliction().findCatIndex(advert.getAdvValue())!=-1){
				 Intent intent =new Intent(myview.getContext(),KindGoodListSilidingActivity.class);
				 intent.putExtra("cc.quatavel.haohaitaovalue", myview.getAppliction().findCatIndex(advert.getAdvValue()));
				 myview.getContext().startActivity(intent);
			 }
		}else if(!isSiteUrl(advert.getUrl(),myview.getAppliction().getMobileUrl())){
			// 外部链接用系统浏览器打开
			DeviceUtil.callWeb(advert.getUrl(),myview.getContext());	
		}else if(!openUrl(advert.getUrl(),myview.getContext())){
			// Reached only when openUrl returns false for a URL that isSiteUrl accepted; the raw
			// URL is then shown in the in-app browser.
			Intent intent=new Intent(myview.getContext(),WebActivity.class);
			intent.putExtra("cc.quatavel.haohaitaovalue", advert.getUrl());
			myview.getContext().startActivity(intent);
		}
		
	}
	/** URL是否属于本站（按主机名或移动站地址前缀判断） */
	private static boolean isSiteUrl(String url,String mobileUrl){
		// A URL starting with the mobile site address counts as the site at once, without parsing.
		if(url.startsWith(mobileUrl)){
			return true;
		}
		// Relative or malformed links have no host, so getHost yields null and the URL is treated
		// as outside.
		String host=Uri.parse(url).getHost();
		if(host==null){
			return false;
		}
		// Hosts are lowered with a fixed locale, so 'M.WebShop.Example' still matches and
		// locale-specific case rules cannot change the letters.
		host=host.toLowerCase(Locale.US);
		return isHostOf(host,"storefront.example")||isHostOf(host,"webshop.example");
	}

	private static boolean isHostOf(String host,String domain){
		// The leading dot limits matches to real subdomains: 'm.webshop.example' matches
		// 'webshop.example', but 'mywebshop.example' does not.
		return host.equals(domain)||host.endsWith("."+domain);
	}

	/** 是否有效，否则跳转到登录
	 */
	public static boolean requireLogin(MyApplication application,Context context){
		// An empty user id means nobody is logged in. The login screen is started and false tells
		// the caller not to go on with the protected action.
		if(application.getUserInfo().getId().equals("")){
			context.startActivity(new Intent(context, LoginActivity.class));
			return false;
		}else{
			return true;
		}
	}
	
	 /** 判断URL具体指向，并打开相关页面,失败打开内部浏览器 */
	 public static boolean openUrl(String url,Context context){
		 // With isBack false, every site URL ends in return true, because unmatched ones open in
		 // WebActivity; false comes back only for URLs outside the site.
		 return routeUrl(url,context,false);
	 }
	 
	 /** 判断URL具体指向，并打开相关页面
	  * return 是否成功
	  * isBack 为true时未匹配的URL不打开内部浏览器，直接返回false
	  * */
	 public static boolean routeUrl(String url,Context context,boolean isBack){
		 // The cast needs the context's application object to be MyApplication, which supplies the
		 // mobile address, user info and category names used below.
		 MyApplication application=(MyApplication) context.getApplicationContext();
		 if(isSiteUrl(url,application.getMobileUrl())){
				// Branches are tested top to bottom by substring and the first hit wins, so a URL
				// containing several fragments goes to the earliest one.
				if(url.contains("productdetail/productdetail.html")&&url.contains("goodsId=")){
					// A non-numeric goodsId opens nothing, yet control still reaches the final
					// return true, so the caller sees the link as handled.
					if(RegularValidatUtil.isNumeric(NetUtil.getUrlParam("goodsId",url))){
						Intent intent=new Intent(context,GoodsDetailActivity.class);
						intent.putExtra("cc.quatavel.haohaitaogood.id", NetUtil.getUrlParam("goodsId",url));
						context.startActivity(intent);
					}
				}else if(url.contains("store/storeindex.html")&&url.contains("storeId=")){
					Intent intent=new Intent(context,StoreIndexActivity.class);
					intent.putExtra("cc.quatavel.haohaitaostore.id", NetUtil.getUrlParam("storeId",url));
					context.startActivity(intent);
				}else if(url.contains("nationindex.html")&&url.contains("regionId=")){
					Intent intent =new Intent(context,CountryGoodListActivity.class);
					intent.putExtra("cc.quatavel.haohaitaovalue",NetUtil.getUrlParam("regionId",url));
					context.startActivity(intent);
				}else if(url.contains("getcoupon.html")&&url.contains("couponIds=")){
					Intent intent =new Intent(context,CounponsPickActivity.class);
					intent.putExtra("cc.quatavel.haohaitaovalue", NetUtil.getUrlParam("couponIds", url));
					context.startActivity(intent);
				}else if(url.contains("/activity/activity_")||url.contains("getcouponx.html?")){
					if(isBack){
						return false;
					}
					Intent intent =new Intent(context,WebActivity.class);
					intent.putExtra("cc.quatavel.haohaitaovalue", url);
					context.startActivity(intent);
				}else if(url.contains("themegroupbuy.html")&&url.contains("groupid=")){
					Intent intent=new Intent(context,GroupThemeActivity.class);
					intent.putExtra("cc.quatavel.haohaitaovalue", NetUtil.getUrlParam("groupid",url));
					context.startActivity(intent);
				}else if(url.contains("singlegroupbuy.html")){
					context.startActivity(new Intent(context,GroupSingleSilidingActivity.class));
				}else if(url.contains("limitedSales.html")){
					context.startActivity(new Intent(context, SecondKillActivity.class));
				}else if(url.contains("userCenter/cart.html")){
					// Same empty-id login test as requireLogin, written inline: a logged-out user
					// gets the login screen instead of the cart.
					if(application.getUserInfo().getId().equals("")){
						context.startActivity(new Intent(context,LoginActivity.class));
					}else{
						context.startActivity(new Intent(context,CarActivity.class));
					}
				}else if(url.contains("themegroup.html")){
					context.startActivity(new Intent(context, GroupThemeListActivity.class));
				}else if(url.contains("coupondetail.html")){
					Intent intent=new Intent(context, CouponsGoodDetailActivity.class);
					intent.putExtra("cc.quatavel.haohaitaourl", url);
					intent.putExtra("cc.quatavel.haohaitaovalue", NetUtil.getUrlParam("couponId", url));
					context.startActivity(intent);
				}else if(url.equals(application.getMobileUrl())||url.equals(application.getMobileUrl()+"index.html?isBack=1&mobileType=1")||url.equals(application.getMobileUrl()+"index.html?mobileType=1")||url.equals(application.getMobileUrl()+"?isBack=1&mobileType=1")){
					Intent intent=new Intent(context,TabActivity.class);
					intent.putExtra("cc.quatavel.haohaitaovalue", "首页");
					context.startActivity(intent);
				}else if(url.contains("loginAndSignUp/login.html")){
					// The current session is logged out before the login screen opens, and the
					// isBack query value is forwarded when present.
					application.logout(context);
					Intent intent=new Intent(context,LoginActivity.class);
					if(NetUtil.getUrlParam("isBack",url)!=null){
						intent.putExtra("cc.quatavel.haohaitaowebview.back", NetUtil.getUrlParam("isBack",url));
					}
					context.startActivity(intent);
				}else if(url.contains("userCenter/userCenter.html")){
					Intent intent =new Intent(context,TabActivity.class);
					intent.putExtra("cc.quatavel.haohaitaovalue", "我的");
					context.startActivity(intent);
				}else if(url.contains("userCenter/coupon.html")){
					if(requireLogin(application,context)){
						context.startActivity(new Intent(context,CouponsActivity.class));
						((Activity) context).finish();
					}
				}else if(url.contains("preferencegroup/myprefer.html")){
					if(requireLogin(application,context)){
						context.startActivity(new Intent(context,SpellListActivity.class));
					}
				}else if(url.contains("search/search.html")||url.contains("search/searchresult.html")){
					context.startActivity(new Intent(context, GlobalSearchActivity.class));
				}else if(url.contains("goodsList/goodsList.html")){
					Intent intent=new Intent(context,KindGoodListActivity.class);
					intent.putExtra("cc.quatavel.haohaitaovalue", NetUtil.getUrlParam("catId",url));
					// The title is the application's name lookup for the same catId value that
					// goes in as the extra.
					intent.putExtra("cc.quatavel.haohaitaotitle", application.getCat1Name(NetUtil.getUrlParam("catId",url)));
					context.startActivity(intent);
				}else if(url.contains("allproducts.html")){
					Intent intent=new Intent(context,StoreGoodListActivity.class);
					intent.putExtra("cc.quatavel.haohaitaostore.id", NetUtil.getUrlParam("storeId",url));
					intent.putExtra("cc.quatavel.haohaitaovalue", "-1");
					intent.putExtra("cc.quatavel.haohaitaotype", GoodType.ALL.getCode());
					context.startActivity(intent);
				}else{
					if(!isBack){ //未找到Url 跳转到内部浏览器
						Intent intent =new Intent(context,WebActivity.class);
						intent.putExtra("cc.quatavel.haohaitaovalue", url);
						context.startActivity(intent);
					}else{
						return false;
					}
				}
			}else{
				// URLs outside the site are not routed; openAdvert sends them to the system
				// browser before calling here.
				return false;
			}
			return true;
	 }
}
