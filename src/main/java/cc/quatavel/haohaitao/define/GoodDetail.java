/*
 * Holds the data for one product detail screen: price, stock, specification, store, tariff,
 * activity timing and purchase-limit fields, mostly exposed through plain getters and setters.
 * Several getters derive display values: prices are formatted to two decimals through df, and
 * discount and tariff ratio to one decimal through df1. Start, end and current times are stored as
 * strings and parsed to long on read. hasSpeNoSelect and isSpeEnable both read the checked flags
 * inside specArray; isSpeEnable also matches them against productArray. isUnderLimitPrice compares
 * an order total with a limit read from the application object.
 */
package cc.quatavel.haohaitao.define;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;

import cc.quatavel.haohaitao.R;
import cc.quatavel.haohaitao.util.MyApplication;

import java.text.DecimalFormat;
import java.text.ParsePosition;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 商品详情
 */
public class GoodDetail extends GenralParam
{
    // 基本参数
    private GoodsArray[] itemSeckillArray;
    private String url;
    private String salesPoint;
    private String goodsName;
    private String goodsId;
    private int goodsStore;
    private String goodsBrand;
    private String storeId;
    private String productId;
    /**
     * Quantity counted against limitBuyNum in getASMax.
     */
    private int buyNum;
    private double price;
    private String buyCount;
    private String goodsIntro;
    private String storeName;
    private ProductArray[] productArray;
    private SpecArray[] specArray;
    private Parameter[] proArray;
    /**
     * Defaults to 5 until a value is set.
     */
    private float storeComment = 5;
    private String commentNum;
    private GroupbuyGoodsArray[] itemGroupArray;
    private LabelArray[] label;
    // 收藏情况
    private String isFavorite = "0";
    // 是否有规格,"0"为无规格
    private String have_spec = "0";

    private String storeType = "";
    private String storeCommentTimes = "0";
    private String storeQQ;
    private String createTime;
    private double mktPrice;
    /**
     * Default 10 falls in the range getDiscount reports as "0.0".
     */
    private float discount = 10; // 后台传回的折扣值
    /**
     * Public and replaceable through setDf1; getDiscount, getTariffRatio and
     * getTariffRatioWhitPercent all format with it.
     */
    public DecimalFormat df1 = new DecimalFormat("#0.0");
    private float storeScore = 5;
    private float goodsScore = 5;
    private String storeLogo;
    private String storeFavoriteNum;
    private GalleryArray[] galleryArray;
    /**
     * Stock for the current specification; it gates isSpeEnable and caps getASMax.
     */
    private int goodSpeStore;
    private String groupBuyId;
    private String locationImg;
    private String locationName;
    private double logisticsPrice;
    private int logisticsTemplateId;
    private String regionId;
    private String seckillId;
    private double tariffRatio;
    private double traiffPrice;
    /**
     * The three time strings default to "0" and must hold digits only, because their getters pass
     * them to Long.parseLong, which throws NumberFormatException otherwise.
     */
    private String startTime = "0";
    private String endTime = "0";
    private String nowTime = "0";
    private String type = "0";
    private String tariffTypeId = Constant.TariffType.NONE.getCode();
    private String isRemindActivity = "0";
    /**
     * Read by getASMax; a value of 0 leaves the cap to goodSpeStore alone.
     */
    private int limitBuyNum = 0;
    /**
     * An empty value is replaced by a fixed label in getShippingAddress.
     */
    private String shippingAddress = "";
    private String depotName = "";
    /**
     * Produces exactly two decimals, which getSpannablePrice relies on to split off the last two
     * characters.
     */
    public DecimalFormat df = new DecimalFormat("#0.00");
    /**
     * Used both as the key for the limit lookup and for the PAYTAXE comparison in
     * isUnderLimitPrice.
     */
    private String limitType = Constant.LimitPriceType.ZERO.getCode();
    private String depotType = "";
    private double freeTraiffPrice = 0.0;

