/*
 * Collects the fixed codes the app exchanges with its server, each enum pairing a string code with
 * a display name or, in one case, an int amount. Codes are strings, so they are compared with
 * equals, and finding a constant from a received code means looping over values(). getName returns
 * the display text, not the constant's identifier, which Enum.name() still gives. Declaration
 * order often does not follow code order, so ordinal() and positions in values() must not stand in
 * for codes.
 */
package cc.quatavel.haohaitao.define;

/**
 * 固定代码. Each nested type pairs a code (sent to or compared with the server) with a display name.
 */
public class Constant {

	// 地址页返回数据里邮编的键
	public static final String INTENT_ZIPCODE = "cc.quatavel.haohaitao.zipCode";

	// 商品活动类型 (GoodDetail.type)
	public enum ActivityType {
		/**
		 * Codes are not in declaration order: NORMAL is "0" though declared second, so its
		 * ordinal() is 1 and cannot replace getCode().
		 */
		GROUP("1", "团购"), NORMAL("0", "普通"), SECONDKILL("2", "秒杀");
		/**
		 * Both fields are final and set once by the constructor. The field called name is separate
		 * from Enum.name(), which returns the identifier, for example "GROUP".
		 */
		private final String code, name;
		ActivityType(String code, String name) { this.code = code; this.name = name; }
		public String getCode() { return code; }
		/**
		 * Returns the display text, such as "团购" for GROUP.
		 */
		public String getName() { return name; }
	}

	// 是否默认地址 (isDefault)
	public enum AddressDefalut {
		/**
		 * Only two codes exist, so any other received value matches neither constant.
		 */
		YES("1", "是"), NO("0", "否");
		private final String code, name;
		AddressDefalut(String code, String name) { this.code = code; this.name = name; }
		public String getCode() { return code; }
		public String getName() { return name; }
	}

	// 地址页的打开方式
	public enum AddressOprType {
		/**
		 * Holds a single constant, so a lookup by code either finds ORDERSUBMIT or nothing.
		 */
		ORDERSUBMIT("1", "提交订单");
		private final String code, name;
		AddressOprType(String code, String name) { this.code = code; this.name = name; }
		public String getCode() { return code; }
		public String getName() { return name; }
	}

	// 广告跳转类型 (AdvArray.advType / AdvArray.type)
	public enum AdvType {
		/**
		 * Codes run 1, 3, 4 with no "2", so a received "2" matches no constant here.
		 */
		PRODUCT("1", "商品"), STORE("3", "店铺"), CLASS("4", "分类");
		private final String code, name;
		AdvType(String code, String name) { this.code = code; this.name = name; }
		public String getCode() { return code; }
		public String getName() { return name; }
	}

	// 意见反馈类型
	public enum AdviceType {
		/**
		 * Codes "1" to "5" follow declaration order, so here ordinal() + 1 equals the numeric
		 * code.
		 */
		FUNCTION("1", "功能建议"),
		NEW("2", "新需求"),
		OPERATION("3", "操作体验"),
		PAGE("4", "页面设计"),
		OTHER("5", "其他");
		private final String code, name;
		AdviceType(String code, String name) { this.code = code; this.name = name; }
		public String getCode() { return code; }
		public String getName() { return name; }
	}

	// 售后类型
	public enum AfterSaleType {
		GOODS("1", "退货"), GOODSCHANGE("2", "换货"), MONEY("3", "退款");
		private final String code, name;
		AfterSaleType(String code, String name) { this.code = code; this.name = name; }
		public String getCode() { return code; }
		public String getName() { return name; }
	}

	// 商品的售后申请状态 (GoodsArray.afterSalesType)
	public enum AfterSalesApplyStatus {
		/**
		 * Only codes "0" and "3" exist, so codes "1" and "2" have no constant. MONEY shares "3"
		 * with AfterSaleType.MONEY.
		 */
		NO("0", "不可申请"), MONEY("3", "已申请退款");
		private final String code, name;
		AfterSalesApplyStatus(String code, String name) { this.code = code; this.name = name; }
		public String getCode() { return code; }
		public String getName() { return name; }
	}

	// 售后进度 (statusCode)
	public enum AftersaleStatus {
		/**
		 * Codes "1" to "6" follow declaration order, and there is no "0".
		 */
		APPLY_PASSED("1", "审核通过"),
		BUYER_SHIP("2", "买家已发货"),
		SELLER_ROG_WAIT_REFUND("3", "卖家已收货,待退款"),
		PAY_COMPLATE_WAIT_CONFIRM("4", "已退款,待确认"),
		APPLY_END("5", "售后完成"),
		APPLY_REFUSE("6", "审核未通过");
		private final String code, name;
		AftersaleStatus(String code, String name) { this.code = code; this.name = name; }
		public String getCode() { return code; }
		public String getName() { return name; }
	}

