/*
 * Groups the cart items of one store or depot together with the coupon, region and remark that
 * apply to them. CarIdsList then bundles these groups.
 */
package cc.quatavel.haohaitao.define;

public class CarIds extends GenralParam{
	
	private String storeId;
	/**
	 * couponId and regionId default to "0" and remark defaults to "", so those values are sent
	 * even when never set.
	 */
	private String couponId = "0";
	private String depotId;
	private String remark = "";
	private CarId[] cartJson;
	private String regionId = "0";
	
	/**
	 * The accessor pair getCartIdJson and setCartIdJson maps to the field cartJson.
	 */
	public CarId[] getCartIdJson() {
		return cartJson;
	}
	public String getCouponId() {
		return couponId;
	}
	public String getDepotId() {
		return depotId;
	}
	public String getRegionId() {
		return regionId;
	}
	public String getRemark() {
		return remark;
	}
	
	public String getStoreId() {
		return storeId;
	}
	public void setCartIdJson(CarId[] json) {
		cartJson = json;
	}
	public void setCouponId(String id) {
		couponId = id;
	}
	public void setDepotId(String id) {
		depotId = id;
	}
	public void setRegionId(String id) {
		regionId = id;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public void setStoreId(String id) {
		storeId = id;
	}

}
