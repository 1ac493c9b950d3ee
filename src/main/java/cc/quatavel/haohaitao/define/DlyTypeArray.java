/*
 * Describes one shipping fee rule for an area under a named delivery type: a first-unit price and
 * count and a continuing-unit price and count. Prices are doubles returned as strings through the
 * two-decimal format df. Unit counts are ints returned as they are.
 */
package cc.quatavel.haohaitao.define;

import java.text.DecimalFormat;

/***
 * <b>物流费用计件方式</b>
 * 
 * 
 */
public class DlyTypeArray {

	/**
	 * areaName continuePrice firstNum continueNum dlyTypeName firstPrice
	 */
	private String areaName;
	private double continuePrice;
	private int continueUnit;
	private String dlyTypeName;
	private double firstPrice;
	private int firstUnit;
	public DecimalFormat df = new DecimalFormat("#0.00");

	public String getAreaName() {
		return areaName;
	}

	/** 续件价格 **/
	public String getContinuePrice() {
		// A price of 8 prints as "8.00" and 0.5 as "0.50"; an unset price prints "0.00". Replacing
		// the public df changes both price getters.
		return df.format(continuePrice);
	}

	/** 续件数量 **/
	public int getContinueUnit() {
		return continueUnit;
	}

	public String getDlyTypeName() {
		return dlyTypeName;
	}

	/** 首件价格 **/
	public String getFirstPrice() {
		return df.format(firstPrice);
	}

	/** 首件数量 **/
	public int getFirstUnit() {
		return firstUnit;
	}

	public void setAreaName(String areaName) {
		this.areaName = areaName;
	}

	/** 续件价格 **/
	public void setContinuePrice(double continuePrice) {
		this.continuePrice = continuePrice;
	}

	/** 续件数量 **/
	public void setContinueUnit(int continueUnit) {
		this.continueUnit = continueUnit;
	}

	public void setDlyTypeName(String dlyTypeName) {
		this.dlyTypeName = dlyTypeName;
	}

	/** 首件价格 **/
	public void setFirstPrice(double firstPrice) {
		this.firstPrice = firstPrice;
	}

	/** 首件数量 **/
	public void setFirstUnit(int firstUnit) {
		this.firstUnit = firstUnit;
	}

}