	// 文章类型 (与 WebArticleActivity 的 dataid 相同)
	public enum ArticleType {
		/**
		 * Code "4" is skipped: LICENSE is "5" and STATEMENT is "6", so ordinal() + 1 stops
		 * matching the code from LICENSE on.
		 */
		INVOICE("1", "发票说明"),
		LEVEL("2", "会员等级规则"),
		REGISTER("3", "注册协议"),
		LICENSE("5", "营业执照"),
		STATEMENT("6", "免责声明");
		private final String code, name;
		ArticleType(String code, String name) { this.code = code; this.name = name; }
		public String getCode() { return code; }
		public String getName() { return name; }
	}

	// 规格弹窗的确认动作
	public enum BuyDigType {
		/**
		 * Codes "0" to "2" equal each constant's ordinal().
		 */
		SPE("0", "选择规格"), CAR("1", "加入购物车"), BUY("2", "立即购买");
		private final String code, name;
		BuyDigType(String code, String name) { this.code = code; this.name = name; }
		public String getCode() { return code; }
		public String getName() { return name; }
	}

	// 评价类型
	public enum CommentType {
		ALL("0", "全部"), GOOD("1", "好评"), MEDIUM("2", "中评"), BAD("3", "差评");
		private final String code, name;
		CommentType(String code, String name) { this.code = code; this.name = name; }
		public String getCode() { return code; }
		public String getName() { return name; }
	}

	// 购买咨询类型
	public enum ConsultingType {
		/**
		 * Codes "1" to "5" follow declaration order, with no "0".
		 */
		PAY("1", "支付问题"),
		INVOICE("2", "发票问题"),
		LOGISTICS("3", "配送问题"),
		PRODUCT("4", "商品咨询"),
		GIFT("5", "促销及赠品");
		private final String code, name;
		ConsultingType(String code, String name) { this.code = code; this.name = name; }
		public String getCode() { return code; }
		public String getName() { return name; }
	}

	// 优惠券标签页
	public enum CouponsType {
		NORMAL("0", "可使用"), TORECEIVE("1", "待领取");
		private final String code, name;
		CouponsType(String code, String name) { this.code = code; this.name = name; }
		public String getCode() { return code; }
		public String getName() { return name; }
	}

	// 仓库类型 (depotType); PAYTAXE 也是 limitType 的免限额值
	public enum DepotType {
		/**
		 * BONDED's "1" is the same string as LimitPriceType.THOUSAND's code, so a code on its own
		 * does not tell which enum it belongs to.
		 */
		BONDED("1", "保税"), DIRECTMAIL("2", "直邮"), XIAMENDIRECTMAIL("3", "厦门直邮"), PAYTAXE("4", "入关");
		private final String code, name;
		DepotType(String code, String name) { this.code = code; this.name = name; }
		public String getCode() { return code; }
		public String getName() { return name; }
	}

	// 收藏商品的活动类型 (GoodsArray.favoriteType)
	public enum FavoriteType {
		/**
		 * GROUP "1" and SECOND "2" match ActivityType.GROUP and ActivityType.SECONDKILL, but there
		 * is no constant for "0".
		 */
		GROUP("1", "团购"), SECOND("2", "秒杀");
		private final String code, name;
		FavoriteType(String code, String name) { this.code = code; this.name = name; }
		public String getCode() { return code; }
		public String getName() { return name; }
	}

	// 店铺商品列表类型
	public enum GoodType {
		ALL("0", "全部商品"), NEW("1", "新品"), HOT("2", "热销");
		private final String code, name;
		GoodType(String code, String name) { this.code = code; this.name = name; }
		public String getCode() { return code; }
		public String getName() { return name; }
	}

	// 首页商品标签 (tagId)
	public enum HotType {
		/**
		 * Two tags only, and codes start at "1".
		 */
		NEW("1", "新品"), RECOMMEND("2", "推荐");
		private final String code, name;
		HotType(String code, String name) { this.code = code; this.name = name; }
		public String getCode() { return code; }
		public String getName() { return name; }
	}

	// 发票内容
	public enum InvoiceType {
		DETAIL("1", "明细"), COMPUTER("2", "电脑配件"), CONSUMABLES("3", "耗材"), OFFICE("4", "办公用品");
		private final String code, name;
		InvoiceType(String code, String name) { this.code = code; this.name = name; }
		public String getCode() { return code; }
		public String getName() { return name; }
	}

