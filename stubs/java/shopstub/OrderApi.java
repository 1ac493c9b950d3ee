package shopstub;

import static shopstub.Shop.arr;
import static shopstub.Shop.d;
import static shopstub.Shop.fail;
import static shopstub.Shop.find;
import static shopstub.Shop.ids;
import static shopstub.Shop.list;
import static shopstub.Shop.money;
import static shopstub.Shop.n;
import static shopstub.Shop.obj;
import static shopstub.Shop.ok;
import static shopstub.Shop.page;
import static shopstub.Shop.reply;
import static shopstub.Shop.s;

import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import cc.quatavel.haohaitao.define.Constant;
import cc.quatavel.haohaitao.define.Constant.ReturnOrderStatus;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/** Orders (one per depot), payment requests, evaluations, logistics and after-sale service. */
final class OrderApi {
	private final Shop shop;
	private final CartApi cart;

	OrderApi(Shop shop, CartApi cart) {
		this.shop = shop;
		this.cart = cart;
	}

	void register(ShopServer s) {
		s.member("mobileOrder!new_createOrder.do", this::createOrder);
		s.member("mobileOrder!createSpecialOrder.do", this::createSpecialOrder);
		s.member("mobileOrder!mergePayment.do", this::mergePayment);
		s.member("mobilePay!wechatAppPay.do", this::wechatPay);
		s.member("mobilePay!unionPay.do", this::unionPay);
		s.member("mobileMember!orderList.do", this::orderList);
		s.member("mobileMember!orderNum.do", this::orderNum);
		s.member("mobileMember!orderDetail.do", this::orderDetail);
		s.member("mobileMember!remindShipments.do", this::remind);
		s.member("mobileMember!orderConfirmRog.do", this::confirm);
		s.member("mobileMember!delOrder.do", this::delete);
		s.member("mobileMember!storeComment.do", this::storeComment);
		s.member("mobileMember!goodsComment.do", this::goodsComment);
		s.member("mobileMember!getLogisticsMessage.do", this::logistics);
		s.member("mobileAfterSales!orderList.do", this::afterSaleOrders);
		s.member("mobileAfterSales!applyAfterSales.do", this::apply);
		s.member("mobileAfterSales!afterSalesList.do", this::afterSales);
		s.member("mobileAfterSales!afterSalesDetail.do", this::afterSaleDetail);
		s.member("mobileAfterSales!cancelApply.do", this::cancelApply);
		s.member("mobileAfterSales!buyerShip.do", this::buyerShip);
	}

	private static boolean is(JsonObject o, ReturnOrderStatus status) {
		return s(o, "status").equals(status.getCode());
	}

	private String newSn() {
		return new SimpleDateFormat("yyyyMMdd").format(new Date()) + shop.id();
	}

	// ---- making and paying orders ----

