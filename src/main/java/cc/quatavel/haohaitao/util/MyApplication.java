/*
 * Application object that holds session state for the whole process: the user record, the login
 * flag, widget references registered by screens, and data objects handed between screens. onCreate
 * creates the package directory, restores the user from SharedPreferences and registers a push
 * alias for them, reads the cached address dictionary, and configures AQuery networking, push,
 * analytics and the Fresco disk cache. saveUserInfo, loadUserInfo, checkFirstLaunch and logout
 * share one preferences file and its two keys, and each login-state change ends in updateAlias.
 * setApiUrl keeps the mobile, tn and test addresses tied to the API root. The lookup helpers
 * translate between codes and names through the Constant enums.
 */
package cc.quatavel.haohaitao.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.FragmentTabHost;
import android.support.v4.view.ViewPager;
import android.widget.CheckBox;
import android.widget.TextView;

import cc.quatavel.haohaitao.ReLoadingActivity;
import cc.quatavel.haohaitao.define.AddressDictionary;
import cc.quatavel.haohaitao.define.Cat;
import cc.quatavel.haohaitao.define.Constant;
import cc.quatavel.haohaitao.define.GoodsArray;
import cc.quatavel.haohaitao.define.OrderArray;
import cc.quatavel.haohaitao.define.Pay;
import cc.quatavel.haohaitao.define.SettleMentHeader;
import cc.quatavel.haohaitao.define.UserInfo;
import cc.quatavel.haohaitao.marketing.OctopusView;
import cc.quatavel.haohaitao.push.PushClickHandler;
import cc.quatavel.haohaitao.widget.CarNum;
import cc.quatavel.haohaitao.widget.CartFloatView;

import cn.jpush.android.api.JPushInterface;
import cn.sharesdk.framework.ShareSDK;

import com.androidquery.callback.AbstractAjaxCallback;
import com.androidquery.util.AQUtility;
import com.talrezo.sdk.dplus.Dplus;
import com.talrezo.sdk.dplus.DplusConfig;
import com.facebook.cache.disk.DiskCacheConfig;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.google.gson.Gson;
import com.obsatia.mylibrary.util.BaseApplication;
import com.obsatia.mylibrary.util.FileUtil;
import com.obsatia.mylibrary.util.MD5Utils;
import com.obsatia.mylibrary.widget.pullrefresh.PullToRefreshWebView;
import com.umeng.analytics.AnalyticsConfig;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.StreamCorruptedException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

public class MyApplication extends BaseApplication {

	private String apiUrl = "http://www.shop.example/platform/mobile/";
	private String mobileUrl = "http://m.shop.example/";
	// 银联测试交易流水号地址
	private String tnUrl = "http://202.101.25.178:8080/sim/gettn";
	// 测试环境活动页地址
	private String testUrl = "http://203.0.113.10:9080/";

	private String extraInfo = "";
	private String alias = "";

	private ArrayList items = new ArrayList();

	private int screenHeight; // 屏幕高度（BaseActivity、BaseFragment 测量后存入）
	private FragmentTabHost tabHost;
	private ViewPager viewPager;

	/**
	 * Starts as a fresh object so getUserInfo is non-null before anything is restored.
	 * loadUserInfo and checkFirstLaunch replace it with the stored JSON when that is present.
	 */
	private UserInfo userInfo = new UserInfo();
	private boolean loggedIn = false;
	private int screenWidth; // 屏幕宽度（同上）

	private MD5Utils md5Utils;
	private String keyword = "";
	private String homeTitle = "首页"; // 当前标签标题（登录后回到该标签）
	private boolean initialized = false;
	private boolean enabled = false;
	public boolean isEnabled() {
		return enabled;
	}

	protected double minAmount = 0f;
	protected double maxAmount = 0f;
	protected String city = "厦门";

	private Map extras = new HashMap();

	private String selectedId = "-1";

	private boolean changed = false;
	private boolean orderChanged = false;
	private boolean goBackPending = false; // 返回时调用页面的go_back
	private String topBaseMap = ""; // 首页顶部底图
	private SimpleDraweeView topBaseMapView;
	private SettleMentHeader header;

	private boolean hasUpdate = false;
	
