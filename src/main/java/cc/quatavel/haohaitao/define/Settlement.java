/*
 * Holds checkout input as plain strings: province, city and region, each as a name and id pair;
 * coupon and payment ids; invoice fields; and recipient contact and address. Every field starts
 * null. No setter validates its value, and setting one field never updates a related one.
 */
package cc.quatavel.haohaitao.define;

public class Settlement {

	/**
	 * city and cityId are set separately. Nothing here keeps them consistent, and the same holds
	 * for province and region.
	 */
	private String city;

	private String cityId;

	private String couponId;

	// 支付方式ID
	private String paymentId;

	private String province;

	private String provinceId;

	// 发票信息
	private String typeId;
	private String receiptType;
	private String receiptContent;
	private String shipAddr;
	private String shipMobile; // 收货人手机号
	private String shipName;

	/**
	 * A separate field from shipMobile, so either may be set without the other.
	 */
	private String shipTel;
	private String shipZip;

	private String region;

	private String regionId;

	// 发货时间ID
	private String shipDay;

	public String getCity() {
		return city;
	}

	public String getCityId() {
		return cityId;
	}

	public String getCouponId() {
		return couponId;
	}

	/**
	 * A String here, whereas Pay holds paymentId as an int. Any conversion between them happens
	 * outside this class.
	 */
	public String getPaymentId() {
		return paymentId;
	}

	public String getProvince() {
		return province;
	}

	public String getProvinceId() {
		return provinceId;
	}

	public String getReceiptContent() {
		return receiptContent;
	}

	public String getReceiptType() {
		return receiptType;
	}

	public String getRegion() {
		return region;
	}

	public String getRegionId() {
		return regionId;
	}

	public String getShipAddr() {
		return shipAddr;
	}

	/**
	 * An id kept as text, not a parsed date.
	 */
	public String getShipDay() {
		return shipDay;
	}

	public String getShipMobile() {
		return shipMobile;
	}

	public String getShipName() {
		return shipName;
	}

	public String getShipTel() {
		return shipTel;
	}

	public String getShipZip() {
		return shipZip;
	}

	/**
	 * typeId, receiptType and receiptContent are independent strings; none is checked against the
	 * others.
	 */
	public String getTypeId() {
		return typeId;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public void setCityId(String cityId) {
		this.cityId = cityId;
	}

	public void setCouponId(String couponId) {
		this.couponId = couponId;
	}

	public void setPaymentId(String paymentId) {
		this.paymentId = paymentId;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public void setProvinceId(String provinceId) {
		this.provinceId = provinceId;
	}

	public void setReceiptContent(String receiptContent) {
		this.receiptContent = receiptContent;
	}

	public void setReceiptType(String receiptType) {
		this.receiptType = receiptType;
	}

	public void setRegion(String region) {
		this.region = region;
	}

	public void setRegionId(String regionId) {
		this.regionId = regionId;
	}

	public void setShipAddr(String shipAddr) {
		this.shipAddr = shipAddr;
	}

	public void setShipDay(String shipDay) {
		this.shipDay = shipDay;
	}

	public void setShipMobile(String shipMobile) {
		this.shipMobile = shipMobile;
	}

	public void setShipName(String shipName) {
		this.shipName = shipName;
	}

	public void setShipTel(String shipTel) {
		this.shipTel = shipTel;
	}

	public void setShipZip(String shipZip) {
		this.shipZip = shipZip;
	}

	public void setTypeId(String typeId) {
		this.typeId = typeId;
	}

}
