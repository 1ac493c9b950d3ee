/*
 * A page of cart contents grouped by depot, each group being a StoreArray. Every loop here walks
 * depotArray, so it must be set before any of them is called.
 */
package cc.quatavel.haohaitao.define;

import java.text.DecimalFormat;

public class CarList extends PagingParam {

	private String orderAmount;
	private StoreArray[] depotArray;
	/**
	 * The pattern "#0.00" always prints two decimals and at least one integer digit, with no
	 * grouping: 3.5 becomes "3.50" and 0 becomes "0.00".
	 */
	public DecimalFormat df = new DecimalFormat("#0.00");
	
	public String getOrderAmount() {
		return orderAmount;
	}

	public StoreArray[] getStoreArray() {

		return depotArray;
	}

	/**
	 * @Description: 获取物流费用总和
	 */
	public String getTotalLogistic() {
		// Adds up each group's real shipping price and formats the sum, e.g. 10.0 + 5.5 gives
		// "15.50".
		double total = 0;
		for (int i = 0; i < depotArray.length; i++) {
			total += depotArray[i].getRealShippingPrice();
		}
		return df.format(total);
	}

	/**
	 * @Description: 获取税费总和(goodsTax - taxExemption>0才计算)
	 */
	public String getTotalTax() {
		double total = 0;
		for (int i = 0; i < depotArray.length; i++) {
			// Only groups whose goods tax exceeds their exemption count, and such a group then
			// adds its full goods tax, not the difference. With tax 60 and exemption 50 it adds
			// 60; with tax 30 and exemption 50 it adds nothing.
			double tax = depotArray[i].getRealsumGoodsTax() - depotArray[i].getRealTaxExemption();
			if(tax > 0)
			total += depotArray[i].getRealsumGoodsTax();
		}
		return df.format(total);
	}
	/**
	 * @Description: 初始化选中标志
	 */
	public void initSelectStatus() {
		// Delegates to every group's own initSelectStatus, in array order.
		for (int i = 0; i < depotArray.length; i++) {
			depotArray[i].initSelectStatus();
		}
	}

	public void setOrderAmount(String orderAmount) {
		this.orderAmount = orderAmount;
	}

	public void setStoreArray(StoreArray[] depotArray) {
		this.depotArray = depotArray;
	}

}
