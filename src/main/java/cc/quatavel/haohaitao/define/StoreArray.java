package cc.quatavel.haohaitao.define;

import android.content.Context;

import cc.quatavel.haohaitao.util.MyApplication;

import java.io.Serializable;
import java.text.DecimalFormat;

/**
 * Serializable with no declared serialVersionUID, so the computed default is used. Adding,
 * removing or retyping a field changes it, and instances serialized before the change can no
 * longer be read. Every computed total below loops over goodsArray, so it must be set before any
 * of them is called; a null array throws NullPointerException.
 */
@SuppressWarnings("serial")
public class StoreArray implements Serializable {
	/**
	 * "#0.00" always prints two decimals and at least one integer digit, for example 12.5 gives
	 * "12.50" and 0.456 gives "0.46". The String price getters format through this, while the
	 * getReal* methods return the raw double.
	 */
	public DecimalFormat df = new DecimalFormat("#0.00");
	/**
	 * @return the storeId
	 */
	public String getStoreId() {
		return storeId;
	}
	/**
	 * @return the isCouponsExpand
	 */
	public boolean isCouponsExpand() {
		return isCouponsExpand;
	}
	/**
	 * @param isCouponsExpand the isCouponsExpand to set
	 */
	public void setCouponsExpand(boolean isCouponsExpand) {
		this.isCouponsExpand = isCouponsExpand;
	}
	/**
	 * @return the isEdit
	 */
	public boolean isEdit() {
		return isEdit;
	}
	/**
	 * @param isEdit the isEdit to set
	 */
	public void setEdit(boolean isEdit) {
		this.isEdit = isEdit;
	}
	/**
	 * @return the df
	 */
	public DecimalFormat getDf() {
		return df;
	}

	/**
	 * @param df the df to set
	 */
	public void setDf(DecimalFormat df) {
		this.df = df;
	}

	/**
	 * @return the limitType
	 */
	public String getLimitType() {
		return limitType;
	}

	/**
	 * @param limitType the limitType to set
	 */
	public void setLimitType(String limitType) {
		this.limitType = limitType;
	}

	/**
	 * @return the isLimitValue as text
	 */
	public String getLimitPrice() {
		return String.valueOf(isLimitValue);
	}

	/**
	 * @param storeId the storeId to set
	 */
	public void setStoreId(String storeId) {
		this.storeId = storeId;
	}

	/**
	 * @return the orderMeno
	 */
	public String getOrderMeno() {
		return orderMeno;
	}

	/**
	 * @param orderMeno
	 *            the orderMeno to set
	 */
	public void setOrderMeno(String orderMeno) {
		this.orderMeno = orderMeno;
	}

	/**
	 * @param goodPrice
	 *            the goodPrice to set
	 */
	public void setGoodPrice(double goodPrice) {
		this.goodPrice = goodPrice;
	}

	/**
	 * @return the taxPrice
	 */
	public double getTaxPrice() {
		// Computed on each call as the sum of tariffPrice * num over lines that are both selected
		// and enabled. For example, a tariff of 3.5 on 2 units plus 10 on 1 unit gives 17.0.
		double countTax = 0;
		for (int i = 0; i < goodsArray.length; i++) {
			if (goodsArray[i].isCarSelect() && goodsArray[i].isCarEnable()) {
				countTax += goodsArray[i].getTariffPrice()
						* goodsArray[i].getNum();
			}
		}
		return countTax;
	}

	/**
	 * @param taxPrice
	 *            the taxPrice to set
	 */
	public void setTaxPrice(double taxPrice) {
		this.taxPrice = taxPrice;
	}

	/**
	 * @return the priceArray
	 */
	public PriceArray getPriceArray() {
		return priceArray;
	}

	/**
	 * @param priceArray
	 *            the priceArray to set
	 */
	public void setPriceArray(PriceArray priceArray) {
		this.priceArray = priceArray;
	}

	/**
	 * @return the originalPrice
	 */
	public double getOriginalPrice() {
		return originalPrice;
	}

	/**
	 * @param originalPrice
	 *            the originalPrice to set
	 */
	public void setOriginalPrice(double originalPrice) {
		this.originalPrice = originalPrice;
	}

	/**
	 * @return the storeBanner
	 */
	public String getStoreBanner() {
		return storeBanner;
	}

	/**
	 * @param storeBanner
	 *            the storeBanner to set
	 */
	public void setStoreBanner(String storeBanner) {
		this.storeBanner = storeBanner;
	}

	/**
	 * @return the discountPrice
	 */
	public String getDiscountPrice() {
		// Formatted text for display. Use getRealDiscountPrice when arithmetic is needed.
		return df.format(discountPrice);
	}

	/**
	 * @param discountPrice
	 *            the discountPrice to set
	 */
	public void setDiscountPrice(double discountPrice) {
		this.discountPrice = discountPrice;
	}

