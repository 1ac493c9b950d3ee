/*
 * Serves the app's cart endpoints from the logged-in user's JsonObject, which every handler
 * changes in place. Lines live in the user's "cart" array, while buy-now replaces the user's
 * "buyNow" array with a single line. Buy-now hands back a depotJson for the app to send back.
 * Checkout and orderTotal parse that depotJson with depots() and resolve its ids through lines(),
 * then price each depot with shop.totals. Handlers work only after register has bound them on a
 * ShopServer.
 */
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

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * The cart (lines {cartId, goodsId, productId, num, selected} kept on the user), buy-now, and the
 * checkout sums. The depotJson the app sends is a list of {storeId, depotId, couponId, remark,
 * regionId, cartJson:[{id}]}, one per depot.
 */
final class CartApi {
	private final Shop shop;

	CartApi(Shop shop) {
		this.shop = shop;
	}

	void register(ShopServer s) {
		s.on("mobileCart!countCartItemNum.do", this::count);
		s.member("mobileCart!add.do", this::add);
		s.member("mobileCart!new_buynow.do", this::buyNow);
		s.member("mobileCart!new_list.do", this::cartList);
		s.member("mobileCart!updateNum.do", this::updateNum);
		s.member("mobileCart!saveEditSpec.do", this::saveEditSpec);
		s.member("mobileCart!updateSelectedStatusAll.do", this::select);
		s.member("mobileCart!deleteAll.do", this::delete);
		s.member("mobileCart!new_checkout.do", this::checkout);
		s.member("mobileCart!new_orderTotal.do", this::orderTotal);
	}

	/** Pieces in the cart; 0 for a visitor, the re-login answer for a stale token. */
	private JsonObject count(Req r) {
		if (r.user == null)
			return r.s("token").isEmpty() ? reply("num", 0) : Shop.relogin();
		int num = 0;
		for (JsonObject line : list(arr(r.user, "cart")))
			num += n(line, "num");
		return reply("num", num);
	}

	/** The goods and product a request names, or why they can't be had. */
	private record Choice(JsonObject refusal, JsonObject goods, JsonObject product) {
	}

	private Choice choice(Req r) {
		JsonObject g = shop.goods(r.s("goodsId"));
		if (g == null)
			return new Choice(fail("该商品已下架", "2025"), null, null);
		JsonObject p = Shop.product(g, r.s("productId"));
		if (r.i("num", 0) <= 0)
			return new Choice(fail("请选择购买数量"), g, p);
		if (r.i("num", 0) > n(p, "store"))
			return new Choice(fail("库存不足"), g, p);
		return new Choice(null, g, p);
	}

	private JsonObject add(Req r) {
		Choice c = choice(r);
		if (c.refusal() != null)
			return c.refusal();
		JsonObject same = find(arr(r.user, "cart"), "productId", s(c.product(), "productId"));
		int num = r.i("num", 1) + (same == null ? 0 : n(same, "num"));
		if (num > n(c.product(), "store"))
			return fail("库存不足");
		if (same != null)
			same.addProperty("num", num);
		else
			arr(r.user, "cart").add(line(c.goods(), c.product(), num));
		return ok("加入购物车成功");
	}

	private JsonObject line(JsonObject g, JsonObject p, int num) {
		return obj("cartId", shop.id(), "goodsId", s(g, "goodsId"), "productId", s(p, "productId"), "num", num, "selected", "1");
	}

	/** Buy now: a line of its own, outside the cart, handed back as depotJson for the checkout. */
	private JsonObject buyNow(Req r) {
		Choice c = choice(r);
		if (c.refusal() != null)
			return c.refusal();
		JsonObject line = line(c.goods(), c.product(), r.i("num", 1));
		JsonArray buyNow = new JsonArray();
		buyNow.add(line);
		r.user.add("buyNow", buyNow);
		JsonObject depot = shop.depot(s(c.goods(), "depotId"));
		JsonArray cartJson = new JsonArray();
		cartJson.add(obj("id", n(line, "cartId")));
		JsonArray depots = new JsonArray();
		depots.add(obj("storeId", s(depot, "storeId"), "depotId", s(depot, "depotId"), "couponId", "0", "remark", "",
				"regionId", "", "cartJson", cartJson));
		return reply("depotJson", depots, "cartIdJson", depots.deepCopy());
	}