	/** One order per depotJson entry, from the cart or buy-now lines; the lines leave the cart. */
	private JsonObject createOrder(Req r) {
		if (r.s("shipName").isEmpty() || r.s("shipAddr").isEmpty())
			return fail("请选择收货地址");
		String idCard = r.s("idCard");
		// a card validated on the ship-to address since the app read it (mobileUtil!validIdCard.do)
		for (JsonObject a : list(arr(r.user, "addresses")))
			if (idCard.isEmpty() && n(a, "cardIsValid") == 1 && s(a, "name").equals(r.s("shipName")) && s(a, "address").equals(r.s("shipAddr")))
				idCard = s(a, "cardId");
		List<JsonObject[]> made = new ArrayList<>();
		for (JsonObject carIds : list(CartApi.depots(r))) {
			JsonObject depot = shop.depot(s(carIds, "depotId"));
			List<JsonObject> lines = CartApi.lines(r.user, carIds);
			String refusal = depot == null ? "仓库不存在" : cart.check(lines);
			if (refusal != null)
				return fail(refusal);
			if (!s(depot, "depotType").equals(Constant.DepotType.PAYTAXE.getCode()) && idCard.isEmpty())
				return fail("请填写收货人身份证号码");
			JsonObject coupon = cart.chosenCoupon(r.user, carIds);
			if (n(shop.totals(depot, lines, coupon), "isLimit") == 1)
				return fail("海关规定" + s(depot, "depotName") + "每单不得超过¥" + n(depot, "limit"));
			made.add(new JsonObject[] { carIds, depot, coupon });
		}
		if (made.isEmpty())
			return fail("请选择要结算的商品");
		List<JsonObject> orders = new ArrayList<>();
		for (JsonObject[] m : made) {
			List<JsonObject> lines = CartApi.lines(r.user, m[0]);
			JsonObject o = obj("orderId", shop.id(), "orderSn", newSn(), "status", ReturnOrderStatus.NEW.getCode(),
					"orderType", orderType(lines), "depotId", s(m[1], "depotId"), "createTime", Shop.now(),
					"remark", s(m[0], "remark"), "couponId", m[2] == null ? "" : s(m[2], "couponId"),
					"shipName", r.s("shipName"), "shipMobile", r.s("shipMobile").isEmpty() ? r.s("shipTel") : r.s("shipMobile"),
					"shipAddress", r.s("province") + r.s("city") + r.s("region") + r.s("shipAddr"), "shipZipCode", r.s("zipCode"),
					"idCard", idCard, "receiptTitle", r.s("receiptTitle"), "receiptContent", r.s("receiptContent"));
			JsonArray items = new JsonArray();
			for (JsonObject line : lines) {
				JsonObject g = shop.goods(s(line, "goodsId"));
				JsonObject p = Shop.product(g, s(line, "productId"));
				items.add(obj("itemId", shop.id(), "goodsId", s(line, "goodsId"), "productId", s(line, "productId"),
						"num", n(line, "num"), "price", shop.price(g, p)));
				p.addProperty("store", n(p, "store") - n(line, "num"));
				g.addProperty("buyCount", n(g, "buyCount") + n(line, "num"));
				if (!Shop.remove(arr(r.user, "cart"), line))
					Shop.remove(arr(r.user, "buyNow"), line);
			}
			o.add("items", items);
			shop.fillOrder(r.user, o, m[2]);
			if (m[2] != null)
				Shop.ownedCoupon(r.user, s(m[2], "couponId")).addProperty("used", true);
			arr(r.user, "orders").add(o);
			orders.add(o);
		}
		String sn = s(orders.get(0), "orderSn");
		if (orders.size() > 1) {
			sn = newSn();
			JsonArray orderIds = new JsonArray();
			orders.forEach(o -> orderIds.add(o.get("orderId")));
			shop.payments.put(sn, obj("userId", s(r.user, "userId"), "orderIds", orderIds));
		}
		double amount = shop.amountToPay(sn);
		if (amount == 0)
			shop.paid(sn);
		return pay(sn, s(orders.get(0), "orderId"), amount, Constant.SettlementType.NORMAL.getCode());
	}

	private String orderType(List<JsonObject> lines) {
		for (JsonObject line : lines) {
			JsonObject g = shop.goods(s(line, "goodsId"));
			double price = shop.price(g, Shop.product(g, s(line, "productId")));
			if (shop.groupBuy(g) != null && price == d(shop.groupBuy(g), "price"))
				return Constant.OrderType.GROUP.getCode();
			if (shop.seckill(g) != null && price == d(shop.seckill(g), "price"))
				return Constant.OrderType.SECOND.getCode();
		}
		return Constant.OrderType.NROMAL.getCode();
	}

	private static JsonObject pay(String sn, String orderId, double amount, String settleType) {
		String price = String.format("%.2f", amount);
		return reply("orderSn", sn, "orderId", orderId, "orderAmount", amount, "orderPrice", price, "price", price,
				"settleType", settleType, "h5Pay", 0);
	}

	/** Buying coupons sold as goods; they are the user's once the payment is made. */
	private JsonObject createSpecialOrder(Req r) {
		JsonObject c = shop.coupon(r.s("valueId"));
		int num = r.i("num", 1);
		if (c == null || !c.has("price"))
			return fail("该优惠券已下架", "3053");
		if (num <= 0 || n(c, "limitBuy") > 0 && num > n(c, "limitBuy"))
			return fail("每人限购" + n(c, "limitBuy") + "张");
		if (num > n(c, "stock") - n(c, "sold"))
			return fail("库存不足");
		String sn = newSn();
		double amount = money(d(c, "price") * num);
		shop.payments.put(sn, obj("userId", s(r.user, "userId"), "couponId", s(c, "couponId"), "num", num, "amount", amount,
				"remark", r.s("remark")));
		return pay(sn, sn, amount, Constant.SettlementType.COUPONS.getCode());
	}