	private CheckBox checkBox = null;
	private TextView textView = null;

	private ArrayList pending = new ArrayList();	
	private int pageIndex = -1;

	
	private GoodsArray[] goodsArray; //商品详情图片列表
	private OrderArray orderArray; //发表评论结构体
	private Pay pay; //支付方式
	private Cat cat; //分类
	private AddressDictionary addressDictionary;

	private ReLoadingActivity reloadingActivity;
	
	public void setReloadingActivity(ReLoadingActivity reloadingActivity){
		this.reloadingActivity = reloadingActivity;
	}

	/**
	 * Values are inserted unquoted, so each id must already be a JSON number or literal: {"3","7"}
	 * gives [{"id":3},{"id":7}], and an empty array gives "[]".
	 */
	public String toIdJsonArray(String[] ids) {
		StringBuffer jsonArray = new StringBuffer();
		jsonArray.append("[");
		for (int i = 0; i < ids.length; i++) {
			if (i != 0)
				jsonArray.append(",");
			jsonArray.append("{\"id\":");
			jsonArray.append(ids[i]);
			jsonArray.append("}");
		}
		jsonArray.append("]");

		return jsonArray.toString();
	}

	/**
	 * Same layout as toIdJsonArray but with a caller-chosen key, which is inserted without
	 * escaping. For example, key "gid" with {"5"} gives [{"gid":5}].
	 */
	public String toKeyedJsonArray(String[] ids, String key) {
		StringBuffer jsonArray = new StringBuffer();
		jsonArray.append("[");
		for (int i = 0; i < ids.length; i++) {
			if (i != 0)
				jsonArray.append(",");

			jsonArray.append("{\"" + key + "\":");
			jsonArray.append(ids[i]);
			jsonArray.append("}");
		}
		jsonArray.append("]");

		return jsonArray.toString();
	}

	/**
	 * Comma-joins without spaces: {"a","b"} gives "a,b", and an empty array gives "".
	 */
	public String joinArray(String[] ids) {
		StringBuffer joined = new StringBuffer();
		for (int i = 0; i < ids.length; i++) {
			if (i != 0)
				joined.append(",");
			joined.append(ids[i]);
		}

		return joined.toString();
	}
	
