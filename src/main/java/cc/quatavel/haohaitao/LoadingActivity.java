/*
 * Splash screen that waits for several results before choosing where to go. onCreate works out
 * newVersion and whether the carousel and the ad were already shown today, starts the location and
 * address services and the timeout thread, and requests the start-image data. checkAndNavigate is
 * where these meet. It acts only once timeout and versionRequestFinished are both true and
 * finished is still false, then shows the carousel, shows an ad, or opens TabActivity.
 */
package cc.quatavel.haohaitao;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cc.quatavel.haohaitao.activity.home.TabActivity;
import cc.quatavel.haohaitao.define.StartImage;
import cc.quatavel.haohaitao.define.Version;
import cc.quatavel.haohaitao.service.AddressUpdateService;
import cc.quatavel.haohaitao.service.BaseLocationService;

import cn.jpush.android.api.JPushInterface;

import com.androidquery.util.AQUtility;
import com.obsatia.mylibrary.util.AppUtil;
import com.obsatia.mylibrary.widget.pullrefresh.PullToRefreshWebView;

import java.util.Calendar;
import java.util.Map;

public class LoadingActivity extends BaseActivity {
	/************* view begin ****************/
	private ImageView adImage;
	private ImageView topImage;
	private ImageView bottomImage;
	private ImageView adTempImage;
	private PullToRefreshWebView webView;
	private RelativeLayout webContainer;
	/************* view end********************/
	boolean timeout = false;
	boolean finished = false;
	boolean versionRequestFinished = false;
	private boolean newVersion = false;
	StartImage startImage;
	private boolean carouselTodayFirst = false;
	private boolean adTodayFirst = false;

	Intent intent;
	boolean pendingFlag = false;
	
	private void requestStartImage() {
		param = this.getBasicParam();
		ajax("mobileIndex!startImage.do", param, false, StartImage.class,
				new StartImageCallback(this));
	}

	/**
	 * 获取最新版本
	 */
	final void requestVersionList() {
		param = this.getBasicParam();
		ajax("mobileUtil!appVersionList.do", param, false, Version.class,
				new VersionCheckCallback(this));
	}

	/**
	 * Starts the splash thread and loads the first carousel image into the temp view. This
	 * requires getCarouselImg to have at least one entry.
	 */
	public void showCarousel(){
		new LoadingSplashThread(this).start();
		requestPic(adTempImage,startImage.getCarouselImg()[0].getImg5(),new StartImageLoadCallback(this));
	}
	
	/**
	 * finished is set so that any later checkAndNavigate call falls through its guard without
	 * navigating again.
	 */
	public void enterTabActivity(){
		// 转跳 TabActivity Activity
		intent = new Intent(context, TabActivity.class);
		startActivity(intent);
		finished = true;
		AQUtility.post(new FinishLoadingTask(this));
	}
	
	public void showAd(){
		new LoadingSplashThread(this).start();
		requestPic(adTempImage,startImage.getAdvImg().getImg5(),new AdImageLoadCallback(this));
	}
	
