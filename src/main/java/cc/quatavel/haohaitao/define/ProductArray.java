/*
 * Holds one product variant: ids, a serial, spec ids, stock and several prices. Getters mostly
 * return fields unchanged. Two kinds are adjusted: prices are formatted to two decimals through
 * df, and stock is clamped so it never reads below zero.
 */
package cc.quatavel.haohaitao.define;

import java.io.Serializable;
import java.text.DecimalFormat;

public class ProductArray implements Serializable {

    /**
     * Defaults to 10 when the source never sets it.
     */
    private float discount = 10;
    private String goodsId;
    /**
     * Kept as text. getMktPrice parses it, so it must be numeric before that getter is called.
     */
    private String mktPrice;
    private double price;
    private String productId;
    private String sn;
    /**
     * The same array reference is stored and returned, so changes a caller makes to its elements
     * are seen by this object.
     */
    private int[] specs;
    private int store;
    private double tariffPrice;
    public DecimalFormat df1 = new DecimalFormat("#0.0"); // 保留一位
    public DecimalFormat df = new DecimalFormat("#0.00"); // 保留两位

    public float getDiscount() {
        return discount;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getMktPrice() {
        // "7" becomes "7.00". Throws NullPointerException if never set and NumberFormatException
        // on non-numeric text.
        return df.format(Double.parseDouble(mktPrice));
    }

    /**
     * Display form of price. getRealPrice returns the unrounded double.
     */
    public String getPrice() {
        return df.format(price);
    }

    public String getProductId() {
        return productId;
    }

    public double getRealPrice() {
        return price;
    }

    public String getSn() {
        return sn;
    }

    public int[] getSpecs() {
        return specs;
    }

    public int getStore() {
        // Clamps negatives to zero: a stored -3 reads as 0, and 5 reads as 5.
        return store <= 0 ? 0 : store;
    }

    /**
     * Returned raw, unlike price, which also has a formatted getter.
     */
    public double getTariffPrice() {
        return tariffPrice;
    }

    public void setDiscount(float discount) {
        this.discount = discount;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setMktPrice(String mktPrice) {
        this.mktPrice = mktPrice;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public void setSpecs(int[] specs) {
        this.specs = specs;
    }

    public void setStore(int store) {
        this.store = store;
    }

    public void setTariffPrice(double tariffPrice) {
        this.tariffPrice = tariffPrice;
    }
}
