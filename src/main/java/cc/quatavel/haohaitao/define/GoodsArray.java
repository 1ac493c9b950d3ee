/*
 * Holds one goods item's data: prices, stock, purchase limit, spec and product arrays, and
 * seckill, group-buy and group-fight fields, mostly through plain getters and setters. Price
 * getters round the stored doubles through the shared two-decimal format, and the spannable
 * getters split that formatted text into an integer part and a two-digit decimal part with
 * different text styles. The cart checks combine the shelf flag, the disable flag, stock,
 * limitBuyNum, buyNum and the chosen num. The spec helpers walk specArray, which holds the spec
 * dimensions and their checked values, alongside productArray, whose getSpecs() array gives one
 * value id per dimension. Both arrays must be set before any spec helper is called.
 */
package cc.quatavel.haohaitao.define;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;

import cc.quatavel.haohaitao.R;

import com.obsatia.mylibrary.util.StringUtil;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.ParsePosition;
import java.util.HashMap;
import java.util.Map;

public class GoodsArray extends GenralParam implements Serializable {
	/**
	 * Stored unrounded; getPrice and getRealPrice round it through df on every read.
	 */
	private double price = 0;//价钱
	/**
	 * May be zero or negative: getStore clamps it to 0, but getASMax and isSoldout read the raw
	 * value.
	 */
	private int store = 0;//库存
	private double mktPrice = 0;//市场价
	/**
	 * Only "0" lets isCarEnable and isCarEdit return true; any other value blocks them.
	 */
	private String disable = "0";//下架原因
	private Addon addon[];//商品附属
	private String status;//普通商品订单详情状态
	private String locationImg = "";//商品位置图
	private String goodsImage = "";
	private String salesPoint;
	private String weight;//重量
	private String time = "";
	private String url;//地址
	private String isReceipt = "0";//能否开发票
	private String tariffType;//价格类型
	private double tariffPrice;//价格
	private String afterSalesType;
	/**
	 * Every two-decimal price getter shares this format, and the spannable methods rely on its
	 * output always ending in exactly two digits, so a pattern set through setDf with another
	 * decimal count shifts their style split.
	 */
	public DecimalFormat df = new DecimalFormat("#0.00");

	public String getAfterSalesType() {
		return afterSalesType;
	}

	public void setAfterSalesType(String afterSalesType) {
		this.afterSalesType = afterSalesType;
	}

	public String getTariffType() {
		return tariffType;
	}

	public void setTariffType(String tariffType) {
		this.tariffType = tariffType;
	}

	public double getTariffPrice() {
		return tariffPrice;
	}

	public void setTariffPrice(double tariffPrice) {
		this.tariffPrice = tariffPrice;
	}

	public String getIsReceipt() {
		return isReceipt;
	}

	public void setIsReceipt(String isReceipt) {
		this.isReceipt = isReceipt;
	}

	public String getWeight() {
		return weight;
	}

