/*
 * Base fragment whose onCreateView sets up the shared helpers (context, application, AQuery,
 * progress dialog, formats) and caches the screen size, so the other methods depend on it having
 * run first. Requests go through ajax, which refuses parameter maps containing emoji and otherwise
 * posts to the API base URL with an AjaxResponseCallback. Parameter maps start from
 * getBasicParam's token and userId. onResume watches the user id and closes the re-login dialog
 * once a different, non-empty user is signed in.
 */
package cc.quatavel.haohaitao;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import cc.quatavel.haohaitao.activity.person.LoginActivity;
import cc.quatavel.haohaitao.define.CartItemNum;
import cc.quatavel.haohaitao.define.GenralParam;
import cc.quatavel.haohaitao.popup.ConfirmDialog;
import cc.quatavel.haohaitao.util.BitmapFilter;
import cc.quatavel.haohaitao.util.MyApplication;
import cc.quatavel.haohaitao.widget.CartFloatView;

import com.androidquery.AQuery;
import com.androidquery.callback.BitmapAjaxCallback;
import com.androidquery.util.AQUtility;
import com.facebook.drawee.view.SimpleDraweeView;
import com.obsatia.mylibrary.dialog.CustomProgressDialog;
import com.obsatia.mylibrary.net.NetCallback;
import com.obsatia.mylibrary.util.AppUtil;
import com.obsatia.mylibrary.util.StringUtil;
import com.umeng.message.PushAgent;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;

@TargetApi(Build.VERSION_CODES.KITKAT)
public class BaseFragment extends Fragment implements View.OnClickListener, BaseView {


	public int displayWidth;
	private int displayHeight;
	public Context context;
	public SimpleDateFormat dateFormat;
	public MyApplication application;
	public CustomProgressDialog pdPrompt;
	public AQuery aq;
	/**
	 * Shared request map; addOrUpdateTokens replaces it with a fresh map.
	 */
	public Map param;
	/**
	 * Two fixed decimals, e.g. 3.5 formats as "3.50".
	 */
	public DecimalFormat df = new DecimalFormat("#0.00");
	/**
	 * Cleared by AjaxResponseCallback when a response arrives.
	 */
	public boolean isPressed=false;
	/**
	 * Created on the first token error and reused afterwards by AjaxResponseCallback and
	 * ReLoginClickListener2.
	 */
	ConfirmDialog reLoginDlg;
	@SuppressLint("SimpleDateFormat")
	public BaseFragment(){
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// These fields stay null until onCreateView runs, not when the constructor does.
		dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		context = getActivity();
		application = (MyApplication) getActivity().getApplicationContext();
		param = new HashMap();
		aq = new AQuery(getActivity());
		pdPrompt = CustomProgressDialog.createDialog(getActivity());
		pdPrompt.setCancelable(false);
		// the cart float view is created once and shared through the application
		if (application.getBadgeView() == null) {
			CartFloatView floatView = new CartFloatView(this);
			floatView.setTopBottom(AQUtility.dip2pixel(context, 55), 0);
			// The click opens the cart, or the login screen when there is no token.
			floatView.setOnClickListener(new CartClickListener2(this));
			application.setBadgeView(floatView);
		}
		// A zero in either cached dimension forces a fresh measurement, which is then stored in
		// the application for later fragments.
		if (application.getScreenWidth() != 0 && application.getScreenHeight() != 0) {
			displayHeight = application.getScreenHeight();
			displayWidth = application.getScreenWidth();
		} else {
			DisplayMetrics metrics = new DisplayMetrics();
			getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
			displayWidth = metrics.widthPixels;
			displayHeight = metrics.heightPixels;
			application.setScreenHeight(displayHeight);
			application.setScreenWidth(displayWidth);
		}
		return super.onCreateView(inflater, container, savedInstanceState);
	}


	 @Override
	public void onClick(View v) {

	 }

	 /**
	  * Registers the push registration id with device and location details. AjaxResponseCallback
	  * calls it right after logout, so the user id and region come from the signed-out user info.
	  * It overwrites the shared param field.
	  */
	 public void addOrUpdateTokens(){
		PushAgent mPushAgent = PushAgent.getInstance(getContext());
		param =getBasicParam();
		param.put("type", "0");
		param.put("user_id", application.getUserInfo().getId());
		param.put("app_version", AppUtil.getVersionCode(context));
		param.put("channel", AppUtil.getMetaValue(context,"UMENG_CHANNEL"));
		param.put("device_tokens", mPushAgent.getRegistrationId());
		param.put("ip", AppUtil.getIp(context));
		param.put("models", Build.MODEL);
		param.put("language", AppUtil.getLanguage(context));
		param.put("province", application.getUserInfo().getProvinceName());
		param.put("city", application.getUserInfo().getCityName());
		param.put("area", application.getUserInfo().getRegionName());
		// Passing false means AjaxResponseCallback shows no toast if this request fails.
		ajax("mobileUserDeviceTokens!addOrUpdateTokens.do",param,false, GenralParam.class,new DeviceTokenCallback(this));

	 }