	private JsonObject mergePayment(Req r) {
		JsonArray orderIds = new JsonArray();
		for (String id : ids(r.s("orderIdJson"), "id")) {
			JsonObject o = shop.order(r.user, id);
			if (o != null && is(o, ReturnOrderStatus.NEW))
				orderIds.add(o.get("orderId"));
		}
		if (orderIds.size() == 0)
			return fail("没有可支付的订单");
		String sn = newSn();
		shop.payments.put(sn, obj("userId", s(r.user, "userId"), "orderIds", orderIds));
		return pay(sn, orderIds.get(0).getAsString(), shop.amountToPay(sn), Constant.SettlementType.NORMAL.getCode());
	}

	/** What a payment request needs first: an unpaid amount behind the sn. */
	private JsonObject payable(Req r) {
		String sn = r.s("orderSn");
		double amount = shop.amountToPay(sn);
		if (amount <= 0)
			return fail("订单不存在或已支付");
		JsonObject payment = shop.payments.get(sn);
		return pay(sn, sn, amount, payment != null && payment.has("couponId") ? Constant.SettlementType.COUPONS.getCode()
				: Constant.SettlementType.NORMAL.getCode());
	}

	/** A WeChat prepay order for the sn; the payment itself stays open (no money moves here). */
	private JsonObject wechatPay(Req r) throws Exception {
		JsonObject reply = payable(r);
		if (!s(reply, "code").equals("1"))
			return reply;
		String nonce = Long.toHexString(Double.doubleToLongBits(Math.random())) + Long.toHexString(System.nanoTime());
		String timeStamp = String.valueOf(System.currentTimeMillis() / 1000);
		// In this stub the prepay id is built locally from the current time and a shop id, and the
		// sign is an uppercase MD5 of prepay id, nonce and timestamp joined together. With WeChat
		// Pay, by contrast, the prepay id is issued by its unified order call, and the APP payment
		// sign covers appid, partnerid, prepayid, package, noncestr and timestamp, keyed with the
		// merchant's API key.
		String prepayId = "wx" + timeStamp + shop.id();
		StringBuilder sign = new StringBuilder();
		for (byte b : MessageDigest.getInstance("MD5").digest((prepayId + nonce + timeStamp).getBytes("UTF-8")))
			sign.append(String.format("%02X", b & 0xff));
		reply.addProperty("prepayid", prepayId);
		reply.addProperty("nonceStr", nonce);
		reply.addProperty("timeStamp", timeStamp);
		reply.addProperty("sign", sign.toString());
		return reply;
	}

	/** A UnionPay transaction number for the sn; the payment itself stays open. */
	private JsonObject unionPay(Req r) {
		JsonObject reply = payable(r);
		if (s(reply, "code").equals("1"))
			reply.addProperty("tn", shop.tn());
		return reply;
	}

	// ---- order lists and detail ----

	/** An order item as GoodsArray. */
	private JsonObject itemTile(JsonObject o, JsonObject item, JsonObject u) {
		JsonObject g = shop.goods(s(item, "goodsId"));
		JsonObject p = Shop.product(g, s(item, "productId"));
		JsonObject t = shop.tile(g, u);
		Shop.copy(item, t, "itemId", "num", "price", "productId", "goodsCommented");
		t.addProperty("orderId", s(o, "orderId"));
		t.addProperty("mktPrice", d(p, "mktPrice"));
		t.add("addon", Shop.addon(g, p));
		String applied = s(item, "afterSale");
		String afterSalesType = !applied.isEmpty()
				? applied.equals(Constant.AfterSaleType.MONEY.getCode()) ? Constant.AfterSalesApplyStatus.MONEY.getCode()
						: Constant.AfterSalesApplyStatus.NO.getCode()
				: is(o, ReturnOrderStatus.NEW) || is(o, ReturnOrderStatus.CANCEL) || is(o, ReturnOrderStatus.REFUND)
						? Constant.AfterSalesApplyStatus.NO.getCode() : "1";
		t.addProperty("afterSalesType", afterSalesType);
		int taken = 0; // what the line's open after-sale requests already take
		for (JsonObject a : list(arr(u, "afterSales")))
			if (s(a, "orderId").equals(s(o, "orderId")) && s(a, "itemId").equals(s(item, "itemId")) && s(a, "cancelled").isEmpty())
				taken += n(a, "num");
		t.addProperty("validNum", n(item, "num") - taken);
		return t;
	}

