/*
 * Bundles two separate arrays of CarIds groups, cartIdJson and depotJson, on top of the
 * GenralParam fields. Each array is read and replaced independently.
 */
package cc.quatavel.haohaitao.define;

public class CarIdsList extends GenralParam {

	private CarIds[] cartIdJson;

	private CarIds[] depotJson;

	public CarIds[] getCartIdJson() {
		return cartIdJson;
	}

	public CarIds[] getDepotJson() {
		return depotJson;
	}

	public void setCartIdJson(CarIds[] carJson) {
		cartIdJson = carJson;
	}

	public void setDepotJson(CarIds[] json) {
		depotJson = json;
	}

}