	@Override
	public void ajax(String url, Map param,boolean isUseCache, Class type,NetCallback netCallback) {
		// The check covers every key and value via toString. When emoji are found, no request is
		// sent and netCallback is never called.
		if(StringUtil.containsEmoji(param.toString())){
			showShortToast(getResources().getString(R.string.intput_forbid_expression));
			progressDialogDissmiss();
		}else {
			// The isUseCache flag reaches AjaxResponseCallback as its showToast switch.
			aq.ajax(application.getApiUrl()+url, param, type, new AjaxResponseCallback(this, netCallback,isUseCache));
		}
	}

	@Override
	public Context getContext(){
		return context;
	}
	/**
	 * An empty token opens LoginActivity and returns false, so callers can stop their action.
	 */
	protected boolean isLogin(){
		boolean isLogin=true;
		if (application.getUserInfo().getToken().equals("")){
			Intent mIntent = new Intent(context, LoginActivity.class);
			startActivity(mIntent);
			isLogin=false;
		}
		return isLogin;
	 }
	public MyApplication getAppliction(){
		return application;
	}


	 public void uiUpdate(Map result){

	 }
	 /**
	  * Returns true only when a showing dialog was dismissed.
	  */
	 public boolean progressDialogDissmiss(){
		 boolean isDialogShow = false;
		 pdPrompt.setCancelable(false);
		 if(pdPrompt.isShowing()){
			 pdPrompt.dismiss();
			 isDialogShow=true;
		 }
		 return isDialogShow;
	 }

	 public void progressDialogShow(){
		 pdPrompt.show();
	 }
	 public void showShortToast(String str){
		 Toast.makeText(context, str, Toast.LENGTH_SHORT).show();
	 }
	 public void showLongToast(String str){
		 Toast.makeText(context, str, Toast.LENGTH_LONG).show();
	 }

	 public AQuery getAq(){
		 return this.aq;
	 }

	 /**
	  * A new map each call, so callers can add keys without touching other requests.
	  */
	 public Map getBasicParam(){
		 Map param = new HashMap();
		 param.put("token", application.getUserInfo().getToken());
         param.put("userId", application.getUserInfo().getId());
		 return param;
	 }
	 public HashMap getUDpusBasicParam() {
			return StatisticsParams.buildParams(application);
	}
  
	 public void carUpdate(){
	 // An empty userId sends no request; the map built for this check is discarded and a second
	 // one is sent.
	 if (getBasicParam().get("userId").equals("")) {
			return;
		}
	 	ajax("mobileCart!countCartItemNum.do", getBasicParam(), false,CartItemNum.class,new CartNumCallback2(this));
	 }

	/**
	 * The URL is prefixed with application.getExtraInfo() and cached in memory and on file;
	 * ImageLoadCallback2 calls accept on HTTP 200 and isAvailable otherwise.
	 */
	public void requestPic(ImageView imageView, String imageUrl, final BitmapFilter callback) {
		BitmapAjaxCallback callbackLocal = new ImageLoadCallback2(this, callback);
		callbackLocal.url(application.getExtraInfo()+imageUrl)
				.memCache(true).fileCache(true);
		aq.id(imageView)
				.image(callbackLocal);
	}
	public void setProductImgAdapte(ImageView activity_list){
		RelativeLayout.LayoutParams laps = (RelativeLayout.LayoutParams) activity_list.getLayoutParams();
		// Square tile of half the screen width minus 18 dp; a 1080 px screen at 3 px per dp gives
		// 540 - 54 = 486 px. The view's layout params must be RelativeLayout ones.
		laps.width = displayWidth/2 - AQUtility.dip2pixel(context, 18);
		laps.height = displayWidth/2 - AQUtility.dip2pixel(context, 18);
		activity_list.setLayoutParams(laps);
	}
	public void setProductImgAdapte(SimpleDraweeView  activity_list){
		RelativeLayout.LayoutParams laps = (RelativeLayout.LayoutParams) activity_list.getLayoutParams();
		// Same square sizing with an 8 dp margin instead.
		laps.width = displayWidth/2 - AQUtility.dip2pixel(context, 8);
		laps.height = displayWidth/2 - AQUtility.dip2pixel(context, 8);
		activity_list.setLayoutParams(laps);
	}

	 public void showFlow(){}


	 /**
	  * Acts only when a signed-in user id exists and a dialog was created; clearing the enabled
	  * flag lets a later token error show the dialog again.
	  */
	 public void userChange(){
		 if(!application.getUserInfo().getId().equals("")){
		 if(reLoginDlg != null){
			 reLoginDlg.closeDialog();
			 application.setEnabled(false);
		 }
		 }
	 }


	private void carStateUpdate(){

	}
	/**
	 * Last user id seen in onResume; null before the first resume.
	 */
	private String idTemp;
	@Override
	public void onResume(){
		super.onResume();
		showFlow();
		// The first resume only records the id, so userChange never runs for it.
		if(idTemp==null){
			idTemp=application.getUserInfo().getId();
		}
		// A change such as "" to a new id after login triggers userChange once, then the new id is
		// remembered.
		if(!idTemp.equals( application.getUserInfo().getId())){
			userChange();
			idTemp = application.getUserInfo().getId();;
		}
	}


	@Override
	public void onStop(){
		super.onStop();
		carStateUpdate();
	}

	@Override
	public void onPause(){
		super.onPause();

			 carStateUpdate();

	}
}