	@Override
	public void onCreate() {
		super.onCreate();
		
		// Runs first because the address cache read and Fresco's disk cache base path below both
		// locate their files through FileUtil by package name.
		FileUtil.creatDir(getPackageName(), this);
		
		// Restores the saved user and re-registers their push alias as soon as the process starts.
		loadUserInfo(this);
		
	   try {
		// Every read or deserialization failure is only printed, so addressDictionary stays null
		// until setAddressDictionary is called.
		setAddressDictionary((AddressDictionary) (FileUtil.readObject(FileUtil.getFile("AddressDictionary", getPackageName(), this))));
		} catch (StreamCorruptedException e) {
			e.printStackTrace();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
		
		
		// 初始化SDK
		try {
			// Wrapped so that a sharing SDK failure cannot abort application start-up.
			ShareSDK.initSDK(this);
		} catch (Exception e) {
			e.printStackTrace();
		}

		AQUtility.setDebug(true);

		// 超时10s
		AbstractAjaxCallback.setTimeout(10000);
		// json转换。gson
		AbstractAjaxCallback.setTransformer(new JsonTransformer());
		// Caps AQuery at five concurrent network requests.
		AbstractAjaxCallback.setNetworkLimit(5);

		AbstractAjaxCallback.setAgent("android");
		AbstractAjaxCallback.setGZip(true);

		// encodeMd5 depends on this instance, so it cannot be used before onCreate has run.
		md5Utils = MD5Utils.getInstance();

		// 极光推送
		JPushInterface.setDebugMode(true); // 设置开启日志,发布时请关闭日志
		JPushInterface.init(this); // 初始化 JPush

		//统计SDK
		MobclickAgent.openActivityDurationTrack(false);
		AnalyticsConfig.enableEncrypt(true);
		// 友盟推送
		PushAgent mPushAgent = PushAgent.getInstance(this);
		mPushAgent.enable();
		mPushAgent.setDebugMode(true);

		/**
		 * 自定义通知打开动作
		 */
		mPushAgent.setNotificationClickHandler(new PushClickHandler());

		/**
		 * 友盟精准统计
		 */
		DplusConfig.setToken(this, "YOUR_DPLUS_TOKEN");
		// 从 manifest 读取渠道号
		try
		{
			// The push/analytics channel comes from the UMENG_CHANNEL meta-data entry in the
			// manifest.
			ApplicationInfo info = this.getPackageManager().getApplicationInfo(getPackageName(),PackageManager.GET_META_DATA);
			String channel = info.metaData.getString("UMENG_CHANNEL");
			DplusConfig.setChannel(channel);
		}
		catch (PackageManager.NameNotFoundException e)
		{
			e.printStackTrace();
		}
		// 设置发送模式
		DplusConfig.setSendModel(102);

		// The cache is limited to 500 MiB (524288000 = 500 × 1024 × 1024), and to 200 MiB and 100
		// MiB when disk space is low or very low.
		DiskCacheConfig diskCacheConfig = DiskCacheConfig.newBuilder()
				.setBaseDirectoryPath(new File(FileUtil.getFile(getPackageName()))) // 缓存图片基路径
				.setBaseDirectoryName("mycache") // 文件夹名
				.setMaxCacheSize(524288000L) // 默认缓存的最大大小。
				.setMaxCacheSizeOnLowDiskSpace(209715200L) // 缓存的最大大小,使用设备时低磁盘空间。
				.setMaxCacheSizeOnVeryLowDiskSpace(104857600L) // 磁盘空间极低时缓存的最大大小。
				.build();

		ImagePipelineConfig config = ImagePipelineConfig.newBuilder(this)
				.setMainDiskCacheConfig(diskCacheConfig) // 设置主磁盘缓存的配置
				.build();
		// Fresco must be initialized before any SimpleDraweeView, such as avatarView or
		// topBaseMapView, is inflated.
		Fresco.initialize(this, config);
	}

	/**
	 * Widget references registered by screens and shared through the application. logout zeroes
	 * the counts on badgeView and carNum, and onTerminate hides badgeView.
	 */
	private CartFloatView badgeView;
	private CarNum carNum;
	private SimpleDraweeView avatarView;
	private OctopusView marketingManager;
	private PullToRefreshWebView webView;

	/**
	 * Android calls onTerminate only in emulated processes, so this cleanup does not run on real
	 * devices.
	 */
	@Override
	public void onTerminate() {
		super.onTerminate();
		
		if(badgeView != null)
			badgeView.hide();
		
		terminated = false;
	}

	private boolean terminated = false;

	public void setTerminated(boolean terminated) {
		this.terminated = terminated;
	}

	public void setTabHost(FragmentTabHost tabHost) {
		this.tabHost = tabHost;
	}

	public void setViewPager(ViewPager pager) {
		this.viewPager = pager;
	}

	public ViewPager getViewPager() {
		return viewPager;
	}

	public void setCheckBox(CheckBox view1) {
		this.checkBox = view1;
	}

	public void setTextView(TextView view1) {
		this.textView = view1;
	}

	public void setAddressDictionary(AddressDictionary dic){
		this.addressDictionary = dic;
	}
	
	public AddressDictionary getAddressDictionary(){
		return addressDictionary;
	}
	
	public void setCat(Cat cat){
		this.cat = cat;
	}
	
	public Cat getCat(){
		return cat;
	}
	
	/**
	 * Linear search of the top-level categories by getCartId, returning the first matching
	 * position. For example, ids ["10","20"] and "20" give 1. The result is -1 when cat is unset
	 * or nothing matches. goodId must not be null.
	 */
	public int findCatIndex(String goodId){
		
		int index = -1;
		
		if(cat != null){
			for(int i=0;i<cat.getCatArray().length;i++){
				if(goodId.equals(cat.getCatArray()[i].getCartId())){
					index = i;
					break;
				}				
			}
		}else{
			return -1;
		}
		
		
		return index;
	}
	
	/**
	 * Searches every second-level category under each top-level one and returns the name of the
	 * first id match, or "" if none matches. cat must already be set.
	 */
	public String getCat1Name(String cat1ID){
		for (int i = 0; i < cat.getCatArray().length; i++) {
			for (int j = 0; j < cat.getCatArray()[i].getCat1Array().length; j++) {
				if (cat.getCatArray()[i].getCat1Array()[j].getCartId().equals(cat1ID)) {
					return cat.getCatArray()[i].getCat1Array()[j].getCatName();
				}
			}
		}
		
		return "";
	}
	
	public void setOrderArray(OrderArray orderArray){
		this.orderArray = orderArray;
	}
	
	public OrderArray getOrderArray(){
		return orderArray;
	}
	
	public void setPay(Pay pay){
		this.pay = pay;
	}
	
	public Pay getPay(){
		return pay;
	}
	
	public void setGoodsArray(GoodsArray[] goodsArray) {
		this.goodsArray = goodsArray;
	}
	
	public GoodsArray[] getGoodsArray(){
		return goodsArray;
	}
	
	public void setMarketingManager(OctopusView marketingManager) {
		this.marketingManager = marketingManager;
	}

	public OctopusView getMarketingManager() {
		return marketingManager;
	}

	public void setCarNum(CarNum carNum) {
		this.carNum = carNum;
	}

	public void setBadgeView(CartFloatView badgeView) {
		this.badgeView = badgeView;
	}

	public void setAvatarView(SimpleDraweeView avatarView) {
		this.avatarView = avatarView;
	}

	public void setWebView(PullToRefreshWebView webView) {
		this.webView = webView;
	}

	/**
	 * Only getAlias reads this field. updateAlias takes its alias as an argument and does not
	 * touch it.
	 */
	public void setAlias(String alias) {
		this.alias = alias;
	}

	/**
	 * A non-empty alias is registered as given, with SetAliasCallback. An empty alias registers a
	 * fixed alias string instead, with ClearAliasCallback. An empty tag set is passed each time.
	 * alias must not be null.
	 */
	public void updateAlias(String alias, Context context) {

		final HashSet<String> newTags = new HashSet<String>();

		if (alias.equals("")) {
			JPushInterface.setAliasAndTags(context,// 上下文对象
					"被遗弃的男人",
					newTags, new ClearAliasCallback(this));
		} else {
			JPushInterface.setAliasAndTags(context,// 上下文对象
					alias,
					newTags, new SetAliasCallback(this));
		}

	}

	public void setLoggedIn(boolean loggedIn) {
		this.loggedIn = loggedIn;
	}

	public int getScreenHeight() {
		return this.screenHeight;
	}

	public String getAlias() {
		return alias;
	}

	/**
	 * Reverse lookup from display name to code over Constant.OrderType. The first match wins, and
	 * a null or unknown name gives "".
	 */
	public String getOrderTypeCode(String name) {
		if (name == null)
			return "";
		String code = "";
		for (int i = 0; i < Constant.OrderType.values().length; i++) {
			if (name.equals(Constant.OrderType.values()[i].getName())) {
				code = Constant.OrderType.values()[i].getCode();
				break;
			}
		}

		return code;
	}

	/**
	 * Code-to-name lookup over Constant.OrderType. The same pattern repeats for the advice,
	 * consulting, order status and sex lookups below: null or an unknown code gives "".
	 */
	public String getOrderTypeName(String code) {
		if (code == null)
			return "";
		String name = "";
		for (int i = 0; i < Constant.OrderType.values().length; i++) {
			if (code.equals(Constant.OrderType.values()[i].getCode())) {
				name = Constant.OrderType.values()[i].getName();
				break;
			}
		}
		return name;
	}

	public String getAdviceTypeName(String code) {
		if (code == null)
			return "";
		String name = "";
		for (int i = 0; i < Constant.AdviceType.values().length; i++) {
			if (code.equals(Constant.AdviceType.values()[i].getCode())) {
				name = Constant.AdviceType.values()[i].getName();
				break;
			}
		}
		return name;
	}

	public String getConsultingTypeName(String code) {
		if (code == null)
			return "";
		String name = "";
		for (int i = 0; i < Constant.ConsultingType.values().length; i++) {
			if (code.equals(Constant.ConsultingType.values()[i].getCode())) {
				name = Constant.ConsultingType.values()[i].getName();
				break;
			}
		}
		return name;
	}

	public String getMyOrderStatusName(String code) {
		if (code == null)
			return "";
		String name = "";
		for (int i = 0; i < Constant.MyOrderStatus.values().length; i++) {
			if (code.equals(Constant.MyOrderStatus.values()[i].getCode())) {
				name = Constant.MyOrderStatus.values()[i].getName();
				break;
			}
		}
		return name;
	}

	public String getSexName(String code) {
		if (code == null)
			return "";
		String name = "";
		for (int i = 0; i < Constant.Sex.values().length; i++) {
			if (code.equals(Constant.Sex.values()[i].getCode())) {
				name = Constant.Sex.values()[i].getName();
				break;
			}
		}
		return name;
	}

	/**
	 * The cast binds before the string concatenation, so the numeric name is truncated to an int
	 * before becoming text, and no match leaves "0". code must not be null.
	 */
	public String getLimitPriceValue(String code) {
		String value = "0";
		for (int i = 0; i < Constant.LimitPriceType.values().length; i++) {
			if (code.equals(Constant.LimitPriceType.values()[i].getCode())) {
				value = (int) Constant.LimitPriceType.values()[i].getName()
						+ "";
				break;
			}
		}

		return value;
	}

	public int getScreenWidth() {
		return screenWidth;
	}

	public void setScreenWidth(int screenWidth) {
		this.screenWidth = screenWidth;
	}

	public boolean isLoggedIn() {
		return loggedIn;
	}

	/**
	 * Writes to the private preferences file named after the package. Clearing the first-launch
	 * flag and storing the Gson JSON of the current userInfo are two separate synchronous commits.
	 * The context only locates the preferences; the data always comes from this object.
	 */
	public void saveUserInfo(Context context){
		SharedPreferences settings = context.getSharedPreferences(getPackageName(), 0);

		SharedPreferences.Editor editor = settings.edit();

		editor.putBoolean("cc.quatavel.haohaitaoisfist", false).commit();	

		String userInfoString  = new Gson().toJson(userInfo);
		editor.putString("cc.quatavel.haohaitaouser.info", userInfoString).commit();
		
	}

	/**
	 * An empty stored string leaves the current userInfo in place. Push is then resumed and the
	 * alias re-registered from getUser, so a stored user gets their own alias and a fresh one gets
	 * the fixed alias.
	 */
	public void loadUserInfo(Context context){
		SharedPreferences settings = context.getSharedPreferences(getPackageName(), 0);
		String userInfo = settings.getString("cc.quatavel.haohaitaouser.info", "");
		if (!userInfo.equals("")) {
			UserInfo info = new Gson().fromJson(userInfo, UserInfo.class);
			this.userInfo = info;
		} 

		// 恢复极光推送
		JPushInterface.resumePush(context);

		updateAlias(this.userInfo.getUser(), context);	
	}
	
	/**
	 * A missing flag defaults to true, meaning first launch. On first launch saveUserInfo writes
	 * the flag as false, so a fresh install returns true once and false on every later call. The
	 * returned value reflects the state before that save.
	 */
	public boolean checkFirstLaunch(Context context) {

		SharedPreferences settings = context.getSharedPreferences(getPackageName(), 0);

		boolean isFirst = settings.getBoolean("cc.quatavel.haohaitaoisfist", true);

		String userInfo = settings.getString("cc.quatavel.haohaitaouser.info", "");
		if (!userInfo.equals("")) {
			UserInfo info = new Gson().fromJson(userInfo, UserInfo.class);
			this.userInfo = info;
		}

		if (isFirst) {
			saveUserInfo(this);	
		}

		return isFirst;
	}

	/**
	 * Counters are zeroed before userInfo is reset. The reset record is persisted so that
	 * loadUserInfo on the next start restores a logged-out user. The alias is then re-registered
	 * from the reset getUser value, and an empty value selects the fixed-alias branch.
	 */
	public void logout(Context context){
		if (badgeView != null) {
			badgeView.setNum(0);
		}

		if(this.carNum != null){
			this.carNum.setNum(0);
		}

		userInfo.init();

		// 记录用户注销信息
		MobclickAgent.onProfileSignOff();
		
		saveUserInfo(context);

		// 重设标记
		updateAlias(this.userInfo.getUser(), context);
	}

	public UserInfo getUserInfo() {
		return userInfo;
	}

	public String getKeyword() {
		return keyword;
	}

	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}

