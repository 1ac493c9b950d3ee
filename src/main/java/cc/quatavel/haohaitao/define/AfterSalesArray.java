/*
 * Describes one after-sales record: the goods, their add-on values, quantity, status and type with
 * their codes, and logistics details. Most accessors return fields as stored. Two getters derive
 * their text. getAddonStr joins the add-on values, and getGoodsName rewrites the stored name
 * through StringUtil.ToDBC.
 */
package cc.quatavel.haohaitao.define;

import com.obsatia.mylibrary.util.StringUtil;

public class AfterSalesArray {

	private String id;
	private String type;
	private String goodsName;
	private Addon[] addon;
	private int num;
	/**
	 * The logistics and image fields start as "" rather than null, so their getters return empty
	 * text when nothing was set. id, status and the code fields have no default and stay null.
	 */
	private String logiName = "";
	private String logiNo = "";
	private String logiImage = "";
	private String status;
	
	private String goodsImage = "";
	private String statusCode;
	private String typeCode;
	
	private String logiCode = "";

	/**
	 * Joins each add-on's getValue() with "; " between items and none after the last. For example,
	 * values "Red" and "L" give "Red; L". A null addon array yields "", and an empty array also
	 * yields "".
	 */
	public String getAddonStr() {
		String str = "";
		if (addon != null) {
			StringBuffer sb = new StringBuffer();
			for (int i = 0; i < addon.length; i++) {
				sb.append(addon[i].getValue());
				if (i != addon.length - 1)
					sb.append("; ");
			}
			str = sb.toString();
		}
		return str;
	}

	public Addon[] getAddon() {
		return addon;
	}

	public String getGoodsImage() {
		return goodsImage;
	}

	public String getGoodsName() {
		// Returns the name as transformed by StringUtil.ToDBC plus one trailing space, so the
		// result never equals the raw stored goodsName.
		return StringUtil.ToDBC(goodsName) + " ";
	}

	public String getId() {
		return id;
	}

	public String getLogiCode() {
		return logiCode;
	}

	public String getLogiImage() {
		return logiImage;
	}

	public String getLogiName() {
		return logiName;
	}

	public String getLogiNo() {
		return logiNo;
	}

	public int getNum() {
		return num;
	}

	public String getStatus() {
		return status;
	}

	public String getStatusCode() {
		return statusCode;
	}

	public String getType() {
		return type;
	}

	public String getTypeCode() {
		return typeCode;
	}

	public void setAddon(Addon[] addon) {
		this.addon = addon;
	}

	public void setGoodsImage(String goodsImage) {
		this.goodsImage = goodsImage;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setLogiCode(String logiCode) {
		this.logiCode = logiCode;
	}

	public void setLogiImage(String logiImage) {
		this.logiImage = logiImage;
	}

	public void setLogiName(String logiName) {
		this.logiName = logiName;
	}

	public void setLogiNo(String logiNo) {
		this.logiNo = logiNo;
	}

	public void setNum(int num) {
		this.num = num;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setStatusCode(String statusCode) {
		this.statusCode = statusCode;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setTypeCode(String typeCode) {
		this.typeCode = typeCode;
	}

}