	// 限额类型 (limitType): 名称为每单限价金额, 0 表示无限价
	public enum LimitPriceType {
		/**
		 * Unlike every other enum here, getName() returns an int: THOUSAND gives 1000 and ZERO
		 * gives 0.
		 */
		ZERO("0", 0), THOUSAND("1", 1000);
		private final String code;
		private final int name;
		/**
		 * Takes an int as its second argument, so a display string cannot go here without changing
		 * what every getName() caller receives.
		 */
		LimitPriceType(String code, int name) { this.code = code; this.name = name; }
		public String getCode() { return code; }
		public int getName() { return name; }
	}

	// 登录方式
	public enum LoginType {
		NORMAL("0", "账号登录"), SMS("1", "短信登录");
		private final String code, name;
		LoginType(String code, String name) { this.code = code; this.name = name; }
		public String getCode() { return code; }
		public String getName() { return name; }
	}

	// 我的订单状态
	public enum MyOrderStatus {
		PAY("0", "待付款"), SEND("1", "待发货"), GOOD("2", "待收货"), EVALUATION("3", "待评价");
		private final String code, name;
		MyOrderStatus(String code, String name) { this.code = code; this.name = name; }
		public String getCode() { return code; }
		public String getName() { return name; }
	}

	// 订单操作状态
	public enum OrderOperation {
		OPERATIONED("1", "已操作");
		private final String code, name;
		OrderOperation(String code, String name) { this.code = code; this.name = name; }
		public String getCode() { return code; }
		public String getName() { return name; }
	}

	// 订单列表的状态参数 (与 ReturnOrderStatus 同码)
	public enum OrderStatus {
		/**
		 * ALL is "-1", so code and ordinal() differ by one: TOSEND is ordinal 2 but code "1".
		 */
		ALL("-1", "全部"),
		NEW("0", "待付款"),
		TOSEND("1", "待发货"),
		TORECEIVE("2", "待收货"),
		TOEVALUATION("3", "待评价");
		private final String code, name;
		OrderStatus(String code, String name) { this.code = code; this.name = name; }
		public String getCode() { return code; }
		public String getName() { return name; }
	}

	// 订单类型
	public enum OrderType {
		/**
		 * ALL "-1" again comes before "0". GROUP "1" and SECOND "2" match ActivityType's GROUP and
		 * SECONDKILL codes.
		 */
		ALL("-1", "全部"), NROMAL("0", "普通订单"), GROUP("1", "团购订单"), SECOND("2", "秒杀订单"), SPELL("3", "拼团订单");
		private final String code, name;
		OrderType(String code, String name) { this.code = code; this.name = name; }
		public String getCode() { return code; }
		public String getName() { return name; }
	}

	// 支付方式
	public enum PayType {
		/**
		 * Codes "1" to "4", with no "0" constant.
		 */
		WEIXIN("1", "微信支付"), ZHIFUBAO("2", "支付宝"), YINLIAN("3", "银联支付"), ALLINPAY("4", "通联支付");
		private final String code, name;
		PayType(String code, String name) { this.code = code; this.name = name; }
		public String getCode() { return code; }
		public String getName() { return name; }
	}

	// 图片来源
	public enum PhotoFrom {
		/**
		 * CAMERA "0" and ALBUM "1" equal their ordinals.
		 */
		CAMERA("0", "拍照"), ALBUM("1", "从相册选择");
		private final String code, name;
		PhotoFrom(String code, String name) { this.code = code; this.name = name; }
		public String getCode() { return code; }
		public String getName() { return name; }
	}

	// 购买咨询回复状态 (replyStatus)
	public enum PurchaseConsultingType {
		TOREPLY("0", "待回复"), REPLYED("1", "已回复");
		private final String code, name;
		PurchaseConsultingType(String code, String name) { this.code = code; this.name = name; }
		public String getCode() { return code; }
		public String getName() { return name; }
	}

	// 订单状态 (OrderArray.status / OrderDetail.status)
	public enum ReturnOrderStatus {
		/**
		 * Codes "0" to "8" follow declaration order, so ordinal() equals the numeric code. A
		 * received "9" or higher matches nothing.
		 */
		NEW("0", "待付款"),
		TOSEND("1", "待发货"),
		TORECEIVE("2", "待收货"),
		TOEVALUATION("3", "待评价"),
		FINISHED("4", "已完成"),
		CANCEL("5", "已关闭"),
		REFUND("6", "已退款"),
		REFUNDAPPLY("7", "申请退款"),
		SPELLPAY("8", "已支付,待成团");
		private final String code, name;
		ReturnOrderStatus(String code, String name) { this.code = code; this.name = name; }
		public String getCode() { return code; }
		public String getName() { return name; }
	}

