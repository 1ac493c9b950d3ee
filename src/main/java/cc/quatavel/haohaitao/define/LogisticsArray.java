/*
 * One shipping option: a name and a price kept as a double, which can be read back either as #0.00
 * text or as the raw value.
 */
package cc.quatavel.haohaitao.define;

import java.text.DecimalFormat;

public class LogisticsArray {

	// 物流公司名稱
	private String logisticsName;

	// 運費
	private double logisticsPrice;

	// 金額格式 XX.XX
	public DecimalFormat df = new DecimalFormat("#0.00");

	public String getLogisticsName() {
		return logisticsName;
	}

	/**
	 * Formats with the #0.00 pattern, so 5 gives "5.00" and 0 gives "0.00"; LogisticsPrice
	 * compares against that exact "0.00" text to detect free shipping.
	 */
	public String getLogisticsPrice() {
		return df.format(logisticsPrice);
	}

	public double getRealLogisticsPrice() {
		return logisticsPrice;
	}

	public void setLogisticsName(String logisticsName) {
		this.logisticsName = logisticsName;
	}

	public void setLogisticsPrice(double logisticsPrice) {
		this.logisticsPrice = logisticsPrice;
	}

}
