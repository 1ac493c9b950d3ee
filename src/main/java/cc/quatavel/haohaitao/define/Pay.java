/*
 * Carries the fields of one payment step for an order as plain properties: signing values, order
 * ids and amounts, a depot array, payment type and id, and several defaulted strings and flags.
 * Almost every accessor stores or returns its field unchanged. The two exceptions are
 * getOrderPrice and getPrice: their values are kept as raw text and are parsed and reformatted
 * through the shared df only when read. Nothing is validated on set, so bad price text only fails
 * at read time.
 */
package cc.quatavel.haohaitao.define;

import java.text.DecimalFormat;

public class Pay extends GenralParam {
    /**
     * Public, non-final and per-instance, so code that swaps it changes getOrderPrice and getPrice
     * for this object. "#0.00" always prints at least one integer digit and exactly two decimals:
     * 5 gives "5.00" and 0.5 gives "0.50". Symbols follow the default locale.
     */
    public DecimalFormat df = new DecimalFormat("#0.00");
    /**
     * Reachable only through getDeoptArray and setDeoptArray, whose spelling differs from the
     * field name.
     */
    private StoreArray[] depotArray;
    private String nonceStr;
    private String notify_url;
    /**
     * Stored and returned as a raw double. orderPrice, by contrast, is text that is reformatted on
     * read.
     */
    private double orderAmount;
    private String orderId;
    /**
     * Starts as null. getOrderPrice parses it, so it must hold numeric text before that getter is
     * called.
     */
    private String orderPrice;

    private String orderSn;
    private SpellOhter others;
    private String paySign;
    private String payType;
    private int paymentId;
    private String prepayid;
    private String sign;
    private String signType;
    private String timeStamp;
    /**
     * Defaults to "" rather than null, so getTn returns an empty string until setTn runs.
     */
    private String tn = "";

    // 商品总价格
    private String price = "0.0";

    /**
     * Both methed and Meno default to "" so their getters never return null unless null is set
     * explicitly.
     */
    private String methed = "";
    private String Meno = "";

    /**
     * Plain int flag with a default of 0. No shown code gives it a meaning.
     */
    private int h5Pay = 0;

    /**
     * Defaults to the code of Constant.SettlementType.NORMAL. The setter accepts any string
     * without checking it.
     */
    private String settleType = Constant.SettlementType.NORMAL.getCode();

    public StoreArray[] getDeoptArray() {
        return depotArray;
    }


    public int getH5Pay() {
        return h5Pay;
    }


    public String getMeno() {
        return Meno;
    }


    public String getMethed() {
        return methed;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getNotify_url() {
        return notify_url;
    }

    public double getOrderAmount() {
        return orderAmount;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOrderPrice() {
        // Parses the stored text, then formats it to two decimals: "12.5" becomes "12.50". Throws
        // NullPointerException if the value was never set and NumberFormatException on non-numeric
        // text.
        return df.format(Double.parseDouble(orderPrice));
    }

    public String getOrderSn() {
        return orderSn;
    }


    public SpellOhter getOthers() {
        return others;
    }

    public String getPaySign() {
        return paySign;
    }

    public String getPayType() {
        return payType;
    }

    public int getPaymentId() {
        return paymentId;
    }

    public String getPrepayid() {
        return prepayid;
    }

    /**
     * The price field defaults to "0.0", so this returns "0.00" without any setter call. "99.999"
     * rounds to "100.00". A null or non-numeric value throws on parse.
     */
    public String getPrice() {
        return df.format(Double.parseDouble(price));
    }

    public String getSettleType() {
        return settleType;
    }

    public String getSign() {
        return sign;
    }

    public String getSignType() {
        return signType;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getTn() {
        return tn;
    }

    public void setDeoptArray(StoreArray[] depotArray) {
        this.depotArray = depotArray;
    }

    public void setH5Pay(int h5Pay) {
        this.h5Pay = h5Pay;
    }

    /**
     * Assigns the capitalised field Meno without this.; that works only because the parameter name
     * is lowercase.
     */
    public void setMeno(String meno) {
        Meno = meno;
    }

    public void setMethed(String methed) {
        this.methed = methed;
    }


    public void setNonceStr(String nonceStr) {
        this.nonceStr = nonceStr;
    }


    public void setNotify_url(String notify_url) {
        this.notify_url = notify_url;
    }


    public void setOrderAmount(double orderAmount) {
        this.orderAmount = orderAmount;
    }


    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }


    /**
     * Stored as given. Invalid text is not caught here, only later by getOrderPrice.
     */
    public void setOrderPrice(String orderPrice) {
        this.orderPrice = orderPrice;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }


    public void setOthers(SpellOhter others) {
        this.others = others;
    }


    public void setPaySign(String paySign) {
        this.paySign = paySign;
    }


    public void setPayType(String payType) {
        this.payType = payType;
    }


    public void setPaymentId(int paymentId) {
        this.paymentId = paymentId;
    }


    public void setPrepayid(String prepayid) {
        this.prepayid = prepayid;
    }

    /**
     * Replacing the "0.0" default with null or non-numeric text makes getPrice throw.
     */
    public void setPrice(String price) {
        this.price = price;
    }


    public void setSettleType(String settleType) {
        this.settleType = settleType;
    }


    public void setSign(String sign) {
        this.sign = sign;
    }


    public void setSignType(String signType) {
        this.signType = signType;
    }


    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }


    public void setTn(String tn) {
        this.tn = tn;
    }

}
