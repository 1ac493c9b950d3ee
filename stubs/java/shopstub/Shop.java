package shopstub;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import cc.quatavel.haohaitao.define.Constant;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

/**
 * The stand-in's data: the seed of shopstub/data.json (image addresses "${host}/img/..." point at
 * the stand-in, "@Type.NAME" values become Constant.Type.NAME.getCode()) plus what requests add,
 * and the rules the endpoints share (prices, tax, freight, paging, replies).
 */
final class Shop {
	static final long DAY = 24 * 3600 * 1000L;

	final String host;
	final JsonObject data;
	final long started = System.currentTimeMillis();
	final Map<String, JsonObject> tokens = new HashMap<>();
	/** sessionId of a sent SMS code -> {phone, code} */
	final Map<String, String[]> smsCodes = new HashMap<>();
	/** phone -> the last SMS text sent to it */
	final Map<String, String> lastSms = new HashMap<>();
	final Map<String, byte[]> uploads = new HashMap<>();
	/** merged or coupon payments by their sn */
	final Map<String, JsonObject> payments = new HashMap<>();
	final JsonArray deviceTokens = new JsonArray();
	final JsonArray feedback = new JsonArray();
	private int nextId = 10000;

	Shop(String host) {
		this.host = host;
		try (InputStream in = Shop.class.getResourceAsStream("/shopstub/data.json")) {
			String text = new String(in.readAllBytes(), StandardCharsets.UTF_8).replace("${host}", host);
			data = codes(JsonParser.parseString(text)).getAsJsonObject();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		// group buys run from a day before the start to a week after it
		for (JsonObject g : list("groupBuys")) {
			g.addProperty("startTime", started - DAY);
			g.addProperty("endTime", started + 7 * DAY);
		}
		for (JsonObject u : list("users")) {
			JsonArray owned = new JsonArray();
			for (JsonElement id : arr(u, "coupons"))
				owned.add(obj("couponId", id.getAsString(), "couponSn", id(), "used", false));
			u.add("coupons", owned);
			int point = 0;
			for (JsonObject p : list(arr(u, "points")))
				point += n(p, "point");
			u.addProperty("point", point);
			for (JsonObject o : list(arr(u, "orders"))) {
				fillOrder(u, o, null);
				if (o.has("paymentTime"))
					o.addProperty("paymentSn", s(o, "orderSn"));
			}
		}
	}

	String id() {
		return String.valueOf(nextId++);
	}

	/** A UnionPay transaction number: the time and a running number. */
	String tn() {
		return new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format("%07d", nextId++);
	}

	// ---- replies ----

	static JsonObject ok() {
		return obj("code", "1", "message", "", "errorCode", "");
	}

	/** A success reply with these key/value pairs. */
	static JsonObject reply(Object... kv) {
		JsonObject o = ok();
		for (int i = 0; i < kv.length; i += 2)
			put(o, (String) kv[i], kv[i + 1]);
		return o;
	}

	static JsonObject ok(String message) {
		return obj("code", "1", "message", message, "errorCode", "");
	}

	static JsonObject fail(String message) {
		return fail(message, "0");
	}

	static JsonObject fail(String message, String errorCode) {
		return obj("code", "0", "message", message, "errorCode", errorCode);
	}

	/** The answer to a missing or stale token: the app logs out and asks for a new login. */
	static JsonObject relogin() {
		return fail("token值错误", "1011");
	}

	/** Puts one page of items under key, with page, pageSize and totalCount from the request. */
	static JsonObject page(Req r, JsonObject reply, String key, List<? extends JsonElement> items) {
		int page = Math.max(1, r.i("page", 1));
		int size = r.i("pageSize", 10);
		if (size <= 0)
			size = 10;
		JsonArray one = new JsonArray();
		for (int i = (page - 1) * size; i < Math.min(items.size(), page * size); i++)
			one.add(items.get(i));
		reply.addProperty("page", page);
		reply.addProperty("pageSize", size);
		reply.addProperty("totalCount", items.size());
		reply.add(key, one);
		return reply;
	}

	// ---- JSON helpers ----

	/** A JSON object of key/value pairs; null values are left out. */
	static JsonObject obj(Object... kv) {
		JsonObject o = new JsonObject();
		for (int i = 0; i < kv.length; i += 2)
			put(o, (String) kv[i], kv[i + 1]);
		return o;
	}

	static void put(JsonObject o, String key, Object v) {
		if (v instanceof JsonElement)
			o.add(key, (JsonElement) v);
		else if (v instanceof Number)
			o.addProperty(key, (Number) v);
		else if (v instanceof Boolean)
			o.addProperty(key, (Boolean) v);
		else if (v != null)
			o.addProperty(key, v.toString());
	}

	static void copy(JsonObject from, JsonObject to, String... keys) {
		for (String k : keys)
			if (from.has(k))
				to.add(k, from.get(k).deepCopy());
	}

	static String s(JsonObject o, String key) {
		JsonElement e = o == null ? null : o.get(key);
		return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
	}

	static double d(JsonObject o, String key) {
		String v = s(o, key);
		return v.isEmpty() ? 0 : Double.parseDouble(v);
	}

	static int n(JsonObject o, String key) {
		return (int) d(o, key);
	}

	static long l(JsonObject o, String key) {
		String v = s(o, key);
		return v.isEmpty() ? 0 : Long.parseLong(v);
	}

	/** The array under key, made empty when missing. */
	static JsonArray arr(JsonObject o, String key) {
		if (!o.has(key) || !o.get(key).isJsonArray())
			o.add(key, new JsonArray());
		return o.getAsJsonArray(key);
	}

	static List<JsonObject> list(JsonArray a) {
		List<JsonObject> l = new ArrayList<>();
		for (JsonElement e : a)
			l.add(e.getAsJsonObject());
		return l;
	}

	List<JsonObject> list(String dataKey) {
		return list(arr(data, dataKey));
	}

	static JsonObject find(JsonArray a, String key, String value) {
		for (JsonElement e : a)
			if (s(e.getAsJsonObject(), key).equals(value))
				return e.getAsJsonObject();
		return null;
	}

	static boolean remove(JsonArray a, JsonObject item) {
		for (int i = 0; i < a.size(); i++)
			if (a.get(i) == item) {
				a.remove(i);
				return true;
			}
		return false;
	}

	/** The ids of a JSON array like [{"id":1},{"id":2}] (also the app's unquoted values) or "1,2". */
	static List<String> ids(String json, String key) {
		List<String> ids = new ArrayList<>();
		if (json.startsWith("[")) {
			for (JsonElement e : JsonParser.parseString(json).getAsJsonArray())
				ids.add(e.isJsonObject() ? s(e.getAsJsonObject(), key) : e.getAsString());
		} else {
			for (String id : json.split(","))
				if (!id.trim().isEmpty())
					ids.add(id.trim());
		}
		return ids;
	}

	static double money(double v) {
		return Math.round(v * 100) / 100.0;
	}

	static String now() {
		return format(System.currentTimeMillis());
	}

	static String format(long time) {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(time));
	}

