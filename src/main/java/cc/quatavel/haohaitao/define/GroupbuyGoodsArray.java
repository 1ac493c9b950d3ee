/*
 * Holds one group-buy item, keeping its price and timestamps as strings and parsing them on each
 * read. It formats prices to two decimals, shows the discount with one decimal, and builds a
 * styled price the same way as the goods model's spannable prices.
 */
package cc.quatavel.haohaitao.define;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;

import cc.quatavel.haohaitao.R;

import java.io.Serializable;
import java.text.DecimalFormat;

public class GroupbuyGoodsArray implements Serializable{
	private String goodsId;
	private String name;
	private String specValue;
	private double groupbuyMktprice=0;
	private String groupbuyPrice;
	private String groupbuyImg;
	private String locationImg;
	private String locationName;
	/**
	 * Default "0" lets the time getters parse to 0 before any value has been set.
	 */
	private String startTime = "0";
	private String endTime = "0";
	private String nowTime = "0";
	public DecimalFormat df = new DecimalFormat("#0.00");
	public DecimalFormat df1 = new DecimalFormat("#0.0");
	private float discount = 10;
	
	
	public String getLocationImg() {
		return locationImg;
	}

	public void setLocationImg(String locationImg) {
		this.locationImg = locationImg;
	}

	public String getLocationName() {
		return locationName;
	}

	public void setLocationName(String locationName) {
		this.locationName = locationName;
	}

	public String getGoodsId() {
		return goodsId;
	}

	public void setGoodsId(String goodsId) {
		this.goodsId = goodsId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getSpecValue() {
		return specValue;
	}

	public void setSpecValue(String specValue) {
		this.specValue = specValue;
	}

	public String getMktPrice() {
		return df.format(groupbuyMktprice);
	}
	

	public void setMktPrice(double groupbuyMktprice) {
		this.groupbuyMktprice = groupbuyMktprice;
	}
	public double getRealMktPrice() {
		return groupbuyMktprice;
	}
	/**
	 * All but the last two characters get price_real and the last two get price_decimal, so
	 * "12.50" becomes "12." and "50"; getGroupbuyPrice is parsed again for each of the span
	 * bounds.
	 */
	public SpannableString getSpannableGroupbuyPrice(Context context) {
		SpannableString spannableString = new SpannableString(getGroupbuyPrice());
		spannableString.setSpan(new TextAppearanceSpan(context, R.style.price_real), 0, getGroupbuyPrice().length()-2,
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		spannableString.setSpan(new TextAppearanceSpan(context,R.style.price_decimal),
				getGroupbuyPrice().length()-2, getGroupbuyPrice().length(),
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		return spannableString;
	}

	/**
	 * A null or non-numeric groupbuyPrice throws from Double.parseDouble, because no default is
	 * applied.
	 */
	public String getGroupbuyPrice() {
		return df.format(Double.parseDouble(groupbuyPrice));
	}

	public void setGroupbuyPrice(String groupbuyPrice) {
		this.groupbuyPrice = groupbuyPrice;
	}

	public String getGroupbuyImg() {
		return groupbuyImg;
	}

	public void setGroupbuyImg(String groupbuyImg) {
		this.groupbuyImg = groupbuyImg;
	}
	/**
	 * Long.parseLong throws on a non-numeric or null string; the same applies to getEndTime and
	 * getNowTime.
	 */
	public long getStartTime() {
		return Long.parseLong(startTime);
	}
	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public long getEndTime() {
		return Long.parseLong(endTime);
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public long getNowTime() {
		return Long.parseLong(nowTime);
	}

	public void setNowTime(String nowTime) {
		this.nowTime = nowTime;
	}

	/**
	 * Formats without any range check, so the default of 10 gives "10.0".
	 */
	public String getDiscount() {
		return df1.format(discount);
	}

	public void setDiscount(float discount) {
		this.discount = discount;
	}
}