    public int getASMax() {
        // Returns the largest quantity still allowed, using remaining = limitBuyNum - buyNum. If
        // remaining is positive and below goodSpeStore, it returns remaining: a limit of 5, 2
        // bought and stock 10 gives 3. If remaining is 0 with a positive limit, it returns 0: a
        // limit of 5 with 5 bought. Every other case returns the raw goodSpeStore. This covers no
        // limit (limit 0), a limit already exceeded (negative remaining), and stock tighter than
        // the limit (limit 5, 2 bought, stock 2 gives 2).
        return (limitBuyNum - buyNum) < goodSpeStore &&  (limitBuyNum - buyNum) > 0 ? limitBuyNum - buyNum : (limitBuyNum -buyNum) == 0 && limitBuyNum > 0 ? 0 : goodSpeStore;
    }
    /**
     * Function:获取购买数量
     */
    public String getBuyCount() {
        return buyCount;
    }

    /**
     * @return the buyNum
     */
    public int getBuyNum()
    {
        return buyNum;
    }

    public String getCommentNum() {
        return commentNum;
    }

    public String getCreateTime() {
        return createTime;
    }

    /**
     * 获得配货方式说明
     */
    public String getDepotName() {
        return depotName;
    }

    /**
     * 获得物流方式
     */
    public String getDepotType() {
        return depotType;
    }


    /**
     * @return the df
     */
    public DecimalFormat getDf()
    {
        return df;
    }

    /**
     * @return the df1
     */
    public DecimalFormat getDf1() {
        return df1;
    }
    /**
     * 折扣,如果折扣为10折就不显示了
     */
    public String getDiscount() {
        // A discount of 10 or more, or of 1 or less, yields "0.0", and callers can treat that as
        // no discount. A discount in between is formatted to one decimal, so 8.5 gives "8.5".
        if(discount - 10 >= 0 || discount - 1 <= 0) {
            return "0.0";
        } else {
            return df1.format(discount);
        }
        
    }

    public long getEndTime() {
        // Parses the stored string on each call; the same holds for getNowTime and getStartTime.
        return Long.parseLong(endTime);
    }

    public double getFreeTraiffPrice() {
        return freeTraiffPrice;
    }

    /**
     * @return the galleryArray
     */
    public GalleryArray[] getGalleryArray()
    {
        return galleryArray;
    }

    public int getGoodSpeStore() {
        // Clamps negative stock to 0; getASMax reads the field directly and does not clamp.
        return goodSpeStore <= 0 ? 0 : goodSpeStore;
    }

    /**
     * @return the goodsBrand
     */
    public String getGoodsBrand()
    {
        return goodsBrand;
    }

    /**
     * @return the goodsId
     */
    public String getGoodsId()
    {
        return goodsId;
    }

    /**
     * @return the goodsIntro
     */
    public String getGoodsIntro()
    {
        return goodsIntro;
    }

    /**
     * @return the goodsName
     */
    public String getGoodsName()
    {
        return goodsName;
    }

    public float getGoodsScore() {
        return goodsScore;
    }

    /**
     * @return the goodsStore
     */
    public int getGoodsStore()
    {
        return goodsStore;
    }

    /**
     * 团购id
     */
    public String getGroupBuyId() {
        return groupBuyId;
    }

    /**
     * Same array as getItemGroupArray; both names read and write itemGroupArray.
     */
    public GroupbuyGoodsArray[] getGroupbuyGoodsArray() {
        return itemGroupArray;
    }

    /**
     * @return the groupbuyId
     */
    public String getGroupbuyId() {
        // Duplicate accessor for groupBuyId, identical to getGroupBuyId.
        return groupBuyId;
    }

    /**
     * @return the have_spec
     */
    public String getHave_spec() {
        return have_spec;
    }

    /**
     * @return the isFavorite
     */
    public String getIsFavorite() {
        return isFavorite;
    }