	static long time(String text) {
		try {
			return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(text).getTime();
		} catch (ParseException e) {
			return 0;
		}
	}

	/** "DepotType.BONDED" -> Constant.DepotType.BONDED.getCode() */
	static String code(String ref) {
		try {
			String[] p = ref.split("\\.");
			Class<?> type = Class.forName(Constant.class.getName() + "$" + p[0]);
			return (String) type.getMethod("getCode").invoke(type.getField(p[1]).get(null));
		} catch (ReflectiveOperationException e) {
			throw new IllegalArgumentException(ref, e);
		}
	}

	private static JsonElement codes(JsonElement e) {
		if (e.isJsonObject()) {
			for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet())
				en.setValue(codes(en.getValue()));
		} else if (e.isJsonArray()) {
			JsonArray a = e.getAsJsonArray();
			for (int i = 0; i < a.size(); i++)
				a.set(i, codes(a.get(i)));
		} else if (e.isJsonPrimitive() && e.getAsString().startsWith("@")) {
			return new JsonPrimitive(code(e.getAsString().substring(1)));
		}
		return e;
	}

	// ---- users ----

	JsonObject userByToken(String token) {
		return token.isEmpty() ? null : tokens.get(token);
	}

	JsonObject userByName(String name) {
		for (JsonObject u : list("users"))
			if (!name.isEmpty() && (s(u, "phone").equals(name) || s(u, "userName").equals(name)))
				return u;
		return null;
	}

	JsonObject newUser(String phone, String password) {
		String id = id();
		JsonObject u = obj("userId", id, "userName", phone.isEmpty() ? "u" + id : phone, "phone", phone, "password", password,
				"email", "", "nickName", phone.isEmpty() ? "用户" + id : phone.substring(0, 3) + "****" + phone.substring(7),
				"sex", Constant.Sex.OTHER.getCode(), "birthday", "", "avatar", host + "/img/avatar.png",
				"type", password.isEmpty() ? "0" : "1", "point", 0);
		arr(data, "users").add(u);
		return u;
	}

	/** Makes a session for the user (ending the one it had) and the Login reply. */
	JsonObject login(JsonObject u, String message) {
		tokens.values().removeIf(x -> x == u);
		String token = UUID.randomUUID().toString().replace("-", "");
		tokens.put(token, u);
		JsonObject r = ok(message);
		copy(u, r, "userId", "userName", "email", "phone", "nickName", "sex", "birthday", "avatar", "type");
		r.addProperty("mobile", s(u, "phone"));
		r.addProperty("token", token);
		JsonObject lv = level(u);
		r.addProperty("leverId", s(lv, "leverId"));
		r.addProperty("leverName", s(lv, "name"));
		r.addProperty("leverDiscount", s(lv, "discount"));
		r.addProperty("leverPoint", s(u, "point"));
		r.addProperty("canModify", s(u, "password").isEmpty() ? "0" : "1");
		r.addProperty("isAlreadyRegisted", "1");
		r.addProperty("registered", s(u, "phone").isEmpty() ? "0" : "1");
		JsonObject a = defaultAddress(u);
		for (String k : new String[] { "provinceName", "provinceId", "provinceCode", "cityId", "cityName", "cityCode",
				"regionName", "regionId", "zipCode", "cardId" })
			r.addProperty(k, s(a, k));
		r.addProperty("isDefault", a == null ? "" : "1");
		r.addProperty("cardIsValid", a == null ? 0 : n(a, "cardIsValid"));
		return r;
	}

	JsonObject level(JsonObject u) {
		JsonObject best = null;
		for (JsonObject lv : list("levels"))
			if (n(u, "point") >= n(lv, "point"))
				best = lv;
		return best;
	}

	JsonObject defaultAddress(JsonObject u) {
		for (JsonObject a : list(arr(u, "addresses")))
			if (n(a, "isDefault") == 1)
				return a;
		return null;
	}

	void addPoints(JsonObject u, int point, String reason) {
		u.addProperty("point", n(u, "point") + point);
		arr(u, "points").add(obj("pointId", id(), "point", point, "reason", reason, "time", now()));
	}

	/** The message sent as an SMS: printed where the one running the stand-in reads it. */
	JsonObject sendCode(String phone, String purpose) {
		if (!phone.matches("1\\d{10}"))
			return fail("请输入正确手机号");
		String sessionId = UUID.randomUUID().toString();
		String code = String.format("%06d", (int) (Math.random() * 1000000));
		smsCodes.put(sessionId, new String[] { phone, code });
		lastSms.put(phone, "【好海淘】您的验证码是" + code + "（" + purpose + "），10分钟内有效");
		System.out.println("[shop stand-in] SMS to " + phone + ": " + lastSms.get(phone));
		return obj("code", "1", "message", "发送成功", "errorCode", "", "sessionId", sessionId);
	}

	/** Checks an SMS code; a used code is gone. */
	boolean checkCode(Req r, String phone) {
		String[] sent = smsCodes.get(r.s("sessionId"));
		if (sent == null || !sent[0].equals(phone) || !sent[1].equals(r.s("verifycode")))
			return false;
		smsCodes.remove(r.s("sessionId"));
		return true;
	}

	// ---- catalogue ----

	JsonObject goods(String id) {
		return find(arr(data, "goods"), "goodsId", id);
	}

	JsonObject store(String id) {
		return find(arr(data, "stores"), "storeId", id);
	}

	JsonObject depot(String id) {
		return find(arr(data, "depots"), "depotId", id);
	}

	JsonObject coupon(String id) {
		return find(arr(data, "coupons"), "couponId", id);
	}

	JsonObject country(String regionId) {
		for (JsonObject c : list("continents")) {
			JsonObject country = find(arr(c, "countryArray"), "regionId", regionId);
			if (country != null)
				return country;
		}
		return null;
	}

	static JsonObject product(JsonObject g, String productId) {
		JsonObject p = find(arr(g, "productArray"), "productId", productId);
		return p != null ? p : arr(g, "productArray").get(0).getAsJsonObject();
	}

	JsonObject groupBuy(JsonObject g) {
		long now = System.currentTimeMillis();
		for (JsonObject b : list("groupBuys"))
			if (s(b, "goodsId").equals(s(g, "goodsId")) && l(b, "startTime") <= now && now < l(b, "endTime"))
				return b;
		return null;
	}

	JsonObject seckill(JsonObject g) {
		for (JsonObject k : list("seckills"))
			if (s(k, "goodsId").equals(s(g, "goodsId")))
				return k;
		return null;
	}

	/** The flash sales' clock: a test's fixed time (ShopServer.setSeckillClock), 0 for the wall clock. */
	static long seckillClock;

	static long seckillNow() {
		return seckillClock == 0 ? System.currentTimeMillis() : seckillClock;
	}

	/** Flash sales run daily in four sessions: 8-12, 12-16, 16-20 and 20-24 o'clock. */
	static long[] session(String timePoint) {
		int hour = Integer.parseInt(timePoint);
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(seckillNow());
		c.set(Calendar.HOUR_OF_DAY, hour);
		c.set(Calendar.MINUTE, 0);
		c.set(Calendar.SECOND, 0);
		c.set(Calendar.MILLISECOND, 0);
		return new long[] { c.getTimeInMillis(), c.getTimeInMillis() + 4 * 3600 * 1000L };
	}

	/** The running session, else the next one today, else the last one. */
	static String currentPoint() {
		long now = seckillNow();
		Constant.SecondKillPoint[] points = { Constant.SecondKillPoint.EIGHT, Constant.SecondKillPoint.TWELVE,
				Constant.SecondKillPoint.SIXTEEN, Constant.SecondKillPoint.TWENTY };
		for (Constant.SecondKillPoint p : points)
			if (now < session(p.getCode())[1])
				return p.getCode();
		return Constant.SecondKillPoint.TWENTY.getCode();
	}

	static boolean running(long[] window) {
		long now = seckillNow();
		return window[0] <= now && now < window[1];
	}

	/** Price of one piece: the group-buy or flash-sale price while it runs (goods of one product). */
	double price(JsonObject g, JsonObject product) {
		if (arr(g, "productArray").size() == 1) {
			JsonObject b = groupBuy(g);
			if (b != null)
				return d(b, "price");
			JsonObject k = seckill(g);
			if (k != null && running(session(currentPoint())))
				return d(k, "price");
		}
		return d(product, "price");
	}

	/** 0 for goods already taxed (PAYTAXE depots); else price times the goods' tariff ratio. */
	double taxOf(JsonObject g, double amount) {
		if (s(depot(s(g, "depotId")), "depotType").equals(Constant.DepotType.PAYTAXE.getCode()))
			return 0;
		return amount * d(g, "tariffRatio");
	}

	static float discount(double price, double mktPrice) {
		return mktPrice <= 0 ? 10 : Math.round(price / mktPrice * 100) / 10f;
	}

	JsonObject favorite(JsonObject u, String kind, String valueId) {
		if (u == null)
			return null;
		for (JsonObject f : list(arr(u, "favorites")))
			if (s(f, "kind").equals(kind) && s(f, "valueId").equals(valueId))
				return f;
		return null;
	}

	String isFavorite(JsonObject u, String kind, String valueId) {
		return favorite(u, kind, valueId) == null ? "0" : "1";
	}

	/** A spell offer's goods as GoodsArray: the tile with the offer's id, price and group size. */
	JsonObject spellTile(JsonObject offer, JsonObject u) {
		JsonObject g = goods(s(offer, "goodsId"));
		JsonObject t = tile(g, u);
		t.addProperty("fightId", s(offer, "fightId"));
		t.addProperty("title", s(g, "name"));
		t.addProperty("fightPrice", s(offer, "fightPrice"));
		t.addProperty("fightNum", n(offer, "fightNum"));
		return t;
	}

	/** A goods tile (GoodsArray) of list screens. */
	JsonObject tile(JsonObject g, JsonObject u) {
		JsonObject first = product(g, "");
		JsonObject store = store(s(g, "storeId"));
		JsonObject country = country(s(g, "regionId"));
		double price = price(g, first);
		JsonObject t = obj("goodsId", s(g, "goodsId"), "name", s(g, "name"), "goodsName", s(g, "name"),
				"subName", s(g, "salesPoint"), "salesPoint", s(g, "salesPoint"), "brand", s(g, "brand"),
				"image", s(g, "image"), "goodsLogo", s(g, "image"), "logo", s(g, "image"), "img", s(g, "image"),
				"price", price, "mktPrice", d(first, "mktPrice"), "discount", discount(price, d(first, "mktPrice")),
				"locationName", s(country, "localName"), "locationImg", s(country, "img"),
				"storeId", s(g, "storeId"), "storeName", s(store, "storeName"),
				"depotType", s(depot(s(g, "depotId")), "depotType"), "buyCount", n(g, "buyCount"), "store", stock(g),
				"have_spec", arr(g, "specArray").size() > 0 ? "1" : "0", "productId", s(first, "productId"),
				"marketEnable", "1", "disable", "0", "isFavorite", isFavorite(u, "goods", s(g, "goodsId")),
				"tariffPrice", money(taxOf(g, price)));
		copy(g, t, "label", "specArray");
		t.add("productArray", products(g));
		return t;
	}

	static int stock(JsonObject g) {
		int stock = 0;
		for (JsonObject p : list(arr(g, "productArray")))
			stock += n(p, "store");
		return stock;
	}

	/** productArray as GoodDetail and cart lines read it, with the prices that apply now. */
	JsonArray products(JsonObject g) {
		JsonArray a = new JsonArray();
		for (JsonObject p : list(arr(g, "productArray"))) {
			double price = price(g, p);
			a.add(obj("productId", s(p, "productId"), "goodsId", s(g, "goodsId"), "price", price, "mktPrice", d(p, "mktPrice"),
					"store", n(p, "store"), "specs", p.get("specs").deepCopy(), "discount", discount(price, d(p, "mktPrice")),
					"tariffPrice", money(taxOf(g, price))));
		}
		return a;
	}

	/** "色号:21号亮白" parts of a product, as Addon values. */
	static JsonArray addon(JsonObject g, JsonObject product) {
		JsonArray a = new JsonArray();
		JsonArray specs = arr(product, "specs");
		for (int i = 0; i < specs.size(); i++) {
			JsonObject spec = arr(g, "specArray").get(i).getAsJsonObject();
			JsonObject value = find(arr(spec, "specValueArray"), "specValueId", specs.get(i).getAsString());
			a.add(obj("value", s(spec, "specName") + ":" + s(value, "specValue"), "name", s(spec, "specName"),
					"specName", s(spec, "specName"), "specValue", s(value, "specValue")));
		}
		return a;
	}

	// ---- cart lines and money ----

	/** A cart or buy-now line of the user by its id. */
	static JsonObject line(JsonObject u, String cartId) {
		JsonObject line = find(arr(u, "cart"), "cartId", cartId);
		return line != null ? line : find(arr(u, "buyNow"), "cartId", cartId);
	}

	/** A line as GoodsArray: the goods tile with the chosen product, quantity and selection. */
	JsonObject lineTile(JsonObject line, JsonObject u) {
		JsonObject g = goods(s(line, "goodsId"));
		JsonObject p = product(g, s(line, "productId"));
		JsonObject t = tile(g, u);
		double price = price(g, p);
		t.addProperty("cartId", s(line, "cartId"));
		t.addProperty("productId", s(p, "productId"));
		t.addProperty("num", n(line, "num"));
		t.addProperty("selectedStatus", s(line, "selected"));
		t.addProperty("price", price);
		t.addProperty("mktPrice", d(p, "mktPrice"));
		t.addProperty("discount", discount(price, d(p, "mktPrice")));
		t.addProperty("store", n(p, "store"));
		t.addProperty("tariffPrice", money(taxOf(g, price)));
		t.addProperty("itemtype", arr(g, "specArray").size() > 0 ? "0" : "4");
		t.add("addon", addon(g, p));
		return t;
	}

	/**
	 * Money of one depot's lines: goods, tax (waived up to the depot's exemption), freight by the
	 * depot's template (free above its threshold), the coupon, and the customs limit per order.
	 */
	JsonObject totals(JsonObject depot, List<JsonObject> lines, JsonObject coupon) {
		double goodsPrice = 0, tax = 0;
		int count = 0;
		for (JsonObject line : lines) {
			JsonObject g = goods(s(line, "goodsId"));
			double unit = line.has("price") ? d(line, "price") : price(g, product(g, s(line, "productId")));
			double amount = unit * n(line, "num");
			goodsPrice += amount;
			tax += taxOf(g, amount);
			count += n(line, "num");
		}
		JsonObject f = depot.getAsJsonObject("freight");
		double shipping = 0;
		if (count > 0 && goodsPrice < d(f, "freeAbove"))
			shipping = d(f, "firstPrice")
					+ Math.max(0, Math.ceil((count - n(f, "firstUnit")) / d(f, "continueUnit"))) * d(f, "continuePrice");
		double tariff = tax > d(depot, "taxExemption") ? tax : 0;
		double discount = coupon != null && goodsPrice >= d(coupon, "goodsPrice") ? d(coupon, "couponPrice") : 0;
		int limit = n(depot, "limit");
		int isLimit = limit > 0 && count > 1 && goodsPrice > limit ? 1 : 0;
		double order = Math.max(0, goodsPrice + tariff + shipping - discount);
		return obj("goodsPrice", money(goodsPrice), "originalPrice", money(goodsPrice), "sumGoodsTax", money(tax),
				"tariff", money(tariff), "taxExemption", d(depot, "taxExemption"), "shippingPrice", money(shipping),
				"discountPrice", money(discount), "couponPrice", money(discount), "orderPrice", money(order),
				"isLimit", isLimit, "isLimitValue", limit);
	}

	/** StoreArray head of a depot: its store and depot names and types. */
	JsonObject depotHead(JsonObject depot) {
		JsonObject store = store(s(depot, "storeId"));
		return obj("storeId", s(store, "storeId"), "storeName", s(store, "storeName"), "storeLogo", s(store, "logo"),
				"depotId", s(depot, "depotId"), "depotName", s(depot, "depotName"), "depotType", s(depot, "depotType"),
				"taxExemption", d(depot, "taxExemption"), "favoriteNum", String.valueOf(n(store, "favoriteNum")),
				"shopScore", d(store, "description"));
	}

	// ---- coupons ----

	JsonObject couponJson(JsonObject c) {
		JsonObject store = store(s(c, "storeId"));
		return obj("couponId", s(c, "couponId"), "couponName", s(c, "couponName"), "couponPrice", s(c, "couponPrice"),
				"discountPrice", s(c, "couponPrice"), "goodsPrice", s(c, "goodsPrice"), "storeName", s(store, "storeName"),
				"storeLogo", s(store, "logo"), "endTime", s(c, "endTime"), "range", s(store, "storeName"));
	}

	/** The user's unused coupon of this id, or null. */
	static JsonObject ownedCoupon(JsonObject u, String couponId) {
		for (JsonObject c : list(arr(u, "coupons")))
			if (s(c, "couponId").equals(couponId) && !c.get("used").getAsBoolean())
				return c;
		return null;
	}

	// ---- orders and payments ----

	/** An unpaid order is closed 30 minutes after it was made, as the app shows it. */
	static JsonObject expire(JsonObject order) {
		if (s(order, "status").equals(Constant.ReturnOrderStatus.NEW.getCode())
				&& System.currentTimeMillis() - time(s(order, "createTime")) >= 30 * 60 * 1000L)
			order.addProperty("status", Constant.ReturnOrderStatus.CANCEL.getCode());
		return order;
	}

	JsonObject order(JsonObject u, String orderId) {
		JsonObject o = find(arr(u, "orders"), "orderId", orderId);
		return o == null ? null : expire(o);
	}

	/** Prices, amounts and consignee of an order made of its items (the seeded orders too). */
	void fillOrder(JsonObject u, JsonObject o, JsonObject coupon) {
		List<JsonObject> items = list(arr(o, "items"));
		for (JsonObject item : items) {
			JsonObject g = goods(s(item, "goodsId"));
			if (!item.has("price"))
				item.addProperty("price", d(product(g, s(item, "productId")), "price"));
			if (!item.has("goodsCommented"))
				item.addProperty("goodsCommented", "0");
		}
		JsonObject t = totals(depot(s(o, "depotId")), items, coupon);
		o.addProperty("goodsAmount", d(t, "goodsPrice"));
		o.addProperty("shipAmount", d(t, "shippingPrice"));
		o.addProperty("tariffAmount", d(t, "tariff"));
		o.addProperty("discountAmount", d(t, "discountPrice"));
		o.addProperty("orderAmount", d(t, "orderPrice"));
		if (!o.has("storeCommented"))
			o.addProperty("storeCommented", "0");
		JsonObject a = defaultAddress(u);
		if (!o.has("shipName") && a != null) {
			o.addProperty("shipName", s(a, "name"));
			o.addProperty("shipMobile", s(a, "mobile"));
			o.addProperty("shipAddress", s(a, "provinceName") + s(a, "cityName") + s(a, "regionName") + s(a, "address"));
			o.addProperty("idCard", s(a, "cardId"));
		}
	}

	/** The user and the unpaid orders an order or payment sn stands for. */
	List<JsonObject[]> toPay(String sn) {
		List<JsonObject[]> found = new ArrayList<>();
		JsonObject payment = payments.get(sn);
		for (JsonObject u : list("users"))
			for (JsonObject o : list(arr(u, "orders")))
				if ((s(o, "orderSn").equals(sn) || payment != null && arr(payment, "orderIds").contains(o.get("orderId")))
						&& s(expire(o), "status").equals(Constant.ReturnOrderStatus.NEW.getCode()))
					found.add(new JsonObject[] { u, o });
		return found;
	}

	boolean paid(String sn) {
		JsonObject payment = payments.get(sn);
		if (payment != null && payment.has("couponId")) {
			JsonObject u = find(arr(data, "users"), "userId", s(payment, "userId"));
			if (u == null || payment.has("paid"))
				return false;
			payment.addProperty("paid", now());
			JsonObject c = coupon(s(payment, "couponId"));
			c.addProperty("sold", n(c, "sold") + n(payment, "num"));
			for (int i = 0; i < n(payment, "num"); i++)
				arr(u, "coupons").add(obj("couponId", s(c, "couponId"), "couponSn", id(), "used", false));
			return true;
		}
		List<JsonObject[]> orders = toPay(sn);
		for (JsonObject[] uo : orders) {
			uo[1].addProperty("status", Constant.ReturnOrderStatus.TOSEND.getCode());
			uo[1].addProperty("paymentTime", now());
			uo[1].addProperty("paymentSn", sn);
		}
		return !orders.isEmpty();
	}

	double amountToPay(String sn) {
		JsonObject payment = payments.get(sn);
		if (payment != null && payment.has("couponId"))
			return payment.has("paid") ? 0 : d(payment, "amount");
		double sum = 0;
		for (JsonObject[] uo : toPay(sn))
			sum += d(uo[1], "orderAmount");
		return money(sum);
	}
}