	/**
	 * @return the coupon
	 */
	public Coupon getCoupon() {
		return coupon;
	}

	/**
	 * @param coupon
	 *            the coupon to set
	 */
	public void setCoupon(Coupon coupon) {
		this.coupon = coupon;
	}

	/**
	 * @return the couponsArray
	 */
	public CouponsList[] getCouponsArray() {
		return storeArray;
	}

	/**
	 * @param couponsArray
	 *            the couponsArray to set
	 */
	public void setStoreArray(CouponsList[] couponsArray) {
		this.storeArray = couponsArray;
	}

	/**
	 * @return the isCouponsChecked
	 */
	public boolean isCouponsChecked() {
		return isCouponsChecked;
	}

	/**
	 * @param isCouponsChecked
	 *            the isCouponsChecked to set
	 */
	public void setCouponsChecked(boolean isCouponsChecked) {
		this.isCouponsChecked = isCouponsChecked;
	}

	/**
	 * @return the storeIntro
	 */
	public String getStoreIntro() {
		return storeIntro;
	}

	/**
	 * @param storeIntro
	 *            the storeIntro to set
	 */
	public void setStoreIntro(String storeIntro) {
		this.storeIntro = storeIntro;
	}

	/**
	 * @return the activityIntro
	 */
	public String getActivityIntro() {
		return activityIntro;
	}

	/**
	 * @param activityIntro
	 *            the activityIntro to set
	 */
	public void setActivityIntro(String activityIntro) {
		this.activityIntro = activityIntro;
	}

	/**
	 * @return the depotType
	 */
	public String getDepotType() {
		return depotType;
	}

	/**
	 * @param depotType
	 *            the depotType to set
	 */
	public void setDepotType(String depotType) {
		this.depotType = depotType;
	}

	/**
	 * @return the tariff
	 */
	public String getTariff() {
		return df.format(tariff);
	}

	/**
	 * @param tariff
	 *            the tariff to set
	 */
	public void setTariff(double tariff) {
		this.tariff = tariff;
	}

	/**
	 * @return the favoriteNum
	 */
	public String getFavoriteNum() {
		return favoriteNum;
	}

	/**
	 * @return the taxExemption
	 */
	public String getTaxExemption() {
		return df.format(taxExemption);
	}

	/**
	 * @return the sumGoodsTax
	 */
	public String getSumGoodsTax() {
		return df.format(sumGoodsTax);
	}

	/**
	 * @param favoriteNum
	 *            the favoriteNum to set
	 */
	public void setFavoriteNum(String favoriteNum) {
		this.favoriteNum = favoriteNum;
	}

	/**
	 * @param taxExemption
	 *            the taxExemption to set
	 */
	public void setTaxExemption(double taxExemption) {
		this.taxExemption = taxExemption;
	}

	/**
	 * @param sumGoodsTax
	 *            the sumGoodsTax to set
	 */
	public void setsumGoodsTax(double sumGoodsTax) {
		this.sumGoodsTax = sumGoodsTax;
	}

	/**
	 * @return the isLimitValue
	 */
	public int getIsLimitValue() {
		return isLimitValue;
	}

	/**
	 * @param isLimitValue
	 *            the isLimitValue to set
	 */
	public void setIsLimitValue(int isLimitValue) {
		this.isLimitValue = isLimitValue;
	}

	/**
	 * @return the isLimit
	 */
	public int getIsLimit() {
		return isLimit;
	}

	/**
	 * @param isLimit
	 *            the isLimit to set
	 */
	public void setIsLimit(int isLimit) {
		this.isLimit = isLimit;
	}

	/**
	 * @return the storeName
	 */
	public String getStoreName() {
		return storeName;
	}

	/**
	 * @param storeName
	 *            the storeName to set
	 */
	public void setStoreName(String storeName) {
		this.storeName = storeName;
	}

	/**
	 * @return the depotId
	 */
	public String getDepotId() {
		return depotId;
	}

	/**
	 * @param depotId
	 *            the depotId to set
	 */
	public void setDepotId(String depotId) {
		this.depotId = depotId;
	}

	/**
	 * @return the depotName
	 */
	public String getDepotName() {
		return depotName;
	}

	/**
	 * @param depotName
	 *            the depotName to set
	 */
	public void setDepotName(String depotName) {
		this.depotName = depotName;
	}

	/**
	 * @return the shopScore
	 */
	public float getShopScore() {
		return shopScore;
	}

	/**
	 * @param shopScore
	 *            the shopScore to set
	 */
	public void setShopScore(float shopScore) {
		this.shopScore = shopScore;
	}

	/**
	 * @return the storeType
	 */
	public String getStoreType() {
		return storeType;
	}