    /**
     * 是否提醒
     */
    public String getIsRemindActivity() {
    	return isRemindActivity;
    }

    /**
     * @return the itemGroupArray
     */
    public GroupbuyGoodsArray[] getItemGroupArray() {
        return itemGroupArray;
    }


    public GoodsArray[] getItemSeckillArray() {
        return itemSeckillArray;
    }

    /**
     * @return the label
     */
    public LabelArray[] getLabel() {
        return label;
    }

    /**
     * Alias of getLabel over the same field.
     */
    public LabelArray[] getLabelArray() {
        return label;
    }

    /**获得限制购买总量*/
    public int getLimitBuyCount() {
        // Alias of getLimitBuyNum.
        return limitBuyNum;
    }

    /**获得限制购买总量*/
    public int getLimitBuyNum() {
        return limitBuyNum;
    }

    public String getLimitType() {
        return limitType;
    }

    /**
     * @return the locationImg
     */
    public String getLocationImg()
    {
        return locationImg;
    }

    /**
     * @return the locationName
     */
    public String getLocationName()
    {
        return locationName;
    }

    public double getLogisticsPrice() {
        return logisticsPrice;
    }

    /**
     * @return the logisticsTemplateId
     */
    public int getLogisticsTemplateId()
    {
        return logisticsTemplateId;
    }

    /**
     * Function:获取商品市场价格
     */
    public String getMktPrice() {
        // Two-decimal string, so 99 becomes "99.00".
        return df.format(mktPrice);
    }

    public long getNowTime() {
        return Long.parseLong(nowTime);
    }

    /**
     * Function:优惠价格
     */
    public String getPrice() {
        return df.format(price);
    }

    /**
     * @return the proArray
     */
    public Parameter[] getProArray() {
        return proArray;
    }

    public ProductArray[] getProductArray() {
        return productArray;
    }

    /**
     * @return the productId
     */
    public String getProductId()
    {
        return productId;
    }
    
    /**
     * Raw stored discount, without the range filtering done by getDiscount.
     */
    public double getRealDiscount() {
        return discount;
    }

    public double getRealTariffRatio() {
        return tariffRatio;
    }

    /**
     * Tax on one unit at the unformatted price: a ratio of 0.119 on 100 gives 11.9. Quantity and
     * logistics are not included.
     */
    public double getRealTax() {
        return getRealTariffRatio() * price;
    }

    /**
     * @return the regionId
     */
    public String getRegionId()
    {
        return regionId;
    }
    
    public String getSalesPoint() {
        return salesPoint;
    }

    public String getSavePrice() {
        // Market price minus price, formatted with df: 120 - 99.5 gives "20.50". It goes negative
        // if price exceeds mktPrice.
        return df.format(mktPrice - price);
    }

    public String getSeckillId() {
        return seckillId;
    }
    /**
     * @return the shippingAddress
     */
    public String getShippingAddress() {
        return shippingAddress.equals("") ? "卖家自主仓库" : shippingAddress;
    }
    