	/** An order as OrderArray (list rows). */
	private JsonObject orderJson(JsonObject o, JsonObject u) {
		JsonObject depot = shop.depot(s(o, "depotId"));
		JsonObject store = shop.store(s(depot, "storeId"));
		JsonObject j = obj("orderId", s(o, "orderId"), "orderSn", s(o, "orderSn"), "status", s(o, "status"),
				"orderType", s(o, "orderType"), "storeId", s(store, "storeId"), "storeName", s(store, "storeName"),
				"qq", s(store, "qq"), "depotName", s(depot, "depotName"), "depotType", s(depot, "depotType"),
				"createTime", s(o, "createTime"), "time", s(o, "createTime"), "nowTime", System.currentTimeMillis(),
				"paymentTime", Shop.time(s(o, "paymentTime")), "remindTime", Shop.l(o, "remindTime"),
				"orderAmount", d(o, "orderAmount"), "shipAmount", d(o, "shipAmount"), "tariffAmount", d(o, "tariffAmount"),
				"remark", s(o, "remark"), "storeCommented", s(o, "storeCommented"), "groupId", "");
		JsonArray goods = new JsonArray();
		for (JsonObject item : list(arr(o, "items")))
			goods.add(itemTile(o, item, u));
		j.add("goodsArray", goods);
		return j;
	}

	/** The user's orders, newest first, expired ones closed. */
	private List<JsonObject> orders(JsonObject u) {
		List<JsonObject> all = new ArrayList<>();
		for (JsonObject o : list(arr(u, "orders")))
			all.add(0, Shop.expire(o));
		all.sort((a, b) -> s(b, "createTime").compareTo(s(a, "createTime")));
		return all;
	}

	private JsonObject orderList(Req r) {
		String status = r.s("status");
		List<JsonObject> found = new ArrayList<>();
		for (JsonObject o : orders(r.user))
			if ((status.isEmpty() || status.equals(Constant.OrderStatus.ALL.getCode()) || s(o, "status").equals(status))
					&& (r.s("orderType").isEmpty() || r.s("orderType").equals(Constant.OrderType.ALL.getCode())
							|| s(o, "orderType").equals(r.s("orderType"))))
				found.add(orderJson(o, r.user));
		JsonObject reply = page(r, ok(), "orderArray", found);
		reply.addProperty("timeRemaining", "00:00");
		return reply;
	}

	private JsonObject orderNum(Req r) {
		int count = 0;
		for (JsonObject o : orders(r.user))
			if (s(o, "status").equals(r.s("status")))
				count++;
		return reply("orderNum", count);
	}

	private JsonObject orderDetail(Req r) {
		JsonObject o = shop.order(r.user, r.s("orderId"));
		if (o == null)
			return fail("订单不存在");
		JsonObject depot = shop.depot(s(o, "depotId"));
		JsonObject store = shop.store(s(depot, "storeId"));
		JsonObject j = orderJson(o, r.user);
		Shop.copy(ok(), j, "code", "message", "errorCode");
		j.addProperty("logiName", s(shop.data.getAsJsonObject("logisticsCompanies"), s(o, "logiCode")));
		j.addProperty("orderAmount", String.format("%.2f", d(o, "orderAmount")));
		j.addProperty("shipAmount", String.format("%.2f", d(o, "shipAmount")));
		// "" for what an unpaid or unshipped order has no value for yet
		for (String k : new String[] { "shipName", "shipMobile", "shipAddress", "shipZipCode", "logiNo", "logiCode", "paymentSn",
				"paymentTime", "deliveryTime", "dealTime" })
			j.addProperty(k, s(o, k));
		j.addProperty("storeQQ", s(store, "qq"));
		j.addProperty("shipDay", "任意日期");
		return j;
	}

	private JsonObject remind(Req r) {
		JsonObject o = shop.order(r.user, r.s("orderId"));
		if (o == null || !is(o, ReturnOrderStatus.TOSEND))
			return fail("该订单不能提醒发货");
		if (System.currentTimeMillis() - Shop.l(o, "remindTime") < Shop.DAY)
			return fail("您今天已经提醒过了，请耐心等待");
		o.addProperty("remindTime", System.currentTimeMillis());
		return ok("已提醒卖家尽快发货");
	}