	/**
	 * @param storeType
	 *            the storeType to set
	 */
	public void setStoreType(String storeType) {
		this.storeType = storeType;
	}

	/**
	 * @return the storeLogo
	 */
	public String getStoreLogo() {
		return storeLogo;
	}

	/**
	 * @param storeLogo
	 *            the storeLogo to set
	 */
	public void setStoreLogo(String storeLogo) {
		this.storeLogo = storeLogo;
	}

	/**
	 * @return the isFavorite
	 */
	public int getIsFavorite() {
		return isFavorite;
	}

	/**
	 * @param isFavorite
	 *            the isFavorite to set
	 */
	public void setIsFavorite(int isFavorite) {
		this.isFavorite = isFavorite;
	}

	/**
	 * @return the goodsArray
	 */
	public GoodsArray[] getGoodsArray() {
		return goodsArray;
	}

	/**
	 * @param goodsArray
	 *            the goodsArray to set
	 */
	public void setGoodsArray(GoodsArray[] goodsArray) {
		this.goodsArray = goodsArray;
	}

	/**
	 * @return the goodsPrice
	 */

	public String getGoodsPrice() {
		return df.format(goodsPrice);
	}

	/**
	 * @param goodsPrice
	 *            the goodsPrice to set
	 */
	public void setGoodsPrice(double goodsPrice) {
		this.goodsPrice = goodsPrice;
	}

	/**
	 * @return the realGoodsPrice
	 */
	public double getRealGoodsPrice() {

		return goodsPrice;
	}

	/**
	 * @return the couponPrice
	 */
	public String getCouponPrice() {
		return df.format(couponPrice);
	}

	/**
	 * @param couponPrice
	 *            the couponPrice to set
	 */
	public void setCouponPrice(double couponPrice) {
		this.couponPrice = couponPrice;
	}

	/**
	 * @return the orderPrice
	 */
	public String getOrderPrice() {

		return df.format(orderPrice);
	}

	/**
	 * @param orderPrice
	 *            the orderPrice to set
	 */
	public void setOrderPrice(double orderPrice) {
		this.orderPrice = orderPrice;
	}

	/**
	 * @return the realOrderPrice
	 */
	public double getRealOrderPrice() {
		return orderPrice;
	}

	/**
	 * @return the shippingPrice
	 */
	public String getShippingPrice() {
		return df.format(shippingPrice);
	}

	/**
	 * @param shippingPrice
	 *            the shippingPrice to set
	 */
	public void setShippingPrice(double shippingPrice) {
		this.shippingPrice = shippingPrice;
	}

	/**
	 * @return the realShippingPrice
	 */
	public double getRealShippingPrice() {
		return shippingPrice;
	}

	/**
	 * @return the countGoodPrice
	 */
	public String getCountGoodPrice() {
		// Text form of getRealCountGoodPrice, so only selected and enabled lines count.
		return df.format(getRealCountGoodPrice());
	}

	public String getSettlementCountGoodPrice() {
		return df.format(getSettlementRealCountGoodPrice());
	}

	/**
	 * @return the realCountGoodPrice
	 */
	public double getRealCountGoodPrice() {

		double countPrice = 0;
		for (int i = 0; i < goodsArray.length; i++) {
			if (goodsArray[i].isCarSelect() && goodsArray[i].isCarEnable()) {
				countPrice += (goodsArray[i].getRealPrice() * goodsArray[i]
						.getNum());
			}
		}
		return countPrice;
	}

	/**
	 * Unlike getRealCountGoodPrice, this sums every line and ignores the selection and enabled
	 * flags. The same two lines give 130.0.
	 */
	public double getSettlementRealCountGoodPrice() {

		double countPrice = 0;
		for (int i = 0; i < goodsArray.length; i++) {

			countPrice += (goodsArray[i].getRealPrice() * goodsArray[i]
					.getNum());

		}
		return countPrice;
	}

	/**
	 * @return the realCouponPrice
	 */
	public double getRealCouponPrice() {
		return couponPrice;
	}

	/**
	 * @return the realDiscountPrice
	 */
	public double getRealDiscountPrice() {
		return discountPrice;
	}

	/**
	 * True once any line is both selected and enabled. It stops at the first match, and an empty
	 * array gives false.
	 */
	public boolean hasCarSelect() {
		boolean isTrue = false;
		for (int i = 0; i < goodsArray.length; i++) {
			if (goodsArray[i].isCarSelect() && goodsArray[i].isCarEnable()) {
				isTrue = true;
				break;
			}
		}
		return isTrue;
	}

	/**
	 * Checks only the selection flag, not enabled. An empty array gives true, because no line
	 * fails the check.
	 */
	public boolean isCarSelect() {
		boolean isTrue = true;
		for (int i = 0; i < goodsArray.length; i++) {
			if (!goodsArray[i].isCarSelect()) {
				isTrue = false;
				break;
			}
		}
		return isTrue;
	}