	/**
	 * Synchronized so that calls from different threads evaluate the flags one at a time. The
	 * carousel is tried first when it is enabled (getCarouselDisabled() is 0) and not yet shown
	 * today. A getCarouselObject value of 2 shows it only for a new version, 1 only for an
	 * unchanged version, and 0 always. If the carousel does not apply, the ad is tried the same
	 * way with getAdvObject and adTodayFirst, and otherwise TabActivity opens. Example: carousel
	 * already shown today, ad enabled, getAdvObject 1 and newVersion false leads to showAd.
	 */
	public synchronized void checkAndNavigate(){
		System.out.println("isTimeout"+timeout);
		System.out.println("isVersionRequestFinish"+versionRequestFinished);
		System.out.println("startImage"+startImage);
		// A startImage that is still null once both gates are open leads straight to TabActivity.
		if (!finished && timeout && versionRequestFinished) {
			if (startImage != null) {
				// The flags computed in onCreate are copied onto startImage because the checks
				// below read isNew and isCarouselTodayFirst through its getters.
				startImage.setNew(newVersion);
				startImage.setCarouselTodayFirst(carouselTodayFirst);
				startImage.setAdTodayFirst(adTodayFirst);
				if((startImage.getCarouselDisabled()==0)&&startImage.isCarouselTodayFirst()){
					if (startImage.getCarouselObject() == 2 && startImage.isNew()) {
						showCarousel();
					} else if (startImage.getCarouselObject() == 1 && !startImage.isNew()) {
						showCarousel();
					}else if(startImage.getCarouselObject()==0){
						showCarousel();
					}else{
						if((startImage.getAdvDisabled()==0)&&startImage.isAdTodayFirst()){
							if(startImage.getAdvObject()==2&&newVersion){
								showAd();
							}else if(startImage.getAdvObject()==1&&!newVersion){
								showAd();
							}else if(startImage.getAdvObject()==0){
								showAd();
							}else{
								enterTabActivity();
							}
						}else{
							enterTabActivity();
						}
					}
				}else if((startImage.getAdvDisabled()==0)&&startImage.isAdTodayFirst()){
					if(startImage.getAdvObject()==2&&newVersion){
						showAd();
					}else if(startImage.getAdvObject()==1&&!newVersion){
						showAd();
					}else if(startImage.getAdvObject()==0){
						showAd();
					}else{
						enterTabActivity();
					}
				}else{
					enterTabActivity();
				}
			} else {
				enterTabActivity();
			}
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		getWindow().getDecorView().setSystemUiVisibility(
				View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
		// 布局
		setContentView(R.layout.loading);
		adImage = (ImageView) findViewById(R.id.img_ad);
		topImage = ((ImageView) findViewById(R.id.img_top));
		bottomImage = ((ImageView) findViewById(R.id.img_bottom));
		adTempImage= (ImageView) findViewById(R.id.img_ad_temp);
		webContainer =(RelativeLayout) findViewById(R.id.r_wb);
		webView = ((PullToRefreshWebView) findViewById(R.id.pwb));
		// The pull-to-refresh web view is registered on the application object.
		application.setWebView(webView);
		
		// The top image's params are widened to the screen width. The same params object is then
		// set on the bottom image, so both share that width.
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) topImage.getLayoutParams();
		params.width=(application.getScreenWidth());
		topImage.setLayoutParams(params);
		bottomImage.setLayoutParams(params);
		
		// 隐藏标题
		setTitleVisible(View.GONE);
		Intent serviceIntent = new Intent(context,BaseLocationService.class);
		/** 定位 **/
		startService(serviceIntent);

		// 地址更新
		serviceIntent =new Intent(context,AddressUpdateService.class);
		startService(serviceIntent);
		
		// newVersion is false only when this is not a first launch and the stored app version
		// equals the installed version code. Otherwise the installed code is stored and saved, so
		// the next start with the same install reads it as unchanged.
		if(!application.checkFirstLaunch(this)&&(application.getUserInfo().getAppVersion()==AppUtil.getVersionCode(context))){
			newVersion = false;
		}else{
			newVersion = true;
			application.getUserInfo().setAppVersion(AppUtil.getVersionCode(context));
			application.saveUserInfo(context);
		}
		
		// Each stored value is compared with today's day of month as a string. A missing key
		// returns the default, which never equals a day number, so the carousel or ad then counts
		// as not yet shown today.
		SharedPreferences sp=context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
		String carouselFirstDate=sp.getString("cc.quatavel.haohaitaois.carousel.first", "");
		String adFirstDate=sp.getString("cc.quatavel.haohaitaois.ad.first", "");
		Calendar calendar= Calendar.getInstance();
		if(carouselFirstDate.equals(calendar.get(Calendar.DATE)+"")){
			carouselTodayFirst=false;
		}else{
			carouselTodayFirst=true;
		}
		
		if(adFirstDate.equals(calendar.get(Calendar.DATE)+"")){
			adTodayFirst=false;
		}else{
			adTodayFirst=true;
		}
		/** 设置首页广告超时 **/
		new LoadingTimeoutThread(this).start();

		/** 获取广告图片数据 **/
		requestStartImage();
		
		AQUtility.post(new LoadingStartTask(this));
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// JPush pause and resume are paired with the activity's own lifecycle calls.
		JPushInterface.onPause(this);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		hideFlow();
		JPushInterface.onResume(this);
	}
	
	@Override
	public void uiUpdate(Map notice) {
		super.uiUpdate(notice);
		// Any notice carrying the type key marks the version request as finished, which opens one
		// of the two gates in checkAndNavigate.
		if(notice.containsKey("cc.quatavel.haohaitaotype")){
			versionRequestFinished=true;
			checkAndNavigate();
		}
	}
}
