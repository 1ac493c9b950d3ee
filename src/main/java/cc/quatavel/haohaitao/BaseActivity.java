/*
 * Base for the app's screens. It wraps each subclass layout in a shared title-bar frame and sets
 * up the progress dialog, AQuery, the floating cart badge and a cached screen size. All network
 * calls go through ajax. Subclasses must call super.onCreate before their own setContentView,
 * because the override adds views to frame, which is only found there. login copies the server's
 * Login into the application's user info, saves it, then registers push tokens, refreshes the cart
 * count and binds the push alias. onResume compares the current user id with the last one seen and
 * calls userChange when it differs.
 */
package cc.quatavel.haohaitao;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cc.quatavel.haohaitao.activity.home.TabActivity;
import cc.quatavel.haohaitao.activity.person.LoginActivity;
import cc.quatavel.haohaitao.activity.search.GlobalSearchActivity;
import cc.quatavel.haohaitao.define.Address;
import cc.quatavel.haohaitao.define.CartItemNum;
import cc.quatavel.haohaitao.define.GenralParam;
import cc.quatavel.haohaitao.define.Login;
import cc.quatavel.haohaitao.popup.ConfirmDialog;
import cc.quatavel.haohaitao.util.BitmapFilter;
import cc.quatavel.haohaitao.util.MyApplication;
import cc.quatavel.haohaitao.widget.CartFloatView;

import cn.jpush.android.api.JPushInterface;

import com.androidquery.AQuery;
import com.androidquery.callback.BitmapAjaxCallback;
import com.androidquery.util.AQUtility;
import com.talrezo.sdk.dplus.Dplus;
import com.facebook.drawee.view.SimpleDraweeView;
import com.obsatia.mylibrary.dialog.CustomProgressDialog;
import com.obsatia.mylibrary.net.NetCallback;
import com.obsatia.mylibrary.util.AppUtil;
import com.obsatia.mylibrary.util.StringUtil;
import com.obsatia.mylibrary.util.SystemBarTintManager;
import com.obsatia.mylibrary.util.VersionAdapterUtil;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * 此类定义所有的Activity类必须要遵守的内容</br>
 * 1，处理基本的业务逻辑</br>
 * 2，网络请求的监听者及处理类</br>
 * 3，基本控件的创建及实例化</br>
 */
