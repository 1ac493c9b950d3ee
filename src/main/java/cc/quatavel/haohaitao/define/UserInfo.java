/*
 * Holds a user's account, session, profile, chosen delivery address and cart selection in one
 * mutable object. The constructor sets nearly every String field to "" so getters return non-null
 * text before any data arrives; second_name stays null. setAddress copies an Address into the
 * address fields and sets isDefault to "1". setCarProductid and getCarProductids convert between
 * cart goods and the space-separated carSelect text. init clears login and profile fields but
 * keeps the address names and ids and the app settings.
 */
package cc.quatavel.haohaitao.define;

import java.util.ArrayList;

public class UserInfo {

	private String token;
	private String type;
	private String user;
	private String mobile;
	private String email;
	private String phone;
	private String name;
	private String id;// 用户id
	private String password;
	private String addressId; // 下单地址id
	private String addressStr;// 下单地址串
	private String avatar;
	private String zipCode;
	private String nickName;
	private String birthday;
	private String sex;
	private String cardId;
	private String provinceId;
	private String provinceCode;
	private String provinceName;
	private String cityId;
	private String cityCode;
	private String cityName;
	private String regionId;
	private String regionName;
	private String messageFlag;
	private String leverId;
	private String leverName;
	private String leverDiscount;
	private String leverPoint;
	/**
	 * Copied from Address.getCardIsValid by setAddress and reset to 0 by init.
	 */
	private int cardIsValid;
	
	/**
	 * setAddress sets it to "1"; the constructor and init put it back to "0".
	 */
	private String isDefault="0";  //是否已经保存过地址
	private String loginType  = Constant.LoginType.SMS.getCode();  /** 登录方式 */
	private String adImgurl; /** 活动广告url */
	private String canModify = "1";
	private boolean isThird  = false;
	
	private int imgVersion = 0; /** 各个底部按钮图片的版本号 */
	private int appVersion = 0; /** 最小app的版本号 */
	private String adShowTime  = "";
	/**
	 * Product ids joined by single spaces, e.g. "12 34"; written by setCarProductid or
	 * setCarSelect and read back by getCarProductids.
	 */
	private String carSelect   = "";  /** 跳转过来时用户已经选中的商品 */
	private String second_name; /** 登录时输入的账号或第三方平台的用户名 */
	
	/**
	 * Repeats the field initializers, but sets type to "1", whereas init later sets type to "".
	 */
	public UserInfo() {
		this.token = "";
		this.type = "1";
		this.user = "";
		this.mobile = "";
		this.email = "";
		this.phone = "";
		this.name = "";
		this.id = "";
		this.password = "";
		this.addressStr = "";
		this.addressId = "";
		this.avatar = "";
		this.leverId = "";
		this.leverName = "";
		this.leverDiscount = "";
		this.leverPoint = "";
		this.nickName = "";
		this.birthday = "";
		this.sex = "";
		this.mobile = "";
		this.user = "";
		this.provinceId = "";
		this.provinceName = "";
		this.cityId = "";
		this.cityName = "";
		this.regionId = "";
		this.regionName = "";
		this.cardId = "";
		this.zipCode="";
		this.provinceCode="";
		this.cityCode="";
		this.messageFlag = "";
		this.cardIsValid = 0;
		this.isDefault = "0";
		this.loginType = Constant.LoginType.SMS.getCode();
		this.adImgurl = "";
		this.canModify = "1";
		this.isThird = false;
		this.imgVersion = 0;
		this.appVersion = 0;
		this.adShowTime = "";
		this.carSelect   = "";
	}
	