	/** Received: the order waits for the evaluation and its amount becomes points. */
	private JsonObject confirm(Req r) {
		JsonObject o = shop.order(r.user, r.s("orderId"));
		if (o == null || !is(o, ReturnOrderStatus.TORECEIVE))
			return fail("该订单不能确认收货");
		o.addProperty("status", ReturnOrderStatus.TOEVALUATION.getCode());
		o.addProperty("dealTime", Shop.now());
		shop.addPoints(r.user, (int) d(o, "orderAmount"), "购物奖励 订单" + s(o, "orderSn"));
		return ok("确认收货成功");
	}

	private JsonObject delete(Req r) {
		JsonObject o = shop.order(r.user, r.s("orderId"));
		if (o == null || !(is(o, ReturnOrderStatus.FINISHED) || is(o, ReturnOrderStatus.CANCEL) || is(o, ReturnOrderStatus.REFUND)))
			return fail("该订单不能删除");
		Shop.remove(arr(r.user, "orders"), o);
		return ok("删除成功");
	}

	// ---- evaluations ----

	/** Evaluated goods and store finish the order. */
	private static void finishIfEvaluated(JsonObject o) {
		if (!s(o, "storeCommented").equals("1"))
			return;
		for (JsonObject item : list(arr(o, "items")))
			if (!s(item, "goodsCommented").equals("1"))
				return;
		o.addProperty("status", ReturnOrderStatus.FINISHED.getCode());
	}

	private JsonObject storeComment(Req r) {
		JsonObject o = shop.order(r.user, r.s("orderId"));
		if (o == null || !is(o, ReturnOrderStatus.TOEVALUATION))
			return fail("该订单不能评价");
		if (s(o, "storeCommented").equals("1"))
			return fail("您已评价过该店铺");
		JsonObject store = shop.store(s(shop.depot(s(o, "depotId")), "storeId"));
		int times = n(store, "commentTimes");
		for (String[] k : new String[][] { { "description", "description" }, { "sped", "sped" }, { "service", "service" } })
			store.addProperty(k[1], String.format("%.1f", (d(store, k[1]) * (times + 10) + r.i(k[0], 5)) / (times + 11)));
		store.addProperty("commentTimes", times + 1);
		o.addProperty("storeCommented", "1");
		finishIfEvaluated(o);
		return ok("评价成功");
	}

	private JsonObject goodsComment(Req r) {
		JsonObject o = shop.order(r.user, r.s("orderId"));
		JsonObject item = o == null ? null : find(arr(o, "items"), "itemId", r.s("itemId"));
		if (item == null || !is(o, ReturnOrderStatus.TOEVALUATION))
			return fail("该商品不能评价");
		if (s(item, "goodsCommented").equals("1"))
			return fail("您已评价过该商品");
		if (r.s("comment").isEmpty())
			return fail("请输入评价内容");
		JsonArray photos = new JsonArray();
		if (!r.s("commentPhoto").isEmpty())
			for (JsonElement p : JsonParser.parseString(r.s("commentPhoto")).getAsJsonArray())
				photos.add(s(p.getAsJsonObject(), "url"));
		boolean anonymous = r.s("anonymous").equals("1");
		String name = s(r.user, "nickName");
		arr(shop.goods(s(item, "goodsId")), "comments").add(obj("commentUsername",
				anonymous ? name.substring(0, 1) + "***" : name, "grade", Math.max(1, Math.min(5, r.i("grade", 5))),
				"content", r.s("comment"), "commentTime", Shop.now(), "face", s(r.user, "avatar"), "reply", "",
				"photos", photos, "productId", s(item, "productId")));
		item.addProperty("goodsCommented", "1");
		finishIfEvaluated(o);
		return ok("评价成功");
	}

	// ---- logistics ----

