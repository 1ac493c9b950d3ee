/*
 * Price totals for a cart, held as raw doubles, plus a per-item priceArray and a free-text flag.
 * Each total has two getters. getRealXxx returns the double for arithmetic. getXxx returns the
 * same value formatted as text through df. The setters take doubles only, so the formatted strings
 * are always derived from the current value and never stored.
 */
package cc.quatavel.haohaitao.define;

import java.text.DecimalFormat;

public class CarPriceList extends GenralParam{
	
	private double totalDiscountPrice;
	private double totalGoodsTax;
	private double totalOrderPrice;
	private double totalOriginalPrice;
	private double totalShippingPrice;
	/**
	 * Each instance creates its own formatter. Because df is public, a caller that changes its
	 * pattern changes every formatted getter of this object. With "#0.00", 1234.5 prints as
	 * "1234.50", without a thousands separator.
	 */
	public DecimalFormat df = new DecimalFormat("#0.00");
	private PriceArray[] priceArray;
	
	/**
	 * flag starts as "" rather than null.
	 */
	private String flag = "";
	
	public String getFlag() {
		return flag;
	}

	public void setFlag(String flag) {
		this.flag = flag;
	}
	
	public PriceArray[] getPriceArray() {
		return priceArray;
	}
	
	/**
	 * The getRealXxx getters return the unformatted totals. Use these for comparisons and sums,
	 * not the text versions.
	 */
	public double getRealTotalDiscountPrice() {
		return totalDiscountPrice;
	}

	public double getRealTotalGoodsTax() {
		return totalGoodsTax;
	}

	public double getRealTotalOrderPrice() {
		return totalOrderPrice;
	}

	public double getRealTotalOriginalPrice() {
		return totalOriginalPrice;
	}

	public double getRealTotalShippingPrice() {
		return totalShippingPrice;
	}

	/**
	 * The text getters round through df. Under the default half-even rounding of DecimalFormat,
	 * 0.125 prints as "0.12".
	 */
	public String getTotalDiscountPrice() {
		return df.format(totalDiscountPrice);
	}

	public String getTotalGoodsTax() {
		return df.format(totalGoodsTax);
	}

	public String getTotalOrderPrice() {
		return df.format(totalOrderPrice);
	}

	public String getTotalOriginalPrice() {
		return df.format(totalOriginalPrice);
	}

	public String getTotalShippingPrice() {
		return df.format(totalShippingPrice);
	}

	public void setPriceArray(PriceArray[] priceArray) {
		this.priceArray = priceArray;
	}
	
	public void setTotalDiscountPrice(double totalDiscountPrice) {
		this.totalDiscountPrice = totalDiscountPrice;
	}

	public void setTotalGoodsTax(double totalGoodsTax) {
		this.totalGoodsTax = totalGoodsTax;
	}

	public void setTotalOrderPrice(double totalOrderPrice) {
		this.totalOrderPrice = totalOrderPrice;
	}

	public void setTotalOriginalPrice(double totalOriginalPrice) {
		this.totalOriginalPrice = totalOriginalPrice;
	}

	public void setTotalShippingPrice(double totalShippingPrice) {
		this.totalShippingPrice = totalShippingPrice;
	}
}
