/*
 * Reply to adding an address: the GenralParam fields plus the new address's id as a String.
 */
package cc.quatavel.haohaitao.define;

/**
 * 新增地址的返回
 */
public class AddressId extends GenralParam {

	// 新地址id
	private String addressId;

	public String getAddressId() {
		return addressId;
	}

	public void setAddressId(String addressId) {
		this.addressId = addressId;
	}
}
