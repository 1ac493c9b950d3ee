/*
 * Reply bean for one after-sales record, extending GenralParam with goods, amount and status
 * fields. Every field, including num, price and applyTime, is a String, so any arithmetic or date
 * handling needs parsing by the caller. statusCode is kept apart from the display text in status.
 * seller_remark keeps its underscore in both the field and the accessor names.
 */
package cc.quatavel.haohaitao.define;

/**
 * 售后详情
 */
public class AfterSalesDetail extends GenralParam {

	// 售后单号
	private String id;
	// 数量
	private String num;
	// 价格
	private String price;
	// 申请原因
	private String applyReason;
	// 状态文字
	private String status;
	// 状态代码 (Constant.AftersaleStatus)
	private String statusCode;
	// 申请时间
	private String applyTime;
	// 商品名称
	private String goodsName;
	// 商品图片
	private String goodsImage;
	// 规格
	private String addonStr;
	// 卖家备注
	private String seller_remark;
	// 客服QQ
	private String qq;

	public String getId() {
		return id;
	}

	public String getNum() {
		return num;
	}

	public String getPrice() {
		return price;
	}

	public String getApplyReason() {
		return applyReason;
	}

	public String getStatus() {
		return status;
	}

	public String getStatusCode() {
		return statusCode;
	}

	public String getApplyTime() {
		return applyTime;
	}

	public String getGoodsName() {
		return goodsName;
	}

	public String getGoodsImage() {
		return goodsImage;
	}

	public String getAddonStr() {
		return addonStr;
	}

	public String getSeller_remark() {
		return seller_remark;
	}

	/**
	 * qq is a plain String with no format check.
	 */
	public String getQq() {
		return qq;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setNum(String num) {
		this.num = num;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public void setApplyReason(String applyReason) {
		this.applyReason = applyReason;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setStatusCode(String statusCode) {
		this.statusCode = statusCode;
	}

	public void setApplyTime(String applyTime) {
		this.applyTime = applyTime;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	public void setGoodsImage(String goodsImage) {
		this.goodsImage = goodsImage;
	}

	public void setAddonStr(String addonStr) {
		this.addonStr = addonStr;
	}

	public void setSeller_remark(String seller_remark) {
		this.seller_remark = seller_remark;
	}

	public void setQq(String qq) {
		this.qq = qq;
	}
}
