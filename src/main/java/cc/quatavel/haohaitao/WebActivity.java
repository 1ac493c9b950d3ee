/*
 * Hosts a web page whose address comes from the launching intent, and exposes this activity to the
 * page's script as "activity" so the page can start native payment and sharing, show toasts,
 * change the title and read the signed-in user as JSON. onCreate configures the web view, appends
 * mobileType=1 to the address and attaches helper listener classes that each receive this
 * activity. A payment call starts one of three pay screens for a result and sets isPayRefresh, so
 * onResume reloads the page once on return. A successful result steps back in web history or
 * closes the screen. The back key and back buttons go back in web history first, and as a Cordova
 * host the activity keeps at most one pending plugin result callback.
 */
package cc.quatavel.haohaitao;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cc.quatavel.haohaitao.activity.alipay.AliPayActivity;
import cc.quatavel.haohaitao.activity.unionpay.UnionpayActivity;
import cc.quatavel.haohaitao.activity.weixinpay.PayActivity;
import cc.quatavel.haohaitao.define.Constant;
import cc.quatavel.haohaitao.define.Login;
import cc.quatavel.haohaitao.define.Pay;
import cc.quatavel.haohaitao.define.Share;
import cc.quatavel.haohaitao.popup.SharePopup;
import cc.quatavel.haohaitao.util.JsonTransformer;

import com.androidquery.util.AQUtility;
import com.google.gson.Gson;
import com.obsatia.mylibrary.util.DeviceUtil;
import com.obsatia.mylibrary.util.NetUtil;
import com.obsatia.mylibrary.widget.pullrefresh.PullToRefreshWebView;

import org.apache.cordova.CordovaInterface;
import org.apache.cordova.CordovaPlugin;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 网页
 */
@SuppressLint("SetJavaScriptEnabled")
public class WebActivity extends JPushActivity implements CordovaInterface {

	/**
	 * Pull-to-refresh wrapper; wb is its inner web view, taken from it in onCreate, and every web
	 * setting is applied to that inner view.
	 */
	PullToRefreshWebView pwb;
	WebView wb;
	
	int erreorCount = 0;
	
	LinearLayout lNotice;
	
	float oldX = -1;
    float oldY = -1;
    