	/** The trace of the user's order with this waybill number, newest step first. */
	private JsonObject logistics(Req r) {
		String company = s(shop.data.getAsJsonObject("logisticsCompanies"), r.s("logiCode"));
		JsonObject order = null;
		for (JsonObject o : list(arr(r.user, "orders")))
			if (!r.s("logiNo").isEmpty() && s(o, "logiNo").equals(r.s("logiNo")))
				order = o;
		JsonArray steps = new JsonArray();
		for (JsonObject a : list(arr(r.user, "afterSales")))
			if (!r.s("logiNo").isEmpty() && s(a, "logiNo").equals(r.s("logiNo"))) {
				long time = Shop.time(s(a, "shipTime"));
				steps.add(obj("time", time, "context", "买家已寄出退货商品，" + company + "已揽件", "year", s(a, "shipTime").substring(0, 10),
						"hour", s(a, "shipTime").substring(11, 16)));
			}
		if (order != null) {
			long sent = Shop.time(s(order, "deliveryTime"));
			String depot = s(shop.depot(s(order, "depotId")), "depotName");
			List<Object[]> trace = new ArrayList<>();
			trace.add(new Object[] { sent, "【" + depot + "】您的包裹已出库，" + company + "已揽件" });
			trace.add(new Object[] { sent + 6 * 3600 * 1000L, "快件已到达转运中心，正在发往目的地" });
			if (!s(order, "dealTime").isEmpty())
				trace.add(new Object[] { Shop.time(s(order, "dealTime")), "已签收，感谢使用" + company });
			for (Object[] step : trace) {
				long time = (Long) step[0];
				if (time > System.currentTimeMillis())
					continue;
				String at = Shop.format(time);
				JsonObject o = obj("time", time, "context", step[1], "year", at.substring(0, 10), "hour", at.substring(11, 16));
				JsonArray newer = new JsonArray();
				newer.add(o);
				newer.addAll(steps);
				steps = newer;
			}
		}
		return reply("companyName", company, "logiNo", r.s("logiNo"), "dataArray", steps);
	}

	// ---- after-sale service ----

	private JsonObject afterSaleOrders(Req r) {
		List<JsonObject> found = new ArrayList<>();
		String keyword = r.s("keywords");
		for (JsonObject o : orders(r.user)) {
			if (is(o, ReturnOrderStatus.NEW) || is(o, ReturnOrderStatus.CANCEL) || is(o, ReturnOrderStatus.REFUND))
				continue;
			JsonObject j = orderJson(o, r.user);
			if (keyword.isEmpty() || s(o, "orderSn").contains(keyword) || j.get("goodsArray").toString().contains(keyword))
				found.add(j);
		}
		return page(r, ok(), "orderArray", found);
	}

	private static String statusText(String code) {
		if (code.equals("0"))
			return "待审核";
		for (Constant.AftersaleStatus st : Constant.AftersaleStatus.values())
			if (st.getCode().equals(code))
				return st.getName();
		return "";
	}

	private static String typeName(String code) {
		for (Constant.AfterSaleType t : Constant.AfterSaleType.values())
			if (t.getCode().equals(code))
				return t.getName();
		return "";
	}

	private JsonObject apply(Req r) {
		JsonObject o = shop.order(r.user, r.s("orderId"));
		JsonObject item = o == null ? null : find(arr(o, "items"), "itemId", r.s("itemId"));
		if (item == null || is(o, ReturnOrderStatus.NEW) || is(o, ReturnOrderStatus.CANCEL))
			return fail("该商品不能申请售后");
		if (!s(item, "afterSale").isEmpty())
			return fail("该商品已申请售后");
		if (typeName(r.s("type")).isEmpty())
			return fail("请选择售后类型");
		if (r.i("num", 0) <= 0 || r.i("num", 0) > n(item, "num"))
			return fail("申请数量有误");
		if (r.s("applyReason").isEmpty())
			return fail("请填写申请原因");
		JsonArray images = new JsonArray();
		if (!r.s("img").isEmpty())
			for (JsonElement p : JsonParser.parseString(r.s("img")).getAsJsonArray())
				images.add(s(p.getAsJsonObject(), "url"));
		// the stand-in's seller agrees to returns and exchanges at once; refunds wait for review
		boolean goodsBack = !r.s("type").equals(Constant.AfterSaleType.MONEY.getCode());
		arr(r.user, "afterSales").add(obj("id", shop.id(), "orderId", s(o, "orderId"), "itemId", s(item, "itemId"),
				"typeCode", r.s("type"), "num", r.i("num", 1), "applyReason", r.s("applyReason"), "isReceipt", r.s("isReceipt"),
				"images", images, "statusCode", goodsBack ? Constant.AftersaleStatus.APPLY_PASSED.getCode() : "0",
				"applyTime", Shop.now(), "seller_remark", goodsBack ? "同意申请，请寄回商品并填写物流单号" : ""));
		item.addProperty("afterSale", r.s("type"));
		return ok(goodsBack ? "申请已通过，请寄回商品" : "申请已提交，请等待审核");
	}

