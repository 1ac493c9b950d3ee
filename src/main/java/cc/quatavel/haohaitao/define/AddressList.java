package cc.quatavel.haohaitao.define;

import java.util.ArrayList;
import java.util.Collections;

public class AddressList extends GenralParam {
	
	private Address[] addressArray;
	// 地址列表, made once from addressArray; callers change it in place (transient: not a JSON key)
	private transient ArrayList<Address> addressList;

	public Address[] getAddressArray() {
		return addressArray;
	}

	/**
	 * Stores the given array reference; null is accepted.
	 */
	public void setAddressArray(Address[] arr) {
		addressArray = arr;
	}

	public ArrayList<Address> getAddressList() {
		if (addressList == null) {
			addressList = new ArrayList<Address>();
			if (addressArray != null)
				Collections.addAll(addressList, addressArray);
		}
		return addressList;
	}

}
