/*
 * Holds the user profile returned by login and registration, on top of the shared status fields
 * from GenralParam. Nearly every value, ids and flags included, is a String, so flag checks
 * compare with equals and numbers must be parsed. cardIsValid alone is an int and reads 0 when
 * unset. The fields are independent: each getter returns exactly what its setter stored, with no
 * checks or conversion.
 */
package cc.quatavel.haohaitao.define;

/**
 * 登录/注册返回的用户信息. Also handed to web pages as JSON, so it holds no formatter fields.
 */
public class Login extends GenralParam {

	// 用户id
	private String userId;
	// 用户名
	private String userName;
	// 邮箱
	private String email;
	// 电话
	private String phone;
	// 手机号
	private String mobile;
	// 登录令牌
	private String token;
	// 用户类型
	private String type;
	// 会员等级折扣
	private String leverDiscount;
	// 会员等级id
	private String leverId;
	// 会员等级名称
	private String leverName;
	// 会员等级积分
	private String leverPoint;
	// 生日
	private String birthday;
	// 性别 (Constant.Sex)
	private String sex;
	// 头像
	private String avatar;
	// 昵称
	private String nickName;
	// 能否修改 ("1"/"0")
	private String canModify;
	// 省
	private String provinceName;
	// 省id
	private String provinceId;
	// 市id
	private String cityId;
	// 市
	private String cityName;
	// 区
	private String regionName;
	// 区id
	private String regionId;
	// 是否已有默认地址
	private String isDefault;
	// 省代码
	private String provinceCode;
	// 市代码
	private String cityCode;
	// 邮编
	private String zipCode;
	// 身份证号
	private String cardId;
	// 身份证是否有效 (1 有效)
	private int cardIsValid;
	// 短信登录时是否已注册 ("0" 未注册)
	private String isAlreadyRegisted;
	// 第三方登录时是否已注册 ("1" 已注册)
	private String registered;

	public String getUserId() {
		return userId;
	}

	public String getUserName() {
		return userName;
	}

	public String getEmail() {
		return email;
	}

	public String getPhone() {
		return phone;
	}

	public String getMobile() {
		return mobile;
	}

	public String getToken() {
		return token;
	}

	public String getType() {
		return type;
	}

	/**
	 * Returns a String, so the discount has to be parsed before any arithmetic, and parsing fails
	 * on null or non-numeric text.
	 */
	public String getLeverDiscount() {
		return leverDiscount;
	}

	public String getLeverId() {
		return leverId;
	}

	public String getLeverName() {
		return leverName;
	}

	public String getLeverPoint() {
		return leverPoint;
	}

	public String getBirthday() {
		return birthday;
	}

	/**
	 * Holds a Constant.Sex code, where "0" is OTHER, "1" is MAN and "2" is FEMALE.
	 */
	public String getSex() {
		return sex;
	}

	public String getAvatar() {
		return avatar;
	}

	public String getNickName() {
		return nickName;
	}

	/**
	 * Compared as the string "1" or "0"; a null reads as neither.
	 */
	public String getCanModify() {
		return canModify;
	}

	public String getProvinceName() {
		return provinceName;
	}

	/**
	 * Returns a String here, while ProvinceArray.getProvinceId returns an int, so matching the two
	 * needs a conversion. The same holds for the city id against CityArray.
	 */
	public String getProvinceId() {
		return provinceId;
	}

	public String getCityId() {
		return cityId;
	}

	public String getCityName() {
		return cityName;
	}

	public String getRegionName() {
		return regionName;
	}

	public String getRegionId() {
		return regionId;
	}

	public String getIsDefault() {
		return isDefault;
	}

	/**
	 * Province and city codes are strings on both sides, so they compare directly by equals with
	 * the ProvinceArray and CityArray codes.
	 */
	public String getProvinceCode() {
		return provinceCode;
	}

	public String getCityCode() {
		return cityCode;
	}

	public String getZipCode() {
		return zipCode;
	}

	public String getCardId() {
		return cardId;
	}

	/**
	 * Returns 0 both when 0 was set and when nothing was set, so the two cases cannot be told
	 * apart here.
	 */
	public int getCardIsValid() {
		return cardIsValid;
	}

	/**
	 * This flag is separate from getRegistered: each is set on its own, and one being null says
	 * nothing about the other.
	 */
	public String getIsAlreadyRegisted() {
		return isAlreadyRegisted;
	}

	public String getRegistered() {
		return registered;
	}

	/**
	 * Setters store the argument as given, null included, so a null here replaces an earlier
	 * value.
	 */
	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setLeverDiscount(String leverDiscount) {
		this.leverDiscount = leverDiscount;
	}

	public void setLeverId(String leverId) {
		this.leverId = leverId;
	}

	public void setLeverName(String leverName) {
		this.leverName = leverName;
	}

	public void setLeverPoint(String leverPoint) {
		this.leverPoint = leverPoint;
	}

	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public void setCanModify(String canModify) {
		this.canModify = canModify;
	}

	public void setProvinceName(String provinceName) {
		this.provinceName = provinceName;
	}

	public void setProvinceId(String provinceId) {
		this.provinceId = provinceId;
	}

	public void setCityId(String cityId) {
		this.cityId = cityId;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public void setRegionName(String regionName) {
		this.regionName = regionName;
	}

	public void setRegionId(String regionId) {
		this.regionId = regionId;
	}

	public void setIsDefault(String isDefault) {
		this.isDefault = isDefault;
	}

	public void setProvinceCode(String provinceCode) {
		this.provinceCode = provinceCode;
	}

	public void setCityCode(String cityCode) {
		this.cityCode = cityCode;
	}

	public void setZipCode(String zipCode) {
		this.zipCode = zipCode;
	}

	public void setCardId(String cardId) {
		this.cardId = cardId;
	}

	/**
	 * Takes an int, unlike the String flags around it.
	 */
	public void setCardIsValid(int cardIsValid) {
		this.cardIsValid = cardIsValid;
	}

	public void setIsAlreadyRegisted(String isAlreadyRegisted) {
		this.isAlreadyRegisted = isAlreadyRegisted;
	}

	public void setRegistered(String registered) {
		this.registered = registered;
	}
}
