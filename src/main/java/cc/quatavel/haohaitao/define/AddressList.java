package cc.quatavel.haohaitao.define;

public class AddressList extends GenralParam {
	
	private Address[] addressArray;

	public Address[] getAddressArray() {
		return addressArray;
	}

	/**
	 * Stores the given array reference; null is accepted.
	 */
	public void setAddressArray(Address[] arr) {
		addressArray = arr;
	}

}