	public void setWeight(String weight) {
		this.weight = weight;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getLocationImg() {
		return locationImg;
	}

	public void setLocationImg(String locationImg) {
		this.locationImg = locationImg;
	}

	public String getGoodsImage() {
		return goodsImage;
	}

	public void setGoodsImage(String goodsImage) {
		this.goodsImage = goodsImage;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getMktPrice() {
		return df.format(mktPrice);
	}

	public void setMktPrice(double mktPrice) {
		this.mktPrice = mktPrice;
	}

	public String getDisable() {
		return disable;
	}

	public void setDisable(String disable) {
		this.disable = disable;
	}

	public Addon[] getAddon() {
		return addon;
	}

	/**
	 * Joins each addon value with "; ", for example values red and XL give "red; XL"; a null array
	 * gives "" and an empty array also gives "".
	 */
	public String getAddonStr() {
		if (addon != null) {
			StringBuffer sb = new StringBuffer();
			for (int i = 0; i < addon.length; i++) {
				sb.append(addon[i].getValue());
				if (i != addon.length - 1) {
					sb.append("; ");
				}
			}
			return sb.toString();
		} else {
			return "";
		}
	}

	public void setAddon(Addon[] addon) {
		this.addon = addon;
	}

	public String getGoodsName() {
		return goodsName;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	public double getRealMktPrice() {
		return mktPrice;
	}

	public void setSalesPoint(String salesPoint) {
		this.salesPoint = salesPoint;
	}

	public String getSalesPoint() {
		return salesPoint;
	}

	public String getIsShelves() {
		return marketEnable;
	}

	/**
	 * Let remaining be limitBuyNum minus buyNum. If 0 < remaining < store, remaining is returned:
	 * limit 5, bought 2, store 10 gives 3. If remaining is 0 under a positive limit, 0 is
	 * returned. Every other case returns the raw store, which includes no limit, remaining at
	 * least store (limit 5, bought 2, store 2 gives 2), and negative remaining.
	 */
	public int getASMax() {
		if (limitBuyNum-buyNum<store&&limitBuyNum-buyNum>0) {
			return limitBuyNum-buyNum;
		}else if (limitBuyNum-buyNum==0&&limitBuyNum>0) {
			return 0;
		}else {
			return store;
		}
	}
	/**
	 * Clamps negative stock to 0, so isCarEnable never sees a negative stock value.
	 */
	public int getStore() {
		if (store<=0) {
			return 0;
		}else {
			return store;
		}
	}

	public void setStore(int store) {
		this.store = store;
	}

	public void setPrice(double price) {
		this.price = price;
	}

	public void setIsShelves(String marketEnable) {
		this.marketEnable = marketEnable;
	}

	private String goodsName;
	/**
	 * One-decimal pattern used only by getDiscount.
	 */
	public DecimalFormat df1 = new DecimalFormat("#0.0");
	private String goodsLogo;
	private String logo;
	private String title;
	private String goodsCommented = "0";// 是否评论
	private String locationName;// 位置名称
	private String orderId;// 订单Id
	private String productId;// 货品Id
	private String itemId;
	private LabelArray label[];// 标签
	private String goodsId;// 商品Id
	private String name;// 商品名称
	private String subName;// 子商品名称
	private String brand;// 品牌
	private String intro;// 介绍
	/**
	 * Raw chosen quantity: getNum clamps it to 0, but isCarEnable and isMoreThanLimit read it
	 * unclamped.
	 */
	private int num;// 选择数量
	private String storeId;// 商店id
	private String storeName;// 商店名称
	private String cartId;// 购物车Id
	private SpecArray specArray[];// 商品规格和价格
	private ProductArray productArray[];// 商品信息
	/**
	 * The default of 10 falls outside the range getDiscount formats, so getDiscount returns "0.0"
	 * until a value strictly between 1 and 10 is set.
	 */
	private float discount = 10;// 商品折扣
	/**
	 * "0" marks a goods item without specs; any other value makes isSoldout and hasSpeNoSelect
	 * look at the spec and product arrays.
	 */
	private String have_spec = "0";// 商品是否有规格
	private int buyCount = 0;// 已购买量
	private String favoriteId;// 商品收藏id
	private int validNum = 0;// 预存取货码的数量
	private String isFavorite = "0";// 商品收藏状态"0","1"
	private String shippingAddress;// 收货地址
	private String seckillImg;// 秒杀图片
	private String seckillId;// 秒杀商品标识
	private String seckillName;// 秒杀商品名称
	private String groupId;//分组id

	public String getGroupBuyImg() {
		return groupBuyImg;
	}

	public void setGroupBuyImg(String groupBuyImg) {
		this.groupBuyImg = groupBuyImg;
	}

	private String image;//商品图片
	private String img;

	public String getHave_spec() {
		return have_spec;
	}

	public void setHave_spec(String have_spec) {
		this.have_spec = have_spec;
	}

	public SpecArray[] getSpecArray() {
		return specArray;
	}

	public void setSpecArray(SpecArray[] specArray) {
		this.specArray = specArray;
	}

	public ProductArray[] getProductArray() {
		return productArray;
	}

	public void setProductArray(ProductArray[] productArray) {
		this.productArray = productArray;
	}

	/**
	 * Formats to two decimals and parses the text back, so the result is rounded the same way as
	 * getPrice: 3.14159 becomes "3.14" and then 3.14.
	 */
	public double getRealPrice() {
		return df.parse(df.format(price), new ParsePosition(0)).doubleValue();
	}

	public String getPrice() {
		return df.format(price);
	}

	public int getBuyCount() {
		return buyCount;
	}

	public void setBuyCount(int buyCount) {
		this.buyCount = buyCount;
	}

	public double getRealDiscount() {
		return discount;
	}
	
	/**
	 * Values at or above 10, or at or below 1, return "0.0"; otherwise one decimal is kept, so 8.5
	 * gives "8.5" and 10 gives "0.0".
	 */
	public String getDiscount() {
		if(discount-10>=0||discount-1<=0){
			return "0.0";
		}else {
			return df1.format(discount);
		}
	}

	public void setDiscount(float discount) {
		this.discount = discount;
	}

	private double seckillPrice = 0;// 秒杀价格
	private double seckillMktprice = 0;// 秒杀市场价格
	private String fightPrice;// 拼团价格
	private String groupBuyPrice;// 团购价格
	private String groupBuyId;
	private String groupBuyName;
	private String fightId;// 拼团标识
	private int fightNum;// 拼团人数
	private String groupBuyImg;
	/**
	 * Every item starts with the normal order type code until setOrderType replaces it.
	 */
	private String orderType = Constant.OrderType.NROMAL.getCode();
	private boolean isCarSelect;//是否被选中
	private String activityId;//活动标识
	private String marketEnable = "1";//是否上架（1上架，0下架）
	private String depotType = "";
	private int tempNum = 0;
	private String itemtype = "0";
	private String aid;
	private boolean isCarEnable = true;
	private boolean isUIdelete = false;
	private String selectedStatus = "0";

	/**
	 * A value of zero or less counts as no limit: isCarEnable then skips the limit test, and
	 * isMoreThanLimit returns false.
	 */
	private int limitBuyNum;

	public int getLimitBuyNum() {
		return limitBuyNum;
	}

	public void setLimitBuyNum(int limitBuyNum) {
		this.limitBuyNum = limitBuyNum;
	}

	public boolean isCarSelect() {
		return isCarSelect;
	}

	/**
	 * For "12.50", the span covering "12." gets price_real and the span covering "50" gets
	 * price_decimal; the shortest text "0.00" still leaves at least two characters in front, so
	 * both ranges stay valid.
	 */
	public SpannableString getSpannablePrice(Context context) {
		SpannableString spannableString = new SpannableString(getPrice());
		spannableString.setSpan(new TextAppearanceSpan(context, R.style.price_real), 0, getPrice().length()-2,
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		spannableString.setSpan(new TextAppearanceSpan(context,R.style.price_decimal),
				getPrice().length()-2, getPrice().length(),
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		return spannableString;
	}
	/**
	 * Same split as getSpannablePrice, using the store_good_price styles.
	 */
	public SpannableString getSpannableStoreGoodPrice(Context context) {
		SpannableString spannableString = new SpannableString(getPrice());
		spannableString.setSpan(new TextAppearanceSpan(context, R.style.store_good_price_real), 0, getPrice().length()-2,
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		spannableString.setSpan(new TextAppearanceSpan(context,R.style.store_good_price_decimal),
				getPrice().length()-2, getPrice().length(),
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		return spannableString;
	}
	/**
	 * Same split as getSpannablePrice, using the hot_price styles.
	 */
	public SpannableString getSpannableHotPrice(Context context) {
		SpannableString spannableString = new SpannableString(getPrice());
		spannableString.setSpan(new TextAppearanceSpan(context, R.style.hot_price_real), 0, getPrice().length()-2,
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		spannableString.setSpan(new TextAppearanceSpan(context,R.style.hot_price_decimal),
				getPrice().length()-2, getPrice().length(),
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		return spannableString;
	}

	/**
	 * Splits the formatted seckill price the same way as getSpannablePrice.
	 */
	public SpannableString getSpannableSeckillPrice(Context context) {
		SpannableString spannableString = new SpannableString(getSeckillPrice());
		spannableString.setSpan(new TextAppearanceSpan(context, R.style.price_real), 0, getSeckillPrice().length()-2,
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		spannableString.setSpan(new TextAppearanceSpan(context,R.style.price_decimal),
				getSeckillPrice().length()-2, getSeckillPrice().length(),
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		return spannableString;
	}

	/**
	 * Goes through getFightPrice, so a null or non-numeric fightPrice throws from
	 * Double.parseDouble before any span is built.
	 */
	public SpannableString getSpannableFightPrice(Context context) {
		SpannableString spannableString = new SpannableString(getFightPrice());
		spannableString.setSpan(new TextAppearanceSpan(context, R.style.price_real), 0, getFightPrice().length()-2,
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		spannableString.setSpan(new TextAppearanceSpan(context,R.style.price_decimal),
				getFightPrice().length()-2, getFightPrice().length(),
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		return spannableString;
	}

	/**
	 * Computed from the current state on every call. The item must be on shelf ("1") and not
	 * disabled ("0"), its remaining limit must cover num (or no limit applies), and the clamped
	 * store must cover num. Limit 5, bought 3, store 4: num 2 gives true, and num 3 gives false
	 * because 2 < 3.
	 */
	public boolean isCarEnable() {
		if(getIsShelves().equals("1")&&getDisable().equals("0")){
			if ((limitBuyNum-buyNum>=num||limitBuyNum<=0)&&getStore()-num>=0) {
				return true;
			}else {
				return false;
			}
		}else{
			return false;
		}

	}
	/**
	 * Unlike isCarEnable, this ignores quantity and limits; the item only has to be on shelf, not
	 * disabled, and not sold out per isSoldout.
	 */
	public boolean isCarEdit() {
		if(getIsShelves().equals("1")&&getDisable().equals("0")&&!isSoldout()){
			return true;
		}else{
			return false;
		}

	}

	/**
	 * Joins spec values with "; " the same way getAddonStr does; a null specArray gives "".
	 */
	public String getSpeStr() {
		if (specArray != null) {
			StringBuffer sb = new StringBuffer();
			for (int i = 0; i < specArray.length; i++) {
				sb.append(specArray[i].getValue());
				if (i != specArray.length - 1) {
					sb.append("; ");
				}
			}
			return sb.toString();
		} else {
			return "";
		}
	}

	/**
	 * Finds the product whose id equals productId and, for each spec dimension x, shows the value
	 * whose id equals that product's getSpecs()[x] as text. With specs color and size and a
	 * product spec of [3, 7], the result is color value 3 and size value 7 joined by "; ". If no
	 * product matches, the result is "".
	 */
	public String getCarSpeStr() {
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < productArray.length; i++) {
			// 此处用==比较不出相等，必须要用equals
			if (productArray[i].getProductId().equals(getProductId())) {
				for (int x = 0; x < specArray.length; x++) {
					for (int c = 0; c < specArray[x].getSpecValueArray().length; c++) {
						// The product's spec entry at index x is converted to a string, because
						// the spec value ids are compared as strings.
						if (specArray[x].getSpecValueArray()[c].getSpecValueId()
								.equals(productArray[i].getSpecs()[x] + "")) {
							sb.append(specArray[x].getSpecValueArray()[c]
									.getSpecValue());
							// A separator is added only after dimensions other than the last one,
							// so a dimension with no matching value adds nothing at all.
							if (x != specArray.length - 1) {
								sb.append("; ");
							}
							break;
						}
					}

				}
				break;
			}
		}
		return sb.toString();
	}

	/**
	 * Returns the name of the first spec dimension that has no checked value, for example "size"
	 * when a color is checked but no size is; returns "" when all dimensions are checked or when
	 * have_spec is "0".
	 */
	public String hasSpeNoSelect() {
		String rs = "";
		if (!have_spec.equals("0")) {
			for (int a = 0; a < specArray.length; a++) {
				boolean hasCheck = false;
				for (int s = 0; s < specArray[a].getSpecValueArray().length; s++) {
					if (specArray[a].getSpecValueArray()[s].isChecked()) {
						hasCheck = true;
						break;
					}
				}
				if (!hasCheck) {
					return specArray[a].getSpecName();
				}
			}
		}
		return rs;
	}

	public String getProductId() {
		return productId;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public String getItemId() {
		return itemId;
	}

	public void setItemId(String itemId) {
		this.itemId = itemId;
	}

	/**
	 * True only under a positive limit when num exceeds what is left: limit 5, bought 4, num 2
	 * gives true, since 1 < 2.
	 */
	public boolean isMoreThanLimit() {
		if (limitBuyNum>0&&(limitBuyNum-buyNum<num)) {
			return true;
		}else {
			return false;
		}
	}

	public String getGoodsCommented() {
		return goodsCommented;
	}

	public void setGoodsCommented(String goodsCommented) {
		this.goodsCommented = goodsCommented;
	}

	public DecimalFormat getDf() {
		return df;
	}

	public void setDf(DecimalFormat df) {
		this.df = df;
	}

	public DecimalFormat getDf1() {
		return df1;
	}

	public void setDf1(DecimalFormat df1) {
		this.df1 = df1;
	}

	public String getLocationName() {
		return locationName;
	}

	public void setLocationName(String locationName) {
		this.locationName = locationName;
	}

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public LabelArray[] getLabel() {
		return label;
	}

	public void setLabel(LabelArray[] label) {
		this.label = label;
	}

	public String getGoodsId() {
		return goodsId;
	}

	public void setGoodsId(String goodsId) {
		this.goodsId = goodsId;
	}
	/**
	 * Turns a null logo into "" so that callers always get a string.
	 */
	public String getGoodsLogo() {
		if (goodsLogo==null) {
			return "";
		}
		return goodsLogo;
	}

	public void setGoodsLogo(String goodsLogo) {
		this.goodsLogo = goodsLogo;
	}

	public String getLogo() {
		return logo;
	}

	public void setLogo(String logo) {
		this.logo = logo;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * Passes the name through StringUtil.ToDBC and always appends one trailing space.
	 */
	public String getName() {
		return StringUtil.ToDBC(name)+" ";
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getSubName() {
		return subName;
	}

	public void setSubName(String subName) {
		this.subName = subName;
	}

	public String getBrand() {
		return brand;
	}

	public void setBrand(String brand) {
		this.brand = brand;
	}

	public String getIntro() {
		return intro;
	}

	public void setIntro(String intro) {
		this.intro = intro;
	}

	/**
	 * Negative quantities read as 0.
	 */
	public int getNum() {
		if (num<=0) {
			return 0;
		}else {
			return num;
		}
	}

	public void setNum(int num) {
		this.num = num;
	}

	public String getStoreId() {
		return storeId;
	}

	public void setStoreId(String storeId) {
		this.storeId = storeId;
	}

	public String getStoreName() {
		return storeName;
	}

	public void setStoreName(String storeName) {
		this.storeName = storeName;
	}

	public String getCartId() {
		return cartId;
	}

	public void setCartId(String cartId) {
		this.cartId = cartId;
	}

	public boolean isUIdelete() {
		return isUIdelete;
	}

	public void setUIdelete(boolean isUIdelete) {
		this.isUIdelete = isUIdelete;
	}

	/**
	 * With specs, the item counts as sold out only when every product's store is 0, so a single
	 * nonzero product makes it available. Without specs, the raw store field is compared to 0
	 * exactly.
	 */
	public boolean isSoldout() {
		if (!getHave_spec().equals("0")) {
			for (int i = 0; i < productArray.length; i++) {
				if (productArray[i].getStore() != 0) {
					return false;
				}
			}
			return true;
		} else {
			if (store == 0) {
				return true;
			} else {
				return false;
			}
		}
	}

	/**
	 * Tells whether choosing value id for dimension index stock can still match some product in
	 * stock. Checked values in the other dimensions must match too. For dimensions color (0) and
	 * size (1) with red, id 3, checked, isSpeEnable(1, "7") is true when some product has specs
	 * [3, 7] and a store other than 0.
	 */
	public boolean isSpeEnable(int stock, String id) {
		Map<Integer, Integer> map = new HashMap<Integer, Integer>();
		for (int x = 0; x < specArray.length; x++) {
			for (int c = 0; c < specArray[x].getSpecValueArray().length; c++) {
				// If more than one value is checked in a dimension, the one found last overwrites
				// the earlier ones in the map.
				if (specArray[x].getSpecValueArray()[c].isChecked()) {
					map.put(x, Integer.parseInt(specArray[x]
							.getSpecValueArray()[c].getSpecValueId()));
				}
			}
		}
		// The dimension being tested is dropped, so its current check does not rule out the
		// alternative being tested.
		map.remove(stock);
		for (int i = 0; i < productArray.length; i++) {
			boolean isEntry = true;
			for (Map.Entry<Integer, Integer> entry : map.entrySet()) {
				if (productArray[i].getSpecs()[entry.getKey()] != entry
						.getValue()) {
					isEntry = false;
					break;
				}
			}
			if (isEntry) {
				// Integer.parseInt throws on a non-numeric id; a product that matches but has a
				// store of 0 does not count.
				if (productArray[i].getSpecs()[stock] == Integer.parseInt(id)) if (productArray[i].getStore() != 0) return true;
			}
		}
		return false;
	}

	public String getOrderType() {
		return orderType;
	}

	public void setOrderType(String orderType) {
		this.orderType = orderType;
	}

	/**
	 * Parses the stored text on each call, so a null or non-numeric value throws instead of giving
	 * a default.
	 */
	public String getGroupBuyPrice() {
		return df.format(Double.parseDouble(groupBuyPrice));
	}

	public void setGroupBuyPrice(String groupBuyPrice) {
		this.groupBuyPrice = groupBuyPrice;
	}

	public String getGroupBuyId() {
		return groupBuyId;
	}

	public void setGroupBuyId(String groupBuyId) {
		this.groupBuyId = groupBuyId;
	}

	public String getFightId() {
		return fightId;
	}

	public void setFightId(String fightId) {
		this.fightId = fightId;
	}

	public int getFightNum() {
		return fightNum;
	}

	public void setFightNum(int fightNum) {
		this.fightNum = fightNum;
	}
	
	/**
	 * Parses fightPrice on every call; the same null and non-numeric rule applies to getFightPrice
	 * and getSpannableFightPrice.
	 */
	public double getRelFightPrice() {
		return Double.parseDouble(fightPrice);
	}

	public String getFightPrice() {
		return df.format(getRelFightPrice());
	}

	public void setFightPrice(String fightPrice) {
		this.fightPrice = fightPrice;
	}

	public String getGroupBuyName() {
		return groupBuyName;
	}

	public void setGroupBuyName(String groupBuyName) {
		this.groupBuyName = groupBuyName;
	}

	public void setCarSelect(boolean isCarSelect) {
		this.isCarSelect = isCarSelect;
	}

	public String getActivityId() {
		return activityId;
	}

	public void setActivityId(String activityId) {
		this.activityId = activityId;
	}

	public String getMarketEnable() {
		return marketEnable;
	}

	public void setMarketEnable(String marketEnable) {
		this.marketEnable = marketEnable;
	}

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public void setSeckillPrice(double seckillPrice) {
		this.seckillPrice = seckillPrice;
	}

	public void setSeckillMktprice(double seckillMktprice) {
		this.seckillMktprice = seckillMktprice;
	}

	public long getStartTime() {
		return startTime;
	}

	public void setStartTime(long startTime) {
		this.startTime = startTime;
	}

	public long getEndTime() {
		return endTime;
	}

	public void setEndTime(long endTime) {
		this.endTime = endTime;
	}

	public long getNowTime() {
		return nowTime;
	}

	public void setNowTime(long nowTime) {
		this.nowTime = nowTime;
	}

	public long getBeginTime() {
		return beginTime;
	}

	public void setBeginTime(long beginTime) {
		this.beginTime = beginTime;
	}

	public long getCurrentTime() {
		return currentTime;
	}

	public void setCurrentTime(long currentTime) {
		this.currentTime = currentTime;
	}

	public String getDepotType() {
		return depotType;
	}

	public void setDepotType(String depotType) {
		this.depotType = depotType;
	}

	public String getFavoriteId() {
		return favoriteId;
	}

	public void setFavoriteId(String favoriteId) {
		this.favoriteId = favoriteId;
	}

	public String getIsFavorite() {
		return isFavorite;
	}

	public void setIsFavorite(String isFavorite) {
		this.isFavorite = isFavorite;
	}

	public String getShippingAddress() {
		return shippingAddress;
	}

	public void setShippingAddress(String shippingAddress) {
		this.shippingAddress = shippingAddress;
	}

	public String getGroupId() {
		return groupId;
	}

	public void setGroupId(String groupId) {
		this.groupId = groupId;
	}

	public int getValidNum() {
		return validNum;
	}

	public void setValidNum(int validNum) {
		this.validNum = validNum;
	}

	public String getSelectedStatus() {
		return selectedStatus;
	}

	public void setSelectedStatus(String selectedStatus) {
		this.selectedStatus = selectedStatus;
	}

	public String getFavoriteType() {
		return favoriteType;
	}

	public void setFavoriteType(String favoriteType) {
		this.favoriteType = favoriteType;
	}

	public String getSeckillImg() {
		return seckillImg;
	}

	public void setSeckillImg(String seckillImg) {
		this.seckillImg = seckillImg;
	}

	public String getSeckillName() {
		return seckillName;
	}

	public void setSeckillName(String seckillName) {
		this.seckillName = seckillName;
	}

	public double getRealSeckillPrice() {
		return seckillPrice;
	}

	public String getSeckillPrice() {
		return df.format(seckillPrice);
	}

	public String getSeckillMktprice() {
		return df.format(seckillMktprice);
	}

	public String getSeckillId() {
		return seckillId;
	}

	public void setSeckillId(String seckillId) {
		this.seckillId = seckillId;
	}

	public int getBuyNum() {
		return buyNum;
	}

	public void setBuyNum(int buyNum) {
		this.buyNum = buyNum;
	}

	public String getItemtype() {
		return itemtype;
	}

	public void setItemtype(String itemtype) {
		this.itemtype = itemtype;
	}

	public int getTempNum() {
		return tempNum;
	}

	public void setTempNum(int tempNum) {
		this.tempNum = tempNum;
	}

	public String getImg() {
		return img;
	}

	public void setImg(String img) {
		this.img = img;
	}

	public String getAid() {
		return aid;
	}

	public void setAid(String aid) {
		this.aid = aid;
	}

	public void setCarEnable(boolean isCarEnable) {
		this.isCarEnable = isCarEnable;
	}

	/**
	 * Quantity already bought; each limit check subtracts it from limitBuyNum.
	 */
	private int buyNum;
	private String favoriteType;
	/**
	 * All five timestamps start at 0 and are plain stored values, with no conversion here.
	 */
	private long startTime=0,endTime=0,nowTime=0,beginTime=0,currentTime=0;
}