@TargetApi(19)
public class BaseActivity extends FragmentActivity implements View.OnClickListener,
		BaseView
{
	/**
	 * 上下文变量
	 */
	public Context			context;
	/**
	 * 进度条动画
	 */
	public CustomProgressDialog pdPrompt;
	/**
	 * Taken from getApplicationContext in onCreate and shared by every activity, including the
	 * user info, badge and activity list.
	 */
	public MyApplication    application;
	public AQuery			aq;
	/**
	 * Both sizes are copied from the application's cache or measured once in onCreate.
	 */
	public int				displayHeight;
	public int				displayWidth;
	/**
	 * Always shows two decimals, so 3.5 formats as "3.50".
	 */
	public DecimalFormat	df			= new DecimalFormat("#0.00");

	/**
	 * userChange closes it when it is not null.
	 */
	ConfirmDialog			reLoginDlg;

	public HashMap			uplusMap	= new HashMap();
	/**
	 * Shared scratch map that request methods reassign from getBasicParam, so its contents do not
	 * survive another request from the same activity.
	 */
	public Map				param;

	/** 页面布局 */
	private FrameLayout		frame;

	/** 时间格式 */
	public SimpleDateFormat	dateFormat;

	private ImageView		btnBack;
	protected ImageButton	btnSetting;
	private TextView		tvTitle;
	private TextView		tvSetting;
	private ImageView		imgLogo;
	private LinearLayout	lBack;
	/**
	 * User id recorded at the first onResume, used to detect an account switch between resumes.
	 */
	private String			idTemp;
	public boolean			isPressed	= false;
	protected RelativeLayout rTittleBar;
	
	public View vBottomLine;

	private void carStateUpdate() {
	}

	/**
	 * Reports this device to the server: user id, app version, the UMENG_CHANNEL meta value, the
	 * push registration id, IP, model, language and the user's province, city and area. It is sent
	 * with isParse false.
	 */
	public void addOrUpdateTokens() {
		PushAgent mPushAgent = PushAgent.getInstance(this);
		param = getBasicParam();
		param.put("type", "0");
		param.put("user_id", application.getUserInfo().getId());
		param.put("app_version", AppUtil.getVersionCode(context));
		param.put("channel", AppUtil.getMetaValue(context, "UMENG_CHANNEL"));
		param.put("device_tokens", mPushAgent.getRegistrationId());
		param.put("ip", AppUtil.getIp(context));
		param.put("models", Build.MODEL);
		param.put("language", AppUtil.getLanguage(context));
		param.put("province", application.getUserInfo().getProvinceName());
		param.put("city", application.getUserInfo().getCityName());
		param.put("area", application.getUserInfo().getRegionName());
		ajax("mobileUserDeviceTokens!addOrUpdateTokens.do", param, false, GenralParam.class,
				new NoOpCallback(this));
	}

	/***
	 * 取网络数据方法
	 * 
	 * @param urlPostfix
	 *            服务接口URL
	 * @param params
	 *            参数
	 * @param isParse
	 *            是否需要进行NetBody的解析并判断返回代码状态
	 * @param clazz
	 *            JSON对象类型
	 * @param netCallback
	 *            网络请求的回调监听器
	 */
	@Override
	public void ajax(String urlPostfix, Map params, final boolean isParse,
			Class clazz, NetCallback netCallback)
	{
		// Passes isCompleteUrl false, so urlPostfix is always appended to the application's API
		// URL.
		ajax(false, urlPostfix, params, isParse, clazz, netCallback);
	}

	/***
	 * 取网络数据方法
	 * 
	 * @param isCompleteUrl
	 *            是否为完整地址
	 * @param urlPostfix
	 *            服务接口URL
	 * @param params
	 *            参数
	 * @param isParse
	 *            是否需要进行NetBody的解析并判断返回代码状态
	 * @param clazz
	 *            JSON对象类型
	 * @param netCallback
	 *            网络请求的回调监听器
	 */
	public void ajax(boolean isCompleteUrl, String urlPostfix, Map params,
			boolean isParse, Class clazz, NetCallback netCallback)
	{
		// Checks the whole params map in string form. If an emoji is found, the request is never
		// sent, netCallback is never called, and the progress dialog is dismissed here instead.
		if (StringUtil.containsEmoji(params.toString())) {
			showShortToast(getResources().getString(
					R.string.intput_forbid_expression));
			progressDialogDissmiss();
		}
		else {
			// Plain concatenation with no separator added, so the API URL must end the way the
			// postfixes expect.
			String url = application.getApiUrl() + urlPostfix;
			// A complete URL replaces the built one entirely.
			if (isCompleteUrl) {
				url = urlPostfix;
			}
			// The caller's callback is wrapped together with isParse, so parsing and status checks
			// happen in NetResponseCallback before it is called.
			aq.ajax(url, params, clazz, new NetResponseCallback(this,
					netCallback, isParse));
		}
	}

	/***
	 * 取MyApplication
	 * 
	 * @return
	 */
	@Override
	public MyApplication getAppliction()
	{
		return application;
	}

	/**
	 * 取AQuery
	 * 
	 * @return
	 */
	public AQuery getAq()
	{
		return aq;
	}

	/***
	 * 取得基本参数
	 * 
	 * @return
	 */
	@Override
	public Map getBasicParam()
	{
		// A new map on every call, so callers can add keys without touching each other's
		// parameters.
		HashMap basicParam = new HashMap();
		basicParam.put("token", application.getUserInfo().getToken());
		basicParam.put("userId", application.getUserInfo().getId());
		return basicParam;
	}

	/**
	 * 取当前上下文
	 * 
	 * @return
	 */
	@Override
	public Context getContext()
	{
		return context;
	}

	/***
	 * 取得基本参数
	 * 
	 * @return
	 */
	@Override
	public HashMap getUDpusBasicParam()
	{
		return StatisticsParams.buildParams(application);
	}

	public void hideFlow()
	{
		// The badge may not exist yet, so it is hidden only when present.
		if (application.getBadgeView() != null)
			application.getBadgeView().hide();
	};

	public boolean isLogin()
	{
		// An empty token means no one is logged in. LoginActivity is opened and false returned, so
		// the caller should stop. The token must not be null.
		if (application.getUserInfo().getToken().equals("")) {
			startActivity(new Intent(context, LoginActivity.class));
			return false;
		}
		else {
			return true;
		}
	}

	public void login(Login login, String password, String user) {
		// A null platform skips the analytics sign-in below.
		login(login, password, user, null);
	}

	public void login(Login login, String password, String user,
			String platform)
	{
		// Analytics sign-in is recorded only for logins that name a platform.
		if (platform != null)
			MobclickAgent.onProfileSignIn(platform, login.getUserId());
		application.getUserInfo().setEmail(login.getEmail());
		application.getUserInfo().setId(login.getUserId());
		application.getUserInfo().setName(login.getUserName());
		application.getUserInfo().setPhone(login.getPhone());
		application.getUserInfo().setMobile(login.getMobile());
		application.getUserInfo().setToken(login.getToken());
		application.getUserInfo().setType(login.getType());
		application.getUserInfo().setPassword(password);
		application.getUserInfo().setLeverDiscount(login.getLeverDiscount());
		application.getUserInfo().setLeverId(login.getLeverId());
		application.getUserInfo().setLeverName(login.getLeverName());
		application.getUserInfo().setLeverPoint(login.getLeverPoint());
		application.getUserInfo().setBirthday(login.getBirthday());
		application.getUserInfo().setSex(login.getSex());
		application.getUserInfo().setAvatar(login.getAvatar());
		application.getUserInfo().setNickName(login.getNickName());
		// The third-party flag is true only when canModify is exactly "1".
		application.getUserInfo().setThird(login.getCanModify().equals("1"));
		application.getUserInfo().setProvinceName(login.getProvinceName());
		application.getUserInfo().setProvinceId(login.getProvinceId());
		application.getUserInfo().setCityId(login.getCityId());
		application.getUserInfo().setCityName(login.getCityName());
		application.getUserInfo().setRegionName(login.getRegionName());
		application.getUserInfo().setRegionId(login.getRegionId());
		application.getUserInfo().setIsDefault(login.getIsDefault());
		application.getUserInfo().setCanModify(login.getCanModify());
		application.getUserInfo().setProvinceCode(login.getProvinceCode());
		application.getUserInfo().setCityCode(login.getCityCode());
		application.getUserInfo().setZipCode(login.getZipCode());
		application.getUserInfo().setCardIsValid(login.getCardIsValid());
		application.getUserInfo().setCardId(login.getCardId());
		application.getUserInfo().setUser(user);
		// User info is fully filled and saved first, because the following calls read the token
		// and id back through getBasicParam.
		application.saveUserInfo(context);
		addOrUpdateTokens();
		application.getBadgeView().refreshCount();
		update();
		JPushInterface.resumePush(context);
		// The alias is the user string and the tag set is empty.
		Set<String> tags = new HashSet();
		JPushInterface.setAliasAndTags(context, user, tags,
				new TagAliasListener(BaseActivity.this));
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId()) {

			// 返回按钮监听
			case R.id.l_bcak:
				finish();
				break;
			case R.id.btn_back:
				// If TabActivity is still in the application's list, only this page closes.
				// Otherwise LoadingActivity is started, clearing anything above it, and this page
				// finishes.
				if(application.containActivity(TabActivity.class.getName()))
					this.finish();
				else{
					Intent intent3 = new Intent(context, LoadingActivity.class);
					intent3.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent3);
					this.finish();
				}
				break;
			// Default action of the setting button, opening global search. showHomeSearch and
			// setSettingListenner replace it.
			case R.id.btn_setting:
				Intent intent1 = new Intent(BaseActivity.this,
						GlobalSearchActivity.class);
				startActivity(intent1);
				break;

		}

	}

	/**
	 * 创建监听器
	 */
	@SuppressLint("SimpleDateFormat")
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Must run before any content is set, which is why it comes before the layout call below.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		// Calls the superclass directly, because this class's own setContentView adds into frame,
		// which is still null here.
		super.setContentView(R.layout.common_base);
		aq = new AQuery(this);
		application = (MyApplication) getApplicationContext();
		// Registered in the application's activity list. onDestroy removes it, and the back
		// handler checks this list.
		application.addActivity(this);
		frame = (FrameLayout) findViewById(R.id.common_frame);
		btnBack = (ImageView) findViewById(R.id.btn_back);
		btnSetting = (ImageButton) findViewById(R.id.btn_setting);
		tvTitle = (TextView) findViewById(R.id.tv_title);
		tvSetting = (TextView) findViewById(R.id.tv_setting);
		rTittleBar = (RelativeLayout) findViewById(R.id.titlebar);
		lBack = (LinearLayout) findViewById(R.id.l_bcak);
		imgLogo = (ImageView) findViewById(R.id.img_logo);
		vBottomLine = (View) findViewById(R.id.v_bottom_line);
		
		btnBack.setOnClickListener(this);
		btnSetting.setOnClickListener(this);
		lBack.setOnClickListener(this);
		tvSetting.setOnClickListener(this);

		// 进度条
		pdPrompt = CustomProgressDialog.createDialog(BaseActivity.this);
		// Not cancelable by default; setProgressCancelable can change this until the next dismiss.
		pdPrompt.setCancelable(false);

		// 格式化日期的基本格式
		dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

		// Set only here, so toasts and other methods using context must not run before this point.
		context = this;
		// The first activity to start creates the single shared badge, 55dp from the top; later
		// activities reuse it.
		if (application.getBadgeView() == null) {
			CartFloatView badgeView = new CartFloatView(this);
			application.setBadgeView(badgeView);
			badgeView.setTopBottom(AQUtility.dip2pixel(context, 55), 0);
			badgeView.setOnClickListener(new CartClickListener(this));
		}
		// Measured only while the cache holds a zero, so a 1080x1920 screen is measured once and
		// later activities copy 1080 and 1920.
		if (application.getScreenWidth() == 0 || application.getScreenHeight() == 0) {
			DisplayMetrics dm = new DisplayMetrics();
			// 取得窗口属性
			getWindowManager().getDefaultDisplay().getMetrics(dm);
			displayWidth = dm.widthPixels;
			displayHeight = dm.heightPixels;
			application.setScreenHeight(displayHeight);
			application.setScreenWidth(displayWidth);
		}
		else {
			displayHeight = application.getScreenHeight();
			displayWidth = application.getScreenWidth();
		}
	}

	@Override
	protected void onDestroy()
	{
		// Removed before super.onDestroy so the list no longer holds this page.
		application.removeActivity(this);
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		Dplus.onPause(this);
		carStateUpdate();
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		showFlow();
		MobclickAgent.onResume(this);
		Dplus.onResume(this);
		// The first resume only records the id. Later, a login from "" to "42" differs, so
		// userChange runs and the new id is stored.
		if (idTemp == null) {
			idTemp = application.getUserInfo().getId();
		}
		if (!idTemp.equals(application.getUserInfo().getId())) {
			userChange();
			idTemp = application.getUserInfo().getId();
		}
	}

	@Override
	protected void onStop()
	{
		super.onStop();
		carStateUpdate();
	}

	/**
	 * 进度条动画的关闭方法
	 * 
	 * @return true-取消成功、false-取消失败
	 */
	@Override
	public boolean progressDialogDissmiss()
	{
		// Every dismiss resets cancelable to false, undoing any earlier
		// setProgressCancelable(true).
		pdPrompt.setCancelable(false);
		// Returns false when the dialog is not showing, so repeated dismiss calls change nothing.
		if (pdPrompt.isShowing()) {
			pdPrompt.dismiss();
			return true;
		}
		else {
			return false;
		}
	}

	/**
	 * 进度条动画的显示方法
	 */
	@Override
	public void progressDialogShow()
	{
		// onCreate already creates the dialog, so this only covers a null field.
		if (pdPrompt == null) {
			pdPrompt = new CustomProgressDialog(this);
		}
		pdPrompt.show();
	}

	/**
	 * 取图片
	 * 
	 * @param iv ImageView
	 * @param url 图片网址
	 * @param filter 图片处理器
	 */
	public void requestPic(ImageView iv, String url, BitmapFilter filter)
	{
		// The filter goes into the callback. The image is cached in memory and on disk, and its
		// URL gets the same extra-info prefix as the ad image.
		BitmapAjaxCallback cb = new ImageLoadCallback(this, filter);
		cb.url(application.getExtraInfo() + url).memCache(true).fileCache(true);
		aq.id(iv).image(cb);
	}

	public void setBackImageResource(int resid)
	{
		btnBack.setImageResource(resid);
	}

	public void setBackListenner(View.OnClickListener listenner)
	{
		btnBack.setOnClickListener(listenner);
	}

	/**
	 * 定义页面的基本动作及规则
	 * 
	 * @param layoutResID
	 *            子页面ID
	 */
	@Override
	public void setContentView(int layoutResID)
	{
		LayoutInflater inflater1 = LayoutInflater.from(this);
		// 此句代码即将加入的layout展示到framelayout里面去了
		frame.addView(inflater1.inflate(layoutResID, null));
	}

	@Override
	public void setContentView(View view)
	{
		frame.addView(view);
	}

	public void setDefaultAddress(Address address) {
		application.getUserInfo().setProvinceName(address.getProvinceName());
		// Numeric ids become strings by concatenation, and isDefault is always set to "1".
		application.getUserInfo().setProvinceId(address.getProvinceId() + "");
		application.getUserInfo().setCityId(address.getCityId() + "");
		application.getUserInfo().setCityName(address.getCityName());
		application.getUserInfo().setRegionName(address.getRegionName());
		application.getUserInfo().setRegionId(address.getRegionId() + "");
		application.getUserInfo().setIsDefault("1");
		application.getUserInfo().setProvinceCode(address.getProvinceCode());
		application.getUserInfo().setCityCode(address.getCityCode());
		application.getUserInfo().setZipCode(address.getZipCode());
		application.getUserInfo().setCardIsValid(address.getCardIsValid());
		application.getUserInfo().setCardId(address.getCardId());
	}

	public void setLbackVisible(int i2)
	{
		lBack.setVisibility(i2);
	}

	public void setLogoVisible(int i2)
	{
		imgLogo.setVisibility(i2);
	}

	/**
	 * 商品列表页面图片显示适应屏幕宽度
	 * 
	 * @param image
	 */
	public void setProductImgAdapte(ImageView image)
	{
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) image
				.getLayoutParams();
		// Square cell of half the screen width minus 18dp; for example 1080px at density 3 gives
		// 540 - 54 = 486. The view's params must be RelativeLayout params or the cast fails.
		params.width = displayWidth / 2 - AQUtility.dip2pixel(context, 18);
		params.height = displayWidth / 2 - AQUtility.dip2pixel(context, 18);
		image.setLayoutParams(params);
	}

	/**
	 * 商品列表页面图片显示适应屏幕宽度
	 * 
	 * @param image
	 */
	@Override
	public void setProductImgAdapte(SimpleDraweeView image)
	{
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) image
				.getLayoutParams();
		// Same square layout with an 8dp margin: 1080px at density 3 gives 540 - 24 = 516.
		params.width = displayWidth / 2 - AQUtility.dip2pixel(context, 8);
		params.height = displayWidth / 2 - AQUtility.dip2pixel(context, 8);
		image.setLayoutParams(params);
	}

	public void setProgressCancelable(boolean cancelable)
	{
		// Lasts only until the next progressDialogDissmiss, which sets it back to false.
		pdPrompt.setCancelable(cancelable);
	}

	public void setSettingBackgrouond(Drawable background)
	{
		VersionAdapterUtil.setBackground(background, btnSetting);
	}

	public void setSettingListenner(View.OnClickListener listenner)
	{
		btnSetting.setOnClickListener(listenner);
	}

	public void setSettingText(String text)
	{
		tvSetting.setText(text);
	}

	public void setSettingTextBackground(int textSet)
	{
		tvSetting.setText(textSet);
	}

	public void setSettingTextColro(int color)
	{
		tvSetting.setTextColor(color);
	}

	public void setSettingTextListenner(View.OnClickListener listenner)
	{
		tvSetting.setOnClickListener(listenner);
	}

	public void setSettingTextSize(int unit, float size)
	{
		tvSetting.setTextSize(unit, size);
	}

	public void setSettingTextVisible(int i2)
	{
		tvSetting.setVisibility(i2);
	}

	public void setSettingVisible(int i2)
	{
		btnSetting.setVisibility(i2);
	}

	/**
	 * 设置状态栏颜色
	 * @param color 颜色
	 */
	@SuppressLint("InlinedApi")
	public void setStatusBarColor(int color)
	{
		// Runs only above JELLY_BEAN_MR2, that is API 19 and later; older devices are left
		// unchanged. It turns on translucent status and navigation bars and tints with a new
		// SystemBarTintManager on each call.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2) {
			Window window = getWindow();
			window.setFlags(
					WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
					WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			window.setFlags(
					WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION,
					WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
			SystemBarTintManager tintManager = new SystemBarTintManager(this);
			tintManager.setStatusBarTintEnabled(true);
			tintManager.setTintColor(color);
		}
	}

	public void setStatusBaraAlpha(float alpha)
	{
		// Same version check and flags as setStatusBarColor, but sets the tint alpha instead of
		// the color.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2) {
			Window window = getWindow();
			window.setFlags(
					WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
					WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			window.setFlags(
					WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION,
					WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
			SystemBarTintManager tintManager = new SystemBarTintManager(this);
			tintManager.setStatusBarTintEnabled(true);
			tintManager.setTintAlpha(alpha);
		}
	}

	/**
	 * 设置commonbase的title
	 * 
	 * @param title
	 *            title字符串
	 */
	public void setTitle(String title)
	{
		// This String overload sets the custom title bar. Calls with another CharSequence type go
		// to the framework's setTitle instead.
		tvTitle.setText(title);
	}

	@Override
	public void setTitleColor(int color)
	{
		// Recolors the custom title text rather than the window's own title.
		tvTitle.setTextColor(color);
	}

	/**
	 * 设置TitleBar的字体大小
	 * 
	 * @param size
	 *            大小
	 */
	public void setTitleTextSize(float size)
	{
		tvTitle.setTextSize(size);
	}

	public void setTitleVisible(int i2)
	{
		// Hides or shows the whole custom bar, back button and setting controls included; the ad
		// page passes GONE.
		rTittleBar.setVisibility(i2);
	}

	public void showFlow()
	{
		
	}

	public void showHomeSearch() {
		setSettingVisible(View.VISIBLE);
		setSettingBackgrouond(getResources().getDrawable(R.drawable.more));
		// Shows the setting button with a "more" icon and replaces its default search action with
		// the drop-down listener.
		this.setSettingListenner(new DropDownClickListener(BaseActivity.this));
	}

	public void showLongToast(String message)
	{
		Toast.makeText(context, message, Toast.LENGTH_LONG).show();
	}

	/**
	 * 吐司信息
	 * 
	 * @param message
	 *            要显示的信息
	 */
	@Override
	public void showShortToast(String message)
	{
		Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
	}

	/**
	 * 页面的UI更新统一方法
	 * 
	 * @param args
	 *            参数
	 */
	@Override
	public void uiUpdate(Map args)
	{
	};

	public void update() {
		// An empty userId means no one is logged in, so the cart count is set to 0 without a
		// request. Otherwise the count is fetched with a fresh parameter map.
		if (getBasicParam().get("userId").equals("")) {
			application.getCarNum().setNum(0);
		}
		else {
			ajax("mobileCart!countCartItemNum.do", getBasicParam(), false,
					CartItemNum.class, new CartNumCallback(this));
		}
	}

	public void userChange()
	{
		// Acts only while a user id is present and the dialog exists: it closes the dialog and
		// calls setEnabled(false) on the application.
		if (!application.getUserInfo().getId().equals("")) {
			if (reLoginDlg != null) {
				reLoginDlg.closeDialog();
				application.setEnabled(false);
			}
		}
	}
}
