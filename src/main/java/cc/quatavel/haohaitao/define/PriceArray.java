/*
 * Holds one depot's price figures as doubles. Each figure has two getters: a formatted getter that
 * returns two-decimal text through df, and a getReal… getter that returns the raw value.
 * getSumGoodNetPrice derives a goods-only total from the order, shipping and tax figures.
 */
package cc.quatavel.haohaitao.define;

import java.io.Serializable;
import java.text.DecimalFormat;

public class PriceArray implements Serializable {

	private double shippingPrice;

	private double orderPrice;
	
	/**
	 * When true, getSumGoodNetPrice leaves sumGoodsTax in the total instead of subtracting it.
	 */
	private boolean isMianShui;  //0：征税，1：免税
	
	private boolean isMianYou;
	
	private String depot_type;
	
	private String depot_id;

	private double sumGoodsTax;
	/**
	 * Public and replaceable through setDf. Swapping it changes the output of every formatted
	 * getter on this instance.
	 */
	public DecimalFormat df = new DecimalFormat("#0.00");

	private double taxExemption;
	/**
	 * Both limit fields are ints defaulting to 0. getLimitPrice returns isLimitValue as plain
	 * text, e.g. 200 gives "200", with no decimals.
	 */
	private int isLimitValue = 0;
	private int isLimit = 0;

	private double goodNetPrice = 0.0;

	private double originalPrice = 0.0;

	private double discountPrice = 0.0;

	public String getDepot_id() {
		return depot_id;
	}

	public String getDepot_type() {
		return depot_type;
	}

	public DecimalFormat getDf() {
		return df;
	}

	public String getDiscountPrice() {
		return df.format(this.discountPrice);
	}

	public String getGoodNetPrice() {
		return df.format(this.goodNetPrice);
	}

	public int getIsLimit() {
		return isLimit;
	}
	
	public int getIsLimitValue() {
		return isLimitValue;
	}
	
	/**
	 * Builds its text by concatenation, not df, so no ".00" is added.
	 */
	public String getLimitPrice() {
		return isLimitValue+"";
	}

	public String getOrderPrice() {
		return df.format(this.orderPrice);
	}

	public String getOriginalPrice() {
		return df.format(this.originalPrice);
	}
	
	/**
	 * The getReal… getters return unrounded doubles for arithmetic; the matching String getters
	 * are for display.
	 */
	public double getRealDiscountPrice() {
		return this.discountPrice;
	}
	
	public double getRealGoodNetPrice() {
		return this.goodNetPrice;
	}
	
	public double getRealOrderPrice() {
		return this.orderPrice;
	}
	
	public double getRealOriginalPrice() {
		return this.originalPrice;
	}
	
	public double getRealShippingPrice() {
		return this.shippingPrice;
	}
	
	public double getRealSumGoodsTax() {
		return this.sumGoodsTax;
	}
	
	public double getRealTaxExemption() {
		return taxExemption;
	}

	public String getShippingPrice() {
		return df.format(this.shippingPrice);
	}

	/**
	 * Subtracts shipping from the order price, then also subtracts tax when isMianShui is false.
	 * Example: order 110, shipping 10, tax 5, isMianShui false gives 95, printed as "95.00". With
	 * isMianShui true the same figures give "100.00". The result can be negative, e.g. "-5.00".
	 */
	public String getSumGoodNetPrice() {
		double netPrice = orderPrice - shippingPrice;
		if (!isMianShui) {
			netPrice = netPrice-sumGoodsTax;
		}
		return df.format(netPrice);
	}

	public String getSumGoodsTax() {
		
		return df.format(sumGoodsTax);
	}

	public String getTaxExemption() {
		return df.format(this.taxExemption);
	}

	public boolean isMianShui() {
		return isMianShui;
	}

	public boolean isMianYou() {
		return isMianYou;
	}

	public void setDepot_id(String depot_id) {
		this.depot_id = depot_id;
	}

	public void setDepot_type(String depot_type) {
		this.depot_type = depot_type;
	}

	public void setDf(DecimalFormat df) {
		this.df = df;
	}

	public void setDiscountPrice(double discountPrice) {
		this.discountPrice = discountPrice;
	}

	public void setGoodNetPrice(double goodNetPrice) {
		this.goodNetPrice = goodNetPrice;
	}

	public void setIsLimit(int isLimit) {
		this.isLimit = isLimit;
	}
	
	public void setIsLimitValue(int isLimitValue) {
		this.isLimitValue = isLimitValue;
	}

	public void setMianShui(boolean isMianShui) {
		this.isMianShui = isMianShui;
	}

	public void setMianYou(boolean isMianYou) {
		this.isMianYou = isMianYou;
	}

	public void setOrderPrice(double orderPrice) {
		this.orderPrice = orderPrice;
	}

	public void setOriginalPrice(double originalPrice) {
		this.originalPrice = originalPrice;
	}

	public void setShippingPrice(double shippingPrice) {
		this.shippingPrice = shippingPrice;
	}

	public void setSumGoodsTax(double sumGoodsTax) {
		this.sumGoodsTax = sumGoodsTax;
	}

	public void setTaxExemption(double taxExemption) {
		this.taxExemption = taxExemption;
	}


}