	/** The user's cart, one StoreArray per depot, with the sums of the selected lines. */
	private JsonObject cartList(Req r) {
		List<JsonObject> stores = new ArrayList<>();
		for (JsonObject depot : shop.list("depots")) {
			List<JsonObject> lines = new ArrayList<>(), selected = new ArrayList<>();
			for (JsonObject line : list(arr(r.user, "cart")))
				if (s(shop.goods(s(line, "goodsId")), "depotId").equals(s(depot, "depotId"))) {
					lines.add(line);
					if (s(line, "selected").equals("1"))
						selected.add(line);
				}
			if (lines.isEmpty())
				continue;
			JsonObject st = shop.depotHead(depot);
			JsonArray tiles = new JsonArray();
			for (JsonObject line : lines)
				tiles.add(shop.lineTile(line, r.user));
			st.add("goodsArray", tiles);
			st.add("priceArray", shop.totals(depot, selected, null));
			stores.add(st);
		}
		JsonObject reply = ok();
		reply.addProperty("page", 1);
		reply.addProperty("pageSize", Math.max(10, stores.size()));
		reply.addProperty("totalCount", stores.size());
		JsonArray a = new JsonArray();
		stores.forEach(a::add);
		reply.add("depotArray", a);
		return reply;
	}

	private JsonObject updateNum(Req r) {
		JsonObject line = find(arr(r.user, "cart"), "cartId", r.s("cartId"));
		if (line == null)
			return fail("该商品已不在购物车中");
		JsonObject g = shop.goods(s(line, "goodsId"));
		int num = r.i("num", 0);
		if (num <= 0)
			return fail("数量不能小于1");
		if (num > n(Shop.product(g, s(line, "productId")), "store"))
			return fail("库存不足");
		line.addProperty("num", num);
		return ok();
	}

	/** Another product (spec) for a line; a line of that product already there takes it over. */
	private JsonObject saveEditSpec(Req r) {
		JsonArray cart = arr(r.user, "cart");
		JsonObject line = find(cart, "cartId", r.s("cartId"));
		if (line == null)
			return fail("该商品已不在购物车中");
		JsonObject g = shop.goods(s(line, "goodsId"));
		JsonObject p = find(arr(g, "productArray"), "productId", r.s("productId"));
		if (p == null)
			return fail("请选择规格");
		int num = Math.max(1, r.i("num", n(line, "num")));
		JsonObject other = null;
		for (JsonObject o : list(cart))
			if (o != line && s(o, "productId").equals(s(p, "productId")))
				other = o;
		int total = num + (other == null ? 0 : n(other, "num"));
		if (total > n(p, "store"))
			return fail("库存不足");
		JsonObject kept = line;
		if (other != null) {
			Shop.remove(cart, line);
			kept = other;
		}
		kept.addProperty("productId", s(p, "productId"));
		kept.addProperty("num", total);
		JsonObject reply = shop.lineTile(kept, r.user);
		Shop.copy(ok("修改成功"), reply, "code", "message", "errorCode");
		reply.addProperty("isDelete", other == null ? 0 : 1);
		return reply;
	}

	static JsonArray depots(Req r) {
		return r.s("depotJson").isEmpty() ? new JsonArray() : JsonParser.parseString(r.s("depotJson")).getAsJsonArray();
	}

	/** The user's lines a depotJson entry names (cart or buy-now). */
	static List<JsonObject> lines(JsonObject u, JsonObject carIds) {
		List<JsonObject> lines = new ArrayList<>();
		for (JsonElement id : arr(carIds, "cartJson")) {
			JsonObject line = Shop.line(u, s(id.getAsJsonObject(), "id"));
			if (line != null)
				lines.add(line);
		}
		return lines;
	}

	/** Selects or unselects lines; with depotJson, the sums of each depot in its order. */
	private JsonObject select(Req r) {
		for (String id : ids(r.s("cartIdJson"), "id")) {
			JsonObject line = find(arr(r.user, "cart"), "cartId", id);
			if (line != null)
				line.addProperty("selected", r.s("selectedStatus").equals("1") ? "1" : "0");
		}
		JsonArray prices = new JsonArray();
		double tax = 0, order = 0, shipping = 0, original = 0, discount = 0;
		for (JsonObject carIds : list(depots(r))) {
			List<JsonObject> selected = new ArrayList<>();
			for (JsonObject line : lines(r.user, carIds))
				if (s(line, "selected").equals("1"))
					selected.add(line);
			JsonObject t = shop.totals(shop.depot(s(carIds, "depotId")), selected, null);
			prices.add(t);
			tax += d(t, "tariff");
			order += d(t, "orderPrice");
			shipping += d(t, "shippingPrice");
			original += d(t, "goodsPrice");
			discount += d(t, "discountPrice");
		}
		return reply("priceArray", prices, "totalGoodsTax", money(tax), "totalOrderPrice", money(order),
				"totalShippingPrice", money(shipping), "totalOriginalPrice", money(original), "totalDiscountPrice", money(discount));
	}