	// 搜索类型 (名称即搜索框旁显示的文字)
	public enum SearchKind {
		GOOD("0", "商品"), STORE("1", "店铺");
		private final String code, name;
		SearchKind(String code, String name) { this.code = code; this.name = name; }
		public String getCode() { return code; }
		public String getName() { return name; }
	}

	// 秒杀时段 (timePoint)
	public enum SecondKillPoint {
		/**
		 * Apart from NOW ("0"), each code is the hour in its name: EIGHT is "8" with the name
		 * "08:00". Codes are not zero-padded, so "8" and "08" differ under equals.
		 */
		NOW("0", "正在抢购"),
		EIGHT("8", "08:00"),
		TWELVE("12", "12:00"),
		SIXTEEN("16", "16:00"),
		TWENTY("20", "20:00");
		private final String code, name;
		SecondKillPoint(String code, String name) { this.code = code; this.name = name; }
		public String getCode() { return code; }
		public String getName() { return name; }
	}

	// 结算类型
	public enum SettlementType {
		NORMAL("0", "普通结算"), COUPONS("1", "优惠券结算");
		private final String code, name;
		SettlementType(String code, String name) { this.code = code; this.name = name; }
		public String getCode() { return code; }
		public String getName() { return name; }
	}

	// 性别
	public enum Sex {
		/**
		 * OTHER is declared last but has code "0", so its ordinal() is 2. Look up by code, not by
		 * position.
		 */
		MAN("1", "男"), FEMALE("2", "女"), OTHER("0", "保密");
		private final String code, name;
		Sex(String code, String name) { this.code = code; this.name = name; }
		public String getCode() { return code; }
		public String getName() { return name; }
	}

	// 商品排序
	public enum SortType {
		/**
		 * Odd codes sort ascending and even codes descending: "1"/"2" are price, "3"/"4" are
		 * comment count, "5"/"6" are sales.
		 */
		PRICEASC("1", "价格从低到高"),
		PRICEDESC("2", "价格从高到低"),
		COMMENTASC("3", "评价从少到多"),
		COMMENTDESC("4", "评价从多到少"),
		BUYCOUNTASC("5", "销量从低到高"),
		BUYCOUNTDESC("6", "销量从高到低");
		private final String code, name;
		SortType(String code, String name) { this.code = code; this.name = name; }
		public String getCode() { return code; }
		public String getName() { return name; }
	}

	// 我的拼团
	public enum SpellOrderType {
		INITIATE("1", "我发起的"), JOIN("2", "我参与的");
		private final String code, name;
		SpellOrderType(String code, String name) { this.code = code; this.name = name; }
		public String getCode() { return code; }
		public String getName() { return name; }
	}

	// 拼团购买方式 (SpellOhter.sType)
	public enum SpellType {
		/**
		 * Only "1" is defined, so any other sType value matches no constant.
		 */
		SINGLE("1", "开团");
		private final String code, name;
		SpellType(String code, String name) { this.code = code; this.name = name; }
		public String getCode() { return code; }
		public String getName() { return name; }
	}

	// 税率类型
	public enum TariffType {
		/**
		 * Only NONE with "0" exists.
		 */
		NONE("0", "无");
		private final String code, name;
		TariffType(String code, String name) { this.code = code; this.name = name; }
		public String getCode() { return code; }
		public String getName() { return name; }
	}

	// 第三方登录平台 (tokenType)
	public enum ThirdLogin {
		QQ("1", "QQ"), SINA("2", "新浪微博"), WEICHAT("3", "微信");
		private final String code, name;
		ThirdLogin(String code, String name) { this.code = code; this.name = name; }
		public String getCode() { return code; }
		public String getName() { return name; }
	}

	// 推送跳转类型 (推送附加字段 type)
	public enum UmPushType {
		/**
		 * Codes "1" to "12" follow declaration order. As text, "10" sorts before "2", so compare
		 * with equals or parse to int rather than ordering strings.
		 */
		INDEX("1", "首页"),
		H5("2", "网页"),
		H5ACTIVITYPAGE("3", "活动页"),
		COUPONS("4", "优惠券"),
		ORDERLIST("5", "订单列表"),
		ORDERDETAIL("6", "订单详情"),
		GOODSDETAIL("7", "商品详情"),
		CATEGORYRESULT("8", "分类结果"),
		REGIONRESULT("9", "国家馆"),
		SHOP("10", "店铺"),
		DISCOVERYHOT("11", "发现热卖"),
		DISCOVERYNEWGOODS("12", "发现新品");
		/**
		 * This is the same final code/name pair as every other enum here except LimitPriceType.
		 */
		private final String code, name;
		UmPushType(String code, String name) { this.code = code; this.name = name; }
		public String getCode() { return code; }
		public String getName() { return name; }
	}
}