	/** An application with the goods it is about. */
	private JsonObject afterSaleJson(JsonObject a, JsonObject u) {
		JsonObject o = find(arr(u, "orders"), "orderId", s(a, "orderId"));
		JsonObject item = o == null ? null : find(arr(o, "items"), "itemId", s(a, "itemId"));
		JsonObject g = shop.goods(s(item, "goodsId"));
		JsonObject j = obj("id", s(a, "id"), "orderId", s(a, "orderId"), "typeCode", s(a, "typeCode"),
				"type", typeName(s(a, "typeCode")), "statusCode", s(a, "statusCode"),
				"status", s(a, "cancelled").isEmpty() ? statusText(s(a, "statusCode")) : "已撤销",
				"goodsName", s(g, "name"), "goodsImage", s(g, "image"), "num", n(a, "num"), "logiCode", s(a, "logiCode"),
				"logiNo", s(a, "logiNo"), "logiName", s(shop.data.getAsJsonObject("logisticsCompanies"), s(a, "logiCode")));
		j.add("addon", g == null ? new JsonArray() : Shop.addon(g, Shop.product(g, s(item, "productId"))));
		j.addProperty("price", d(item, "price") * n(a, "num"));
		return j;
	}

	private JsonObject afterSales(Req r) {
		List<JsonObject> found = new ArrayList<>();
		for (JsonObject a : list(arr(r.user, "afterSales")))
			if (r.s("orderId").isEmpty() || s(a, "orderId").equals(r.s("orderId")))
				found.add(0, afterSaleJson(a, r.user));
		return page(r, ok(), "afterSalesArray", found);
	}

	private JsonObject afterSaleDetail(Req r) {
		JsonObject a = find(arr(r.user, "afterSales"), "id", r.s("id"));
		if (a == null)
			return fail("售后申请不存在");
		JsonObject j = afterSaleJson(a, r.user);
		Shop.copy(ok(), j, "code", "message", "errorCode");
		Shop.copy(a, j, "applyReason", "applyTime", "seller_remark");
		j.addProperty("num", String.valueOf(n(a, "num")));
		j.addProperty("price", String.format("%.2f", d(j, "price")));
		StringBuilder addon = new StringBuilder();
		for (JsonObject v : list(arr(j, "addon")))
			addon.append(addon.length() == 0 ? "" : "; ").append(s(v, "value"));
		j.addProperty("addonStr", addon.toString());
		JsonObject o = find(arr(r.user, "orders"), "orderId", s(a, "orderId"));
		j.addProperty("qq", s(shop.store(s(shop.depot(s(o, "depotId")), "storeId")), "qq"));
		return j;
	}

	/** The buyer sent the goods back: the waybill of the return. */
	private JsonObject buyerShip(Req r) {
		JsonObject a = find(arr(r.user, "afterSales"), "id", r.s("id"));
		if (a == null || !s(a, "cancelled").isEmpty() || !s(a, "statusCode").equals(Constant.AftersaleStatus.APPLY_PASSED.getCode()))
			return fail("该申请不能填写物流");
		if (r.s("logiCode").isEmpty() || r.s("logiNo").isEmpty())
			return fail("请填写物流公司和物流单号");
		a.addProperty("logiCode", r.s("logiCode"));
		a.addProperty("logiNo", r.s("logiNo"));
		a.addProperty("logiImage", r.s("logiImage"));
		a.addProperty("shipTime", Shop.now());
		a.addProperty("statusCode", Constant.AftersaleStatus.BUYER_SHIP.getCode());
		return ok("提交成功");
	}

	/** Withdraws an application before the goods are sent back; the goods may be applied for again. */
	private JsonObject cancelApply(Req r) {
		JsonObject a = find(arr(r.user, "afterSales"), "id", r.s("id"));
		if (a == null || !s(a, "cancelled").isEmpty()
				|| !s(a, "statusCode").equals("0") && !s(a, "statusCode").equals(Constant.AftersaleStatus.APPLY_PASSED.getCode()))
			return fail("该申请不能撤销");
		a.addProperty("cancelled", Shop.now());
		a.addProperty("statusCode", Constant.AftersaleStatus.APPLY_END.getCode());
		JsonObject o = find(arr(r.user, "orders"), "orderId", s(a, "orderId"));
		JsonObject item = o == null ? null : find(arr(o, "items"), "itemId", s(a, "itemId"));
		if (item != null)
			item.remove("afterSale");
		return ok("撤销成功");
	}
}