	private JsonObject delete(Req r) {
		List<String> ids = ids(r.s("cartIdJson"), "id");
		for (JsonObject line : list(arr(r.user, "cart")))
			if (ids.contains(s(line, "cartId")))
				Shop.remove(arr(r.user, "cart"), line);
		return page(r, ok("删除成功"), "goodsArray", new ArrayList<JsonObject>());
	}

	/** Refusal when a line can't be bought as it is, else null. */
	String check(List<JsonObject> lines) {
		if (lines.isEmpty())
			return "请选择要结算的商品";
		for (JsonObject line : lines) {
			JsonObject g = shop.goods(s(line, "goodsId"));
			if (n(line, "num") > n(Shop.product(g, s(line, "productId")), "store"))
				return s(g, "name") + " 库存不足";
		}
		return null;
	}

	/** Settlement page data: each depot with its lines, sums and the user's coupons that fit. */
	private JsonObject checkout(Req r) {
		JsonArray depotArray = new JsonArray(), goods = new JsonArray();
		for (JsonObject carIds : list(depots(r))) {
			JsonObject depot = shop.depot(s(carIds, "depotId"));
			List<JsonObject> lines = lines(r.user, carIds);
			String refusal = depot == null ? "仓库不存在" : check(lines);
			if (refusal != null)
				return fail(refusal);
			JsonObject st = shop.depotHead(depot);
			JsonArray tiles = new JsonArray();
			for (JsonObject line : lines)
				tiles.add(shop.lineTile(line, r.user));
			goods.addAll(tiles.deepCopy());
			st.add("goodsArray", tiles);
			JsonObject totals = shop.totals(depot, lines, null);
			for (Map.Entry<String, JsonElement> e : totals.entrySet())
				st.add(e.getKey(), e.getValue());
			st.add("priceArray", totals.deepCopy());
			JsonArray usable = new JsonArray();
			for (JsonObject owned : list(arr(r.user, "coupons"))) {
				JsonObject c = shop.coupon(s(owned, "couponId"));
				if (!owned.get("used").getAsBoolean() && s(c, "storeId").equals(s(depot, "storeId"))
						&& d(c, "goodsPrice") <= d(totals, "goodsPrice") && find(usable, "couponId", s(c, "couponId")) == null)
					usable.add(shop.couponJson(c));
			}
			JsonArray couponGroups = new JsonArray();
			if (usable.size() > 0)
				couponGroups.add(obj("storeId", s(depot, "storeId"), "storeName", s(st, "storeName"), "couponArray", usable));
			st.add("storeArray", couponGroups);
			depotArray.add(st);
		}
		if (depotArray.size() == 0)
			return fail("请选择要结算的商品");
		return reply("depotArray", depotArray, "goodsArray", goods);
	}

	/** The coupon a depotJson entry chose, when the user holds it unused. */
	JsonObject chosenCoupon(JsonObject u, JsonObject carIds) {
		String id = s(carIds, "couponId");
		return id.isEmpty() || id.equals("0") || Shop.ownedCoupon(u, id) == null ? null : shop.coupon(id);
	}

	/** The sums of each depot, with the chosen coupons, and the amount of the whole order. */
	private JsonObject orderTotal(Req r) {
		JsonArray depotArray = new JsonArray();
		double amount = 0;
		for (JsonObject carIds : list(depots(r))) {
			JsonObject depot = shop.depot(s(carIds, "depotId"));
			if (depot == null)
				return fail("仓库不存在");
			JsonObject st = shop.depotHead(depot);
			List<JsonObject> lines = lines(r.user, carIds);
			JsonArray tiles = new JsonArray();
			for (JsonObject line : lines)
				tiles.add(shop.lineTile(line, r.user));
			st.add("goodsArray", tiles);
			JsonObject totals = shop.totals(depot, lines, chosenCoupon(r.user, carIds));
			for (Map.Entry<String, JsonElement> e : totals.entrySet())
				st.add(e.getKey(), e.getValue());
			amount += d(totals, "orderPrice");
			depotArray.add(st);
		}
		JsonObject reply = reply("depotArray", depotArray, "orderAmount", String.format("%.2f", amount));
		reply.addProperty("page", 1);
		reply.addProperty("pageSize", Math.max(10, depotArray.size()));
		reply.addProperty("totalCount", depotArray.size());
		return reply;
	}
}
