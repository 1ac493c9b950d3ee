/*
 * Carries an array of province entries alongside the fields inherited from GenralParam, read and
 * replaced through one getter and setter.
 */
package cc.quatavel.haohaitao.define;

public class AddressDictionary extends GenralParam{
	
	private ProvinceArray[] provinceArray;

	public ProvinceArray[] getProvinceArray() {
		return provinceArray;
	}

	public void setProvinceArray(ProvinceArray[] arr) {
		provinceArray = arr;
	}

}