	public String   getAdImgurl()       { return adImgurl; }
	public String   getAdShowTime()     { return adShowTime; }
	/**
	 * Both branches yield the value of addressId, so an empty id comes back as ""; addressId must
	 * be non-null here because equals is called on it.
	 */
	public String   getAddressId()      { return addressId.equals("") ? "" : addressId; }
	/**
	 * While no address id is set, returns the fixed path shown, in the same province>city>region
	 * form that setAddress builds, instead of addressStr; getRealAddressStr returns the stored
	 * addressStr either way.
	 */
	public String   getAddressStr()     { return addressId.equals("") ? "福建>厦门市>思明区" : addressStr; }
	public int      getAppVersion()     { return appVersion; }
	public String   getAvatar()         { return avatar; }
	public String   getBirthday()       { return birthday; }
	public String   getCanModify()      { return canModify; }
	/**
	 * Splits carSelect on single spaces into a raw ArrayList of String ids, e.g. "12 34" gives
	 * [12, 34]; an empty carSelect gives an empty list, where split alone would return one empty
	 * string.
	 */
	public ArrayList getCarProductids() {
		ArrayList temp = new ArrayList();
		if (!carSelect.equals("")) {
			String temps[] = carSelect.split(" ");
			for (String s: temps) {
				temp.add(s);
			}
		}
		return temp;
	}
	public String   getCarSelect()      { return carSelect; }
	public String   getCardId()         { return cardId; }
	public int      getCardIsValid()    { return cardIsValid; }
	public String   getCityCode()       { return cityCode; }
	public String   getCityId()         { return cityId; }
	public String   getCityName()       { return cityName; }
	public String   getEmail()          { return email; }
	public String   getId()             { return id; }
	public int      getImgVersion()     { return imgVersion; }
	public String   getIsDefault()      { return isDefault; }
	public String   getLeverDiscount()  { return leverDiscount; }
	public String   getLeverId()        { return leverId; }
	public String   getLeverName()      { return leverName; }
	public String   getLeverPoint()     { return leverPoint; }
	public String   getLoginType()      { return loginType; }
	public String   getMessageFlag()    { return messageFlag; }
	public String   getMobile()         { return mobile; }
	public String   getName()           { return name; }
	public String   getNickName()       { return nickName; }
	public String   getPassword()       { return password; }
	public String   getPhone()          { return phone; }
	public String   getProvinceCode()   { return provinceCode; }
	public String   getProvinceId()     { return provinceId; }
	public String   getProvinceName()   { return provinceName; }
	public String   getRealAddressStr() { return addressStr; }
	public String   getRegionId()       { return regionId; }
	public String   getRegionName()     { return regionName; }
	public String   getSex()            { return sex; }
	public String   getToken()          { return token; }
	public String   getType()           { return type; }
	public String   getUser()           { return user; }
	public String   getZipCode()        { return zipCode; }
	
	/**
	 * Clears account, session and profile fields: type becomes "" (the constructor uses "1") and
	 * sex becomes the Constant.Sex.MAN code. provinceId, provinceName, cityId, cityName, regionId,
	 * regionName, addressId, addressStr, loginType, canModify, isThird, the version numbers, the
	 * ad fields and second_name keep their values, so getAddressStr can still return the saved
	 * path.
	 */
	public void init() {
		this.user = "";
		this.mobile = "";
		this.name = "";
		this.phone = "";
		this.id = "";
		this.email = "";
		this.token = "";
		this.type = "";
		this.password = "";
		this.leverDiscount = "";
		this.leverId = "";
		this.leverName = "";
		this.leverPoint = "";
		this.birthday = "";
		this.sex = Constant.Sex.MAN.getCode();
		this.nickName = "";
		this.avatar = "";
		this.isDefault = "0";
		this.cardIsValid = 0;
		this.provinceCode="";
		this.cityCode="";
		this.zipCode="";
		this.cardId = "";
		this.messageFlag  = "";
		this.carSelect   = "";
	}
	
	public boolean isThird()            { return isThird; }
	