    /**
     * Called from page script: the pay JSON is parsed into a Pay, marked as an H5 payment, and its
     * price is copied from the order price. payType "1", "2" and "3" overwrite the pay type with
     * the WeChat, Alipay or UnionPay code. Any other value keeps the parsed type, and nothing
     * starts if that type matches none of the three codes.
     */
    @JavascriptInterface  
	public void appPay(String pay, String payType) {
		
		// parsed as the replies are, so the bean's formatter is skipped
		Pay mPay = (Pay) new JsonTransformer().transform(null, Pay.class, "utf-8", pay.getBytes(), null);
		mPay.setH5Pay(1);
		mPay.setPrice(mPay.getOrderPrice());
		
		// Example: payType "2" sets the ZHIFUBAO code, so the second branch below starts
		// AliPayActivity with request code 1.
		if(payType.equals("1")){//微信支付
			mPay.setPayType(Constant.PayType.WEIXIN.getCode());
		}
		if(payType.equals("2")){//支付宝
			mPay.setPayType(Constant.PayType.ZHIFUBAO.getCode());
		}
		if(payType.equals("3")){//银联
			mPay.setPayType(Constant.PayType.YINLIAN.getCode());
		}
		
		//to weixin pay
		if(mPay.getPayType().equals(
				Constant.PayType.WEIXIN.getCode())) {
			
			Intent intent = new Intent(context, PayActivity.class);
			intent.putExtra("cc.quatavel.haohaitaopay", mPay);
			startActivityForResult(intent, 1);
			// Makes onResume reload the page once when the user returns from the pay screen.
			isPayRefresh = true;
		}
		//to alipay
		else if(mPay.getPayType().equals(
				Constant.PayType.ZHIFUBAO.getCode())) {
			Intent intent = new Intent(context, AliPayActivity.class);
			intent.putExtra("cc.quatavel.haohaitaopay", mPay);
			startActivityForResult(intent, 1);
			isPayRefresh = true;
		}
		//to yinlian
		else if(mPay.getPayType().equals(
				Constant.PayType.YINLIAN.getCode())) {
			Intent intent = new Intent(context, UnionpayActivity.class);
			intent.putExtra("cc.quatavel.haohaitaopay", mPay);
			startActivityForResult(intent, 1);
			isPayRefresh = true;
		}
    }  
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// requestCode is not checked, so any child activity that returns RESULT_OK takes this
		// path. The OK is passed on to this screen's caller, and then the page steps back in
		// history, or the screen closes when there is no history.
		if (resultCode == Activity.RESULT_OK) {
			setResult(Activity.RESULT_OK, new Intent());
			if(wb.canGoBack()) {
				wb.goBack();
			}
			else {
				finish();
			}
		}
	}
    
    @Override
	public boolean dispatchKeyEvent(KeyEvent event) {

		// Only the key-down of BACK is consumed, and only while web history exists. Returning
		// false without calling super keeps the activity from handling it, and key-up events and
		// all other keys reach super.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			if (event.getAction() == KeyEvent.ACTION_DOWN) {
				if (wb.canGoBack()) {
					wb.goBack();
					return false;
				}
			}
			
		}

		return super.dispatchKeyEvent(event);
	}
    
    @Override
	public Activity getActivity() {
		return this;
	}

	/**
	 * Cached pool: it creates threads on demand and reuses idle ones.
	 */
	private final ExecutorService threadPool = Executors.newCachedThreadPool();

	/**
	 * Returns a shared thread pool that can be used for background tasks.
	 */
	public ExecutorService getThreadPool() {
		return threadPool;
	}
    
    @Override
	public Object onMessage(String id, Object data) {
		// An "exit" message calls super.finish() directly. Every message, handled or not, returns
		// null.
		if ("exit".equals(id)) {
			super.finish();
		}
		return null;
	}
    
    @Override
    public void onClick(View v) {
    	
    	int id = v.getId();
    	switch (id) {
		// Both back controls share this handling: step back in web history if possible, otherwise
		// fall through to the parent's click handling.
		case R.id.l_bcak:
		case R.id.btn_back:{
			if(wb.canGoBack()) {
				wb.goBack();
			}
			else {
				super.onClick(v);
			}
		}
			break;
		default:
			super.onClick(v);
			break;
		}
    }

	private LinearLayout lOper;
	private boolean isPayRefresh = false;
	@Override
	@SuppressLint({ "SimpleDateFormat", "SetJavaScriptEnabled", "NewApi" })
	@JavascriptInterface  
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		// The layout must be set before the findViewById calls below, or they return null.
		setContentView(R.layout.web);

		pwb = (PullToRefreshWebView) findViewById(R.id.pwb);
		lOper = (LinearLayout) findViewById(R.id.l_oper);
		lNotice = (LinearLayout) findViewById(R.id.l_notice);
		tvNotice = (TextView) findViewById(R.id.tv_notice);
		tvOper = (TextView) findViewById(R.id.tv_oper);
		imgRefresh = (ImageView)findViewById(R.id.img_refresh);
		wb = pwb.getRefreshableView();
		wb.getSettings().setJavaScriptEnabled(true);
		wb.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		wb.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
		// The page reaches this activity as window.activity; the methods marked
		// @JavascriptInterface form the bridge.
		wb.addJavascriptInterface(WebActivity.this, "activity");
		wb.getSettings().setDomStorageEnabled(true);
		// Replaces the whole user-agent string instead of appending to it.
		wb.getSettings().setUserAgentString("Zach");
		wb.getSettings().setDefaultFontSize(16);
        pwb.setPullRefreshEnabled(false);
        wb.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		wb.setVerticalScrollBarEnabled(false);   
		wb.setVerticalScrollbarOverlay(false);    
		wb.setHorizontalScrollBarEnabled(false);   
		wb.setHorizontalScrollbarOverlay(false);
		// Colour 0 is fully transparent, so the layout behind shows through until the page paints.
		wb.setBackgroundColor(0);

		setSettingBackgrouond(getResources().getDrawable(R.drawable.store_share));
		setSettingListenner(new ShareClickListener(this));
		
		// Example: an address ending "?id=5" becomes "?id=5&mobileType=1" unless it already
		// contains mobileType=1, and an address without parameters gets "?mobileType=1". Without
		// network nothing loads and the notice panel replaces the web view.
		if (DeviceUtil.isNetworkAvailable(context)) {
			
			String url = getIntent().getStringExtra("cc.quatavel.haohaitaovalue");
			if(NetUtil.isUrlContainParam(url)){
				if(!url.contains("mobileType=1")){
					url+="&mobileType=1";
				}
			}else{
				url+="?mobileType=1";
			}
			System.out.println("url"+url);
		    wb.loadUrl(url);
		    pwb.setVisibility(View.VISIBLE);
		    lNotice.setVisibility(View.GONE);
		}
		else {
			pwb.setVisibility(View.GONE);
			lNotice.setVisibility(View.VISIBLE);
		}
		
		wb.setWebViewClient(new WebActivityWebViewClient(this));
		
		// Builds the error view now, so showErrorPage can add it without inflating.
		initErrorPage();
		setProgressCancelable(true);

		pwb.setOnRefreshListener(new PullRefreshListener(this));
		
		lOper.setOnClickListener(new ReloadButtonListener(this));
		
		wb.setOnTouchListener(new WebTouchListener(this));
		
		// Fires on every layout pass of the wrapper, not just the first.
		pwb.getViewTreeObserver().addOnGlobalLayoutListener(new WebHeightAdjuster(this));
		
		wb.setWebChromeClient(new WebViewChromeClient(this));
		
		wb.setDownloadListener(new WebDownloadListener(this));
	}

	@Override
	protected void onDestroy() {
		
		super.onDestroy();
	}

	protected org.apache.cordova.bb internalWhitelist = new org.apache.cordova.bb();
	protected org.apache.cordova.bb externalWhitelist = new org.apache.cordova.bb();
	protected ArrayList pluginEntries;
	
	boolean mIsErrorPage = false;
	private TextView tvNotice;
	private TextView tvOper;
	private ImageView imgRefresh;

	/**
	 * The null check inflates the error view only once per activity. Setting a null click listener
	 * still marks the view clickable, so taps on the error page are absorbed instead of reaching
	 * views behind it.
	 */
	protected void initErrorPage() {
		if (mErrorView == null) {
			mErrorView = View.inflate(this, R.layout.wb_failure, null);
			((Button) mErrorView.findViewById(R.id.btn_refresh))
					.setOnClickListener(new ReloadClickListener(this));
			mErrorView.setOnClickListener(null);
		}
	}

	protected void hideErrorPage() {
		// Assumes the web view's parent is a LinearLayout and the web view is its last child;
		// every earlier child is removed, which clears a shown error view.
		LinearLayout mWebViewParent = (LinearLayout) wb.getParent();
		while (mWebViewParent.getChildCount() > 1) {
			mWebViewParent.removeViewAt(0);
		}
	}

	protected void showErrorPage() {
		LinearLayout mWebViewParent = (LinearLayout) wb.getParent();
		initErrorPage();
		while (mWebViewParent.getChildCount() > 1) {
			mWebViewParent.removeViewAt(0);
		}

		LinearLayout.LayoutParams errorParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		// At index 0 with MATCH_PARENT, the error view takes the parent's space ahead of the web
		// view.
		mWebViewParent.addView(mErrorView, 0, errorParams);
	}

	private View mErrorView;
	protected boolean keepRunning = true;
	
	@Override
	public void onResume() {
		super.onResume();
		// A go-back request left pending in the application calls the page's go_back function. The
		// flag is then cleared, so the call runs only once.
		if (application.isGoBackPending()) {

			wb.loadUrl(String.format("javascript:go_back('','')"));
			application.setGoBackPending(false);
		}
		
		if(isPayRefresh) {
			// The flag is cleared before reloading, so each pay round trip causes one reload.
			isPayRefresh = false;
			reLoad();
		}
	}

    @JavascriptInterface  
	public void setNavTitle(final String title) {
		// The page's script calls the bridge on the web view's own thread; views change on the
		// UI thread.
		AQUtility.post(new Runnable() {
			public void run() {
				setTitle(title);
			}
		});
	}
	@SuppressLint("Override")
	@JavascriptInterface  
	public void notice(final String title) {
		System.out.println("web notice:  "+title);
		AQUtility.post(new Runnable() {
			public void run() {
				showShortToast(title);
			}
		});
	}
    
	String shareTitle="";
	String shareText = "";
	String shareUrl = "";
	String shareImgUrl = "";
	
	/**
	 * Stores the share data from the script thread, then posts InitShareTask to the UI thread with
	 * this activity.
	 */
	@JavascriptInterface  
    public void initShare(final String title, final String text,final String url,final String imgUrl){

		shareImgUrl=imgUrl;
		shareTitle=title;
		shareText = text;
		shareUrl = url;
		System.out.println("imgUrl"+shareImgUrl);
    	
    	AQUtility.post(new InitShareTask(this));
	
	   }
	@JavascriptInterface  
	public void shareUrl(String title, String text,String url,String imgUrl,final String callback){

		// The Share is built on the script thread; the popup is created and shown at the bottom of
		// R.id.main on the UI thread, and the page's callback name goes to ShareResultListener.
		final Share share = new Share();
		share.setTitle(title);
		share.setContent(text);
		share.setUrl(url);
		share.setImgUrl(imgUrl);
		System.out.println("shareUrl      "+imgUrl);
		AQUtility.post(new Runnable() {
			public void run() {
				SharePopup share2 = new SharePopup(WebActivity.this, share, true);
				share2.setListener(new ShareResultListener(WebActivity.this, callback));
				share2.showAtLocation((View) findViewById(R.id.main), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
			}
		});
	}
    
	/**
	 * Copies the current user's fields into a Login and serializes it with Gson. An empty token
	 * returns "" instead, which the page can treat as signed out.
	 */
	@JavascriptInterface  
    public String initUser(){
    	
    	Gson gson = new Gson();
    	Login login = new Login();
    	login.setAvatar(application.getUserInfo().getAvatar());
    	login.setEmail(application.getUserInfo().getEmail());
    	login.setUserId(application.getUserInfo().getId());
    	login.setUserName(application.getUserInfo().getName());
    	login.setPhone(application.getUserInfo().getPhone());
    	login.setToken(application.getUserInfo().getToken());
    	login.setType(application.getUserInfo().getType());
    	
    	//等级折扣
    	login.setLeverDiscount(application.getUserInfo().getLeverDiscount());
    	login.setLeverId(application.getUserInfo().getLeverId());
    	login.setLeverName(application.getUserInfo().getLeverName());
    	login.setLeverPoint(application.getUserInfo().getLeverPoint());
    	login.setBirthday(application.getUserInfo().getBirthday());
    	login.setSex(application.getUserInfo().getSex());
    	login.setNickName(application.getUserInfo().getNickName());
    	
    	//是否可以修改
    	if(application.getUserInfo().isThird()){
    		login.setCanModify("1");//可以修改
    	}else{
    		login.setCanModify("0");//不可以修改
    	}
    	
    	//省份信息、城市信息、地区信息
    	login.setProvinceName(application.getUserInfo().getProvinceName());
    	login.setProvinceId(application.getUserInfo().getProvinceId());
    	login.setCityId(application.getUserInfo().getCityId());
    	login.setCityName(application.getUserInfo().getCityName());
    	login.setRegionName(application.getUserInfo().getRegionName());
    	login.setRegionId(application.getUserInfo().getRegionId());
    	
    	if(application.getUserInfo().getToken().equals("")){
    		return "";
    	}else{
    		return gson.toJson(login).toString();
    	}
		
    }
    
	@SuppressLint("Override")
    @Override
	public void setActivityResultCallback(
			CordovaPlugin plugin) {
		// Cancel any previously pending activity.
		if (this.activityResultCallback != null) {
			// A new plugin replaces the old one, and the old one first gets RESULT_CANCELED with
			// the stored request code, so at most one callback is pending.
			this.activityResultCallback.onActivityResult(this.activityResultRequestCode,
					Activity.RESULT_CANCELED, null);
		}

		this.activityResultCallback = plugin;
		
	}
	protected CordovaPlugin activityResultCallback;
	@SuppressLint("Override")
    @Override
	public void startActivityForResult(CordovaPlugin command, Intent intent, int requestCode) {
		// Save the callback
		setActivityResultCallback(command);

		// If the launch throws, the callback is dropped before rethrowing, so a later registration
		// does not cancel a plugin whose activity never started.
		try {
			startActivityForResult(intent, requestCode);
		} catch (RuntimeException e) { // E.g.: ActivityNotFoundException
			activityResultCallback = null;
			throw e;
		}
	}
	protected boolean activityResultKeepRunning;	
	protected int activityResultRequestCode;
	
	@Override
	public void userChange() {
		super.userChange();
		// Reloads so the page picks up the changed user.
		reLoad();
	}
	public void reLoad() {
		// With network the page reloads. A nonzero erreorCount shows the web view; with 0, both
		// the web view and the notice are hidden. Without network only the notice is shown.
		if(DeviceUtil.isNetworkAvailable(context)) {
			wb.reload();
			System.out.println("erreorCount"+erreorCount);
			if(erreorCount!=0){
				pwb.setVisibility(View.VISIBLE);
			    lNotice.setVisibility(View.GONE);
			}else{
				pwb.setVisibility(View.GONE);
			    lNotice.setVisibility(View.GONE);
			}
		}
		else {
			lNotice.setVisibility(View.VISIBLE);
			pwb.setVisibility(View.GONE);
		}
	}
}