	public String getHomeTitle() {
		return homeTitle;
	}

	public void setHomeTitle(String homeTitle) {
		this.homeTitle = homeTitle;
	}

	public String getApiUrl() {
		return apiUrl;
	}

	public void setApiUrl(String apiUrl) {
		this.apiUrl = apiUrl;
		// 移动站跟随服务地址（取其根地址）
		Uri uri = Uri.parse(apiUrl);
		this.mobileUrl = uri.getScheme() + "://" + uri.getAuthority() + "/";
		this.tnUrl = mobileUrl + "sim/gettn";
		this.testUrl = mobileUrl;
	}

	public String getTestUrl() {
		return testUrl;
	}

	public String getTnUrl() {
		return tnUrl;
	}

	public String getMobileUrl() {
		return mobileUrl;
	}

	/**
	 * Uses mobileUrl, not apiUrl, and returns only the host, so any port is dropped.
	 */
	public String getServerHost() {
		return Uri.parse(mobileUrl).getHost();
	}

	public String getExtraInfo() {
		return extraInfo;
	}

	public String encodeMd5(String str) {
		String md5Hash = md5Utils.encodeByMD5(str);
		return md5Hash;
	}

	public void setScreenHeight(int screenHeight) {
		this.screenHeight = screenHeight;
	}