	public void setAdImgurl(String adImgurl)        { this.adImgurl = adImgurl; }
	public void setAdShowTime(String adShowTime)    { this.adShowTime = adShowTime; }
	public void setAddressId(String addressId)      { this.addressId = addressId; }
	public void setAddressStr(String addressStr)    { this.addressStr = addressStr; }
	public void setAppVersion(int appVersion)       { this.appVersion = appVersion; }
	public void setAvatar(String avatar)            { this.avatar = avatar; }
	public void setBirthday(String birthday)        { this.birthday = birthday; }
	public void setCanModify(String canModify)      { this.canModify = canModify; }
	// Builds a space-separated list of the selected product ids and stores it in carSelect
	public void setCarProductid(ArrayList carProduct) {
		StringBuffer sb = new StringBuffer();
		// Stays true until the first selected id is written, so a space goes only between ids and
		// never before the first one.
		boolean bFlag = true;
		for (int i = 0; i<carProduct.size(); i++) {
			// Each list element must be a StoreArray or the cast throws ClassCastException; goods
			// are visited store by store in array order.
			for (int j = 0; j<((StoreArray)carProduct.get(i)).getGoodsArray().length; j++ ) {
				if (((StoreArray)carProduct.get(i)).getGoodsArray()[j].isCarSelect()) {
					if (!bFlag) {
						sb.append(" ");
					}
					else
						bFlag = false;
					sb.append(((StoreArray)carProduct.get(i)).getGoodsArray()[j].getProductId());
				}
			}
		}
		// Example: stores [goods 12 selected, 13 not] and [34 selected] give "12 34"; with nothing
		// selected carSelect becomes "", which getCarProductids turns into an empty list.
		carSelect = sb.toString();
	}
	/**
	 * Stores the text as given, so it must already use the single-space format that
	 * getCarProductids splits on.
	 */
	public void setCarSelect(String carid)   { carSelect = carid; }
	public void setCardId(String cardId)             { this.cardId = cardId; }
	public void setCardIsValid(int cardIsValid)      { this.cardIsValid = cardIsValid; }
	public void setCityCode(String cityCode)         { this.cityCode = cityCode; }
	public void setCityId(String cityId)             { this.cityId = cityId; }
	public void setCityName(String cityName)         { this.cityName = cityName; }
	public void setEmail(String email)               { this.email = email; }
	public void setId(String id)                     { this.id = id; }
	public void setImgVersion(int imgVersion)        { this.imgVersion = imgVersion; }
	public void setIsDefault(String isDefault)       { this.isDefault = isDefault; }
	public void setLeverDiscount(String leverDiscount){ this.leverDiscount = leverDiscount; }
	public void setLeverId(String leverId)           { this.leverId = leverId; }
	public void setLeverName(String leverName)       { this.leverName = leverName; }
	public void setLeverPoint(String leverPoint)     { this.leverPoint = leverPoint; }
	public void setLoginType(String loginType)       { this.loginType = loginType; }
	public void setMessageFlag(String messageFlag)   { this.messageFlag = messageFlag; }
	public void setMobile(String mobile)             { this.mobile = mobile; }
	public void setName(String name)                 { this.name = name; }
	public void setNickName(String nickName)         { this.nickName = nickName; }
	public void setPassword(String password)         { this.password = password; }
	public void setPhone(String phone)               { this.phone = phone; }
	public void setProvinceCode(String provinceCode) { this.provinceCode = provinceCode; }
	public void setProvinceId(String provinceId)     { this.provinceId = provinceId; }
	public void setProvinceName(String provinceName) { this.provinceName = provinceName; }
	public void setRegionId(String regionId)         { this.regionId = regionId; }
	public void setRegionName(String regionName)     { this.regionName = regionName; }
	public void setSex(String sex)                   { this.sex = sex; }
	public void setThird(boolean isThird)            { this.isThird = isThird; }
	public void setToken(String token)               { this.token = token; }
	public void setType(String type)                 { this.type = type; }
	public void setUser(String user)                 { this.user = user; }
	public void setZipCode(String zipCode)           { this.zipCode = zipCode; }
	public void setSecond_name(String second_name)   { this.second_name = second_name; }

	/** 设为下单地址: the address's id, region and identity card fields replace the stored ones. */
	public void setAddress(Address address) {
		this.addressId = address.getAddressId();
		// Joined with ">" in the same form as the fixed path in getAddressStr; e.g. province A,
		// city B, region C give "A>B>C".
		this.addressStr = address.getProvinceName() + ">" + address.getCityName() + ">" + address.getRegionName();
		// Appending "" turns each id into its text form, so these fields stay Strings whatever
		// type the Address getters return.
		this.provinceId = address.getProvinceId() + "";
		this.provinceName = address.getProvinceName();
		this.provinceCode = address.getProvinceCode();
		this.cityId = address.getCityId() + "";
		this.cityName = address.getCityName();
		this.cityCode = address.getCityCode();
		this.regionId = address.getRegionId() + "";
		this.regionName = address.getRegionName();
		this.zipCode = address.getZipCode();
		this.cardId = address.getCardId();
		this.cardIsValid = address.getCardIsValid();
		this.isDefault = "1";
	}
	
}