    /** 获得不同商品类型的标题*/
    public SpannableString getSpannableGoodName(Context context) {
        // Starts as the plain name and is replaced only for group-buy or seckill activity types.
        SpannableString ss = new SpannableString(goodsName);
        if(getType().equals(Constant.ActivityType.GROUP.getCode())) {
            // In "团购 | name", span 0–2 styles the two-character label and span 3–4 styles only the
            // "|" separator. Both prefix branches must therefore keep a two-character label
            // followed by " | ".
            ss = new SpannableString("团购 | " + goodsName);
            ss.setSpan(new TextAppearanceSpan(context, R.style.goods_type), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new TextAppearanceSpan(context, R.style.color_common_light_grey), 3, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else if(getType().equals(Constant.ActivityType.SECONDKILL.getCode())) {
            ss = new SpannableString("秒杀 | " + goodsName);
            ss.setSpan(new TextAppearanceSpan(context, R.style.goods_type), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new TextAppearanceSpan(context, R.style.color_common_light_grey), 3, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } 
        return ss;
    }

    /** 获得不同样式的价格*/
     public SpannableString getSpannablePrice(Context context) {
        // Splits the formatted price so the integer part and the point get one style and the last
        // two digits another. For "128.50" (length 6), span 0–4 covers "128." and span 4–6 covers
        // "50". The split is only correct while df yields two decimals.
        SpannableString ss = new SpannableString(getPrice());
        ss.setSpan(new TextAppearanceSpan(context, R.style.good_detail_price_real), 0, getPrice().length() - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new TextAppearanceSpan(context, R.style.good_detail_price_decimal), getPrice().length() - 2, getPrice().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
     }

    /**
     * @return the specArray
     */
    public SpecArray[] getSpecArray()
    {
        return specArray;
    }

    public long getStartTime() {
        return Long.parseLong(startTime);
    }

    /**
     * @return the storeComment
     */
    public float getStoreComment() {
        return storeComment;
    }

    /**
     * 商家评价次数
     */
    public String getStoreCommentTimes() {
        return storeCommentTimes;
    }

    /**
     * 商家收藏次数
     */
    public String getStoreFavoriteNum() {
        return storeFavoriteNum;
    }

    /**
     * @return the storeId
     */
    public String getStoreId()
    {
        return storeId;
    }

    public String getStoreLogo() {
        return storeLogo;
    }

    /**
     * @return the storeName
     */
    public String getStoreName() {
        return storeName;
    }

    /**
     * 商家qq
     */
    public String getStoreQQ() {
        return storeQQ;
    }

    /**
     * 商家评分,保留一位小数
     */
    public float getStoreScore() {
        DecimalFormat format = new DecimalFormat("0.0");
        // Rounds to one decimal by formatting and then parsing back, so 4.86 becomes "4.9" and
        // returns 4.9f.
        return format.parse(format.format(storeScore), new ParsePosition(0)).floatValue();
    }

    /**
     * 商家类型
     */
    public String getStoreType() {
        return storeType;
    }

    /**
     * 税率,不带百分号
     */
    public String getTariffRatio() {
        // Formats the ratio unscaled, so 0.119 gives "0.1".
        return df1.format(tariffRatio);
    }

    /**
     * 税率,乘以100后的数值
     */
    public String getTariffRatioWhitPercent() {
        // Scales by 100 before formatting, so 0.119 gives "11.9".
        return df1.format(tariffRatio*100);
    }

    public String getTariffTypeId() {
        return tariffTypeId;
    }

    /**
     * @return the traiffPrice
     */
    public double getTraiffPrice() {
        return traiffPrice;
    }

    public String getType() {
        return type;
    }

    /**
     * @return the url
     */
    public String getUrl()
    {
        return url;
    }

    /**
     * 返回第一个未选择的规格名,无规格或全部已选择时返回空
     */
    public String hasSpeNoSelect() {
        // 如果无规格,无"有该规格但未选择的"情况,返回空
        if(have_spec.equals("0")) {
            // A "0" flag returns before specArray is read.
            return "";
        }
        // Groups are scanned in array order. The first group with no checked value is returned, so
        // the caller can name the specification still missing. "" is returned once every group has
        // a selection.
        for(int i = 0; i < specArray.length; i++) {
            boolean hasSelect = false;
            for(int j = 0; j < specArray[i].getSpecValueArray().length; j++) {
                if(specArray[i].getSpecValueArray()[j].isChecked()) {
                    hasSelect = true;
                    break;
                }
            }
            if(!hasSelect) {
                return specArray[i].getSpecName();
            }
        }
        return "";
    }
    
    /**
     * 检查除了该规格以外的规格是否选择有库存等
     * @param index 规格编号
     * @param speId 规格值id
     */
    public boolean isSpeEnable(int index, String speId) {
        boolean ret = false;
        // Uses the clamped getter, so both zero and negative stock disable every value.
        if(getGoodSpeStore() == 0) {
            return false;
        }
        // 将已经选择的保存下来
        Map<Integer, Integer> selected = new HashMap<Integer, Integer>();
        for(int i = 0; i < specArray.length; i++) {
            for(int j = 0; j < specArray[i].getSpecValueArray().length; j++) {
                if(specArray[i].getSpecValueArray()[j].isChecked()) {
                    selected.put(i, Integer.parseInt(specArray[i].getSpecValueArray()[j].getSpecValueId()));
                }
            }
        }
        // 去掉指定规格的选中情况
        selected.remove(index);
        // 检查除了指定规格的其他规格选中情况下该新指定的是否可选择
        for(int i = 0; i < productArray.length; i++) {
            // 是否继续往下检查
            boolean isContinue = true;
            // A product qualifies only if it matches every remaining selection at the same group
            // index. This relies on getSpecs() of each product being ordered like specArray.
            Iterator idIter = selected.entrySet().iterator();
            while(idIter.hasNext()) {
                Map.Entry entry = (Map.Entry) idIter.next();
                if(productArray[i].getSpecs()[(Integer) entry.getKey()] != (Integer) entry.getValue()) {
                    isContinue = false;
                    break;
                }
            }
            if(isContinue) {
                // 检查所选的规格的商品货物量是否足够
                if(productArray[i].getSpecs()[index] == Integer.parseInt(speId) && productArray[i].getStore() != 0) {
                    // Returns at the first qualifying product that has the requested value at
                    // index and non-zero store. Example: groups colour (0) and size (1) are
                    // selected as {0:11, 1:22}, and isSpeEnable(1, "23") is called. Group 1 is
                    // dropped, so a product with specs [11, 23] and store 3 gives true. If every
                    // such product has store 0, the scan ends and false is returned.
                    ret = true;
                    return ret;
                }
            }
        }
        return ret;
    }


    /**
     * 当前购买件数下是否在限价金额范围内,返回true表示可以提交
     * @param context 用来获得内存里面保存的限价金额
     * @param buyCount 由于是统计商品的价格总共是否超出额度,所以需要传入购买件数
     */
    public boolean isUnderLimitPrice(Context context, int buyCount) {
    	boolean isUnder = false;
    	// Limit type PAYTAXE skips the lookup and always passes.
    	if(limitType.equals(Constant.DepotType.PAYTAXE.getCode())) {
    		isUnder = true;
    	} else {
    		// The limit comes from the application object as a string keyed by limitType.
    		// Integer.parseInt means it must be a whole number, which is then widened to double.
    		double limitPrice = Integer.parseInt(((MyApplication)context.getApplicationContext()).getLimitPriceValue(limitType)); 
    		// 限价金额为0表示无限价
    		if(limitPrice - 0 ==0) {
    			// A limit of 0 means no limit applies.
    			isUnder = true;
    		} else {
    			// Passes when price × buyCount + logisticsPrice does not exceed the limit. Price
    			// 99.5, count 3 and logistics 10 give 308.5, which fails a limit of 300 and passes
    			// 1000. Tax is not added.
    			isUnder = (price * buyCount  + logisticsPrice) - limitPrice <= 0;
    		}
    	}
        return isUnder;
    }

    /**
     * Function: 设置购买数量
     */
    public void setBuyCount(String buyCount)
    {
        this.buyCount = buyCount;
    }
    
    /**
     * @param buyNum the buyNum to set
     */
    public void setBuyNum(int buyNum)
    {
        this.buyNum = buyNum;
    }

    public void setCommentNum(String commentNum) {
        this.commentNum = commentNum;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDepotName(String depotName) {
        this.depotName = depotName;
    }

    public void setDepotType(String depotType) {
        this.depotType = depotType;
    }

    /**
     * @param df the df to set
     */
    public void setDf(DecimalFormat df)
    {
        // Replacing df changes getPrice, getMktPrice and getSavePrice, and with them the digit
        // split in getSpannablePrice.
        this.df = df;
    }

    /**
     * @param df1 the df1 to set
     */
    public void setDf1(DecimalFormat df1) {
        // Replacing df1 changes the strings from getDiscount and both tariff-ratio getters.
        this.df1 = df1;
    }

    /**
     * Stored as is; only getDiscount applies the 1–10 display range.
     */
    public void setDiscount(float discount) {
        this.discount = discount;
    }

    /**
     * Accepts any string; parsing happens only later in getEndTime.
     */
    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setFreeTraiffPrice(double freeTraiffPrice) {
        this.freeTraiffPrice = freeTraiffPrice;
    }

    /**
     * @param galleryArray the galleryArray to set
     */
    public void setGalleryArray(GalleryArray[] galleryArray)
    {
        this.galleryArray = galleryArray;
    }

    /**
     * May be negative; getGoodSpeStore clamps on read, but getASMax uses the raw value.
     */
    public void setGoodSpeStore(int goodSpeStore) {
        this.goodSpeStore = goodSpeStore;
    }

    /**
     * @param goodsBrand the goodsBrand to set
     */
    public void setGoodsBrand(String goodsBrand)
    {
        this.goodsBrand = goodsBrand;
    }

    /**
     * @param goodsId the goodsId to set
     */
    public void setGoodsId(String goodsId)
    {
        this.goodsId = goodsId;
    }

    /**
     * @param goodsIntro the goodsIntro to set
     */
    public void setGoodsIntro(String goodsIntro)
    {
        this.goodsIntro = goodsIntro;
    }

    /**
     * @param goodsName the goodsName to set
     */
    public void setGoodsName(String goodsName)
    {
        this.goodsName = goodsName;
    }

    public void setGoodsScore(float goodsScore) {
        this.goodsScore = goodsScore;
    }

    /**
     * @param goodsStore the goodsStore to set
     */
    public void setGoodsStore(int goodsStore)
    {
        this.goodsStore = goodsStore;
    }

    /**
     * 团购表id
     */
    public void setGroupBuyId(String groupBuyId) {
        this.groupBuyId = groupBuyId;
    }

    public void setGroupbuyGoodsArray(GroupbuyGoodsArray[] itemGroupArray) {
        this.itemGroupArray = itemGroupArray;
    }

    /**
     * @param groupbuyId the groupbuyId to set
     */
    public void setGroupbuyId(String groupbuyId) {
        // Writes the same field as setGroupBuyId.
        this.groupBuyId = groupbuyId;
    }


    /**
     * @param have_spec the have_spec to set
     */
    public void setHave_spec(String have_spec) {
        this.have_spec = have_spec;
    }


    /**
     * @param isFavorite the isFavorite to set
     */
    public void setIsFavorite(String isFavorite) {
        this.isFavorite = isFavorite;
    }

    /**
     * 是否提醒购买
     */
    public void setIsRemindActivity(String isRemindActivity) {
    	this.isRemindActivity = isRemindActivity;
    }

    /**
     * @param itemGroupArray the itemGroupArray to set
     */
    public void setItemGroupArray(GroupbuyGoodsArray[] itemGroupArray) {
        // Same field as setGroupbuyGoodsArray.
        this.itemGroupArray = itemGroupArray;
    }

    public void setItemSeckillArray(GoodsArray[] itemSeckillArray) {
        this.itemSeckillArray = itemSeckillArray;
    }

    /**
     * @param label the label to set
     */
    public void setLabel(LabelArray[] label) {
        this.label = label;
    }

    /**设置label数据*/
    public void setLabelArray(LabelArray[] label) {
        // Same field as setLabel.
        this.label = label;
    }

    /**设置限制购买数量*/
    public void setLimitBuyCount(int limitBuyNum) {
        // Same field as setLimitBuyNum.
        this.limitBuyNum = limitBuyNum;
    }

    /**设置限制购买数量*/
    public void setLimitBuyNum(int limitBuyNum) {
        this.limitBuyNum = limitBuyNum;
    }

    /**
     * Changing this changes which limit isUnderLimitPrice fetches from the application.
     */
    public void setLimitType(String limitType) {
        this.limitType = limitType;
    }

    /**
     * @param locationImg the locationImg to set
     */
    public void setLocationImg(String locationImg)
    {
        this.locationImg = locationImg;
    }

    /**
     * @param locationName the locationName to set
     */
    public void setLocationName(String locationName)
    {
        this.locationName = locationName;
    }

    public void setLogisticsPrice(double logisticsPrice) {
        this.logisticsPrice = logisticsPrice;
    }

    public void setLogisticsTemplateId(int logisticsTemplateId) {
        this.logisticsTemplateId = logisticsTemplateId;
    }

    /**
     * Function:设置商品市场价格
     */
    public void setMktPrice(double mktPrice) {
        this.mktPrice = mktPrice;
    }

    public void setNowTime(String nowTime) {
        this.nowTime = nowTime;
    }

    /**
     * Function:优惠价格
     */
    public void setPrice(double price) {
        // Raw price used unformatted by getRealTax and isUnderLimitPrice.
        this.price = price;
    }

    /**
     * @param proArray the proArray to set
     */
    public void setProArray(Parameter[] proArray) {
        this.proArray = proArray;
    }

    public void setProductArray(ProductArray[] productArray) {
        this.productArray = productArray;
    }

    /**
     * @param productId the productId to set
     */
    public void setProductId(String productId)
    {
        this.productId = productId;
    }

    /**
     * @param regionId the regionId to set
     */
    public void setRegionId(String regionId)
    {
        this.regionId = regionId;
    }

    public void setSalesPoint(String salesPoint) {
        this.salesPoint = salesPoint;
    }

    public void setSeckillId(String seckillId) {
        this.seckillId = seckillId;
    }

    /**
     * @param shippingAddress the shippingAddress to set
     */
    public void setShippingAddress(String shippingAddress) {
        this.shippingAddress = shippingAddress;
    }

    /**
     * @param specArray the specArray to set
     */
    public void setSpecArray(SpecArray[] specArray)
    {
        this.specArray = specArray;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    /**
     * @param storeComment the storeComment to set
     */
    public void setStoreComment(float storeComment) {
        this.storeComment = storeComment;
    }

    public void setStoreCommentTimes(String storeCommentTimes) {
        this.storeCommentTimes = storeCommentTimes;
    }

    public void setStoreFavoriteNum(String storeFavoriteNum) {
        this.storeFavoriteNum = storeFavoriteNum;
    }

    /**
     * @param storeId the storeId to set
     */
    public void setStoreId(String storeId)
    {
        this.storeId = storeId;
    }

    public void setStoreLogo(String storeLogo) {
        this.storeLogo = storeLogo;
    }

    /**
     * @param storeName the storeName to set
     */
    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public void setStoreQQ(String storeQQ) {
        this.storeQQ = storeQQ;
    }

    public void setStoreScore(float storeScore) {
        this.storeScore = storeScore;
    }

    public void setStoreType(String storeType) {
        this.storeType = storeType;
    }

    /**
     * Getters read this unscaled for getTariffRatio and multiplied by 100 for
     * getTariffRatioWhitPercent.
     */
    public void setTariffRatio(double tariffRatio) {
        this.tariffRatio = tariffRatio;
    }

    public void setTariffTypeId(String tariffTypeId) {
        this.tariffTypeId = tariffTypeId;
    }

    /**
     * @param traiffPrice the traiffPrice to set
     */
    public void setTraiffPrice(double traiffPrice) {
        this.traiffPrice = traiffPrice;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * @param url the url to set
     */
    public void setUrl(String url)
    {
        this.url = url;
    }

}