	/**
	 * This can only turn selection on, for lines whose selectedStatus is "1". Lines already
	 * selected are never cleared. equals is called on the status, so it must be non-null.
	 */
	public void initSelectStatus() {
		for (int i = 0; i < goodsArray.length; i++) {
			if (goodsArray[i].getSelectedStatus().equals("1")) {
				goodsArray[i].setCarSelect(true);
			}
		}
	}

	public double getRealTaxExemption() {
		return taxExemption;
	}

	public double getRealTariff() {
		return tariff;
	}

	public double getRealsumGoodsTax() {
		return sumGoodsTax;
	}

	/**
	 * If limitType is the PAYTAXE code, the result is always true. Otherwise it checks the
	 * selected, enabled lines plus shipping against the limit configured for limitType in the
	 * application.
	 */
	public boolean isUnderLimitPrice(Context mContext) {
		boolean isTrue = false;
		if (limitType.equals(Constant.DepotType.PAYTAXE.getCode())) {
			isTrue = true;
		} else {
			MyApplication myApplication = (MyApplication) mContext.getApplicationContext();
			// The configured value must be an integer string, or parseInt throws
			// NumberFormatException. The int result is widened to double.
			double limitPrice = Integer.parseInt(myApplication.getLimitPriceValue(limitType));
			
			// A limit of 0 means no limit, so every cart passes.
			if (limitPrice - 0 == 0) {// 0为免额度
				return true;
			}
			double countGoodsPrice = 0; // 商品总价
			int countNum = 0;
			for (int i = 0; i < goodsArray.length; i++) {
				if (goodsArray[i].isCarSelect()
						&& goodsArray[i].isCarEnable()) {
					countGoodsPrice += (goodsArray[i].getRealPrice() * goodsArray[i]
							.getNum());
					
					countNum += goodsArray[i].getNum();

				}
			}
			// Shipping counts toward the limit. With a limit of 2000, two units at 900 each plus
			// 300 shipping come to 2100, which fails.
			countGoodsPrice += this.getRealShippingPrice();
			// The limit is enforced only when more than one unit is selected. A single unit, or
			// none, passes whatever its price. For example, one item at 5000 passes a limit of
			// 2000.
			if(countNum>1){
				if (countGoodsPrice <= limitPrice) {
					isTrue = true;
				}
			}else{
				isTrue = true;
			}
			

		}

		return isTrue;
	}

	/**
	 * "-1" is the value until setStoreId is called.
	 */
	private String storeId = "-1"; // 店铺id

	// 店铺信息
	private String storeName; // 商家名称
	private String storeLogo; // 商家Logo
	private String storeBanner; // 商家Banner
	private float shopScore; // 商家评分
	private String storeType; // 商家类型
	private GoodsArray[] goodsArray; // 商品列表
	private int isFavorite; // 是否关注该店(0:未关注 1:已关注)
	private String favoriteNum; // 关注人数
	private String storeIntro; // 商家介绍
	private String activityIntro; // 活动介绍

	// 商品金额（商品单价*数量）
	private boolean isCouponsChecked = false; // 优惠券默认是否可以使用
	private double goodPrice = 0;
	private double taxPrice = 0; // 行邮税金额

	// 优惠券信息
	private Coupon coupon; // 优惠券

	private CouponsList[] storeArray; // 优惠券列表
	private boolean isCouponsExpand = false; // 是否展开
	private boolean isEdit = false; // 是否是编辑状态

	// 仓库信息
	private String depotId; // 仓库id
	private String depotName; // 仓库名称
	private String limitType = Constant.DepotType.PAYTAXE.getCode(); // 限额类型
	private String depotType = Constant.LimitPriceType.ZERO.getCode(); // 仓库类型(0:杂货,1:美妆,2:服饰,3:3C,4:母婴,5:汽车户外）
	private double tariff = 0; // 行邮费用
	private double sumGoodsTax =0 ; //商品关税总价
	private double taxExemption =0 ; //免税金额	   
	private int isLimitValue = 0; // 是否达到限额
	private int isLimit = 0; // 是否限额（0未满额 1金额超出 2折合人民币超出 3单独限额）
	
	/**
	 * The four fields that follow are not derived from goodsArray. They hold whatever the setters
	 * supply.
	 */
	private double goodsPrice = 0; // 单计算后商品总价
	private double couponPrice = 0;// 单计算后优惠总金额
	private double orderPrice = 0;// 单计算后订单总金额
	private double shippingPrice = 0; // 单计算后订单总运费
	private double discountPrice = 0;// 单计算后积分抵扣
	private double originalPrice = 0;
	// 价格明细
	private PriceArray priceArray = new PriceArray();


	private String orderMeno = "";


}
