package cc.quatavel.haohaitao.define;

import java.io.Serializable;

/**
 * Store detail response.
 */
@SuppressWarnings("serial")
public class StoreDetail extends GenralParam implements Serializable {

	/**
	 * @return the favoriteNum
	 */
	public int getFavoriteNum() {
		return favoriteNum;
	}

	/**
	 * @param favoriteNum
	 *            the favoriteNum to set
	 */
	public void setFavoriteNum(int favoriteNum) {
		this.favoriteNum = favoriteNum;
	}

	/**
	 * @return the url
	 */
	public String getUrl() {
		return url;
	}

	/**
	 * @param url
	 *            the url to set
	 */
	public void setUrl(String url) {
		this.url = url;
	}

	/**
	 * @return the service
	 */
	public String getService() {
		return service;
	}

	/**
	 * @return the epName
	 */
	public String getEpName() {
		return epName;
	}

	/**
	 * @param epName
	 *            the epName to set
	 */
	public void setEpName(String epName) {
		this.epName = epName;
	}

	/**
	 * @param service
	 *            the service to set
	 */
	public void setService(String service) {
		this.service = service;
	}

	/**
	 * @return the sped
	 */
	public String getSped() {
		return sped;
	}

	/**
	 * @param sped
	 *            the sped to set
	 */
	public void setSped(String sped) {
		this.sped = sped;
	}

	/**
	 * @return the description
	 */
	public String getDescription() {
		return description;
	}

	/**
	 * @param description
	 *            the description to set
	 */
	public void setDescription(String description) {
		this.description = description;
	}

	/**
	 * 获取描述标准
	 * @return the descriptionCompare
	 */
	
	public String getDescriptionCompare()
	{
		return descriptionCompare;
	}

	/**
	 * @param descriptionCompare the descriptionCompare to set
	 */
	public void setDescriptionCompare(String descriptionCompare) {
		this.descriptionCompare = descriptionCompare;
	}

	/**
	 * @return the serviceCompare
	 */
	public String getServiceCompare() {
		return serviceCompare;
	}

	/**
	 * @param serviceCompare the serviceCompare to set
	 */
	public void setServiceCompare(String serviceCompare) {
		this.serviceCompare = serviceCompare;
	}

	/**
	 * @return the spedCompare
	 */
	public String getSpedCompare() {
		return spedCompare;
	}

	/**
	 * @param spedCompare the spedCompare to set
	 */
	public void setSpedCompare(String spedCompare) {
		this.spedCompare = spedCompare;
	}

	/**
	 * getTime and getCreateTime both read createTime, and setTime writes the same field. The last
	 * setter called wins.
	 */
	public String getTime() {
		return createTime;
	}

	public void setTime(String createTime) {
		this.createTime = createTime;
	}

	/**
	 * @return the intro
	 */
	public String getIntro() {
		return intro;
	}

	/**
	 * @param intro
	 *            the intro to set
	 */
	public void setIntro(String intro) {
		this.intro = intro;
	}

	/**
	 * @return the phone
	 */
	public String getPhone() {
		return phone;
	}

	/**
	 * @param phone
	 *            the phone to set
	 */
	public void setPhone(String phone) {
		this.phone = phone;
	}

	/**
	 * @return the qrcode
	 */
	public String getQrcode() {
		return qrcode;
	}

	/**
	 * @param qrcode
	 *            the qrcode to set
	 */
	public void setQrcode(String qrcode) {
		this.qrcode = qrcode;
	}

	/**
	 * @return the address
	 */
	public String getAddress() {
		return address;
	}

	/**
	 * @param address
	 *            the address to set
	 */
	public void setAddress(String address) {
		this.address = address;
	}

	/**
	 * @return the isFavorite
	 */
	public String getIsFavorite() {
		return isFavorite;
	}

	/**
	 * @param isFavorite
	 *            the isFavorite to set
	 */
	public void setIsFavorite(String isFavorite) {
		this.isFavorite = isFavorite;
	}

	/**
	 * @return the storeId
	 */
	public String getStoreId() {
		return storeId;
	}

	/**
	 * @param storeId
	 *            the storeId to set
	 */
	public void setStoreId(String storeId) {
		this.storeId = storeId;
	}

	/**
	 * @return the storeName
	 */
	public String getStoreName() {
		return storeName;
	}

	/**
	 * @param storeName
	 *            the storeName to set
	 */
	public void setStoreName(String storeName) {
		this.storeName = storeName;
	}

	/**
	 * @return the logo
	 */
	public String getLogo() {
		return logo;
	}

	/**
	 * @param logo
	 *            the logo to set
	 */
	public void setLogo(String logo) {
		this.logo = logo;
	}

	/**
	 * @return the createTime
	 */
	public String getCreateTime() {
		return createTime;
	}

	/**
	 * @param createTime
	 *            the createTime to set
	 */
	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	/**
	 * Clears the detail and always returns an empty string.
	 */
	public String getDetail() {
		detail = "";
		return "";
	}

	/**
	 * @param detail
	 *            the detail to set
	 */
	public void setDetail(String detail) {
		this.detail = detail;
	}

	private String storeId; // 店铺ID
	private String storeName; // 店铺名字
	/**
	 * Every String field defaults to null and favoriteNum to 0. Here favoriteNum is an int, while
	 * StoreArray holds it as a String.
	 */
	private String logo; // 店铺logo
	private String createTime; // 店铺建立时间
	private String detail; // 点击查看详情 跳转的页面(H5地址)
	private String intro; // 推广语
	private String phone; // 客服电话
	private String qrcode; // 店铺二维码
	private String address; // 店铺地址
	/**
	 * Compared as text, so "1" and "0" are strings, not ints.
	 */
	private String isFavorite; // 是否收藏(1:是0:否)
	private String epName; // 店员名字
	private int favoriteNum; // 商铺关注人数
	private String url; // 二维码访问地址
	/**
	 * service, sped and description are filled only when the status code is 2, and otherwise stay
	 * null.
	 */
	private String service; // 状态码为2返回服务
	private String sped; // 状态码为2返回配送速度
	private String description; // 状态码为2返回描述相符
	private String descriptionCompare; //描述相同行业评价
	private String serviceCompare; //服务相同行业评价
	private String spedCompare; //配送速度相同行业评价
}