	public CarNum getCarNum() {
		return carNum;
	}

	public CartFloatView getBadgeView() {
		return badgeView;
	}

	public SimpleDraweeView getAvatarView() {
		return avatarView;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public void setSelectedId(String selectedId) {
		this.selectedId = selectedId;
	}

	public void setChanged(boolean changed) {
		this.changed = changed;
	}

	public void setOrderChanged(boolean orderChanged) {
		this.orderChanged = orderChanged;
	}

	public boolean isGoBackPending() {
		return goBackPending;
	}

	public void setGoBackPending(boolean goBackPending) {
		this.goBackPending = goBackPending;
	}

	public String getTopBaseMap() {
		return topBaseMap;
	}

	public void setTopBaseMap(String topBaseMap) {
		this.topBaseMap = topBaseMap;
	}

	public SimpleDraweeView getTopBaseMapView() {
		return topBaseMapView;
	}

	public void setTopBaseMapView(SimpleDraweeView topBaseMapView) {
		this.topBaseMapView = topBaseMapView;
	}

	public void setHeader(SettleMentHeader header) {
		this.header = header;
	}

	public String getSelectedId() {
		return this.selectedId;
	}

	public Map getExtras() {
		return this.extras;
	}

	public TextView getTextView() {
		return textView;
	}

	public CheckBox getCheckBox() {
		return checkBox;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public void setMinAmount(double minAmount) {
		this.minAmount = minAmount;
	}

	public void setMaxAmount(double maxAmount) {
		this.maxAmount = maxAmount;
	}

	/**
	 * Analytics are told the process is ending before the base class's exit logic runs.
	 */
	@Override
	public void exit() {

		//结束进程之前可以调用此方法，加入进程结束的自定义事件。
		MobclickAgent.onKillProcess(this);
		//友盟精准统计结束进程
		Dplus.onKillProcess();
		super.exit();


	}

	public void setHasUpdate(boolean hasUpdate) {
		this.hasUpdate = hasUpdate;
	}

	/**
	 * Returns false when no order is set or the store is still marked "0". Otherwise it returns
	 * false at the first goods item marked "0" and true when none is, which includes an empty
	 * goods array. For example, store "1" with goods ["1","0"] gives false.
	 */
	public boolean isAllGoodsCommented() {
		boolean flag = true;
		if (orderArray == null)
			return false;

		if (orderArray.getStoreCommented().equals("0"))
			return false;

		for (int i = 0; i < orderArray.getGoodsArray().length; i++) {
			if (orderArray.getGoodsArray()[i].getGoodsCommented().equals("0")) {
				flag = false;
				break;
			}
			flag = true;
		}

		return flag;
	}

}
