/*
 * Answers the read-only catalog endpoints from the seeded shop.data, deep-copying seeded arrays
 * and objects before adding reply keys. Goods lists run through tiles(): a predicate picks goods,
 * and an optional comparator from sort() orders them. Each pick is then rendered by shop.tile.
 * Group-buy and flash-sale tiles add activity fields on top of those tiles. Activity times come
 * from shop.started, Shop.session or the current clock. The handlers take effect only once
 * register has bound them on a ShopServer.
 */
package shopstub;

import static shopstub.Shop.arr;
import static shopstub.Shop.copy;
import static shopstub.Shop.d;
import static shopstub.Shop.find;
import static shopstub.Shop.list;
import static shopstub.Shop.money;
import static shopstub.Shop.n;
import static shopstub.Shop.obj;
import static shopstub.Shop.ok;
import static shopstub.Shop.page;
import static shopstub.Shop.reply;
import static shopstub.Shop.s;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

import cc.quatavel.haohaitao.define.Constant;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** What anyone may read: home, categories, countries, goods, stores, activities, articles, regions. */
final class CatalogApi {
	private final Shop shop;

	CatalogApi(Shop shop) {
		this.shop = shop;
	}

	void register(ShopServer s) {
		s.on("mobileIndex!startImage.do", r -> copyOf("startImage"));
		s.on("mobileIndex!indexRollingAdv.do", r -> reply("advArray", advs("rollingAds"),
				"advPermanentArray", arr(shop.data, "permanentAds").deepCopy(), "version", "1"));
		s.on("mobileIndex!indexAlertAdv.do", r -> {
			JsonObject alert = copyOf("alertAdv");
			// the day: the app pops the ad up once for each new value
			alert.addProperty("nowTimeStr", Shop.now().substring(0, 10));
			return alert;
		});
		s.on("mobileIndex!indexFrameAdv.do", r -> copyOf("frameAdv"));
		s.on("mobileIndex!countryRecommend.do", this::countryRecommend);
		s.on("mobileIndex!countryMuseumList.do", r -> reply("continentArray", arr(shop.data, "continents").deepCopy()));
		s.on("mobileIndex!countryMuseum.do", this::countryMuseum);
		s.on("mobileIndex!groupbuyActivityRecommend.do", r -> page(r, reply("topicGroupArray", new JsonArray()), "groupbuyArray",
				topics("")));
		s.on("mobileIndex!groupbuyGoodsRecommend.do", r -> page(r, ok(), "goodsArray", groupGoods(g -> true, r.user)));
		s.on("mobileIndex!seckillGoodsRecommend.do", this::seckillRecommend);
		s.on("mobileIndex!indexFeatureStore.do", r -> page(r, ok(), "featureStoreArray", featureStores("")));
		s.on("mobileFeatureStore!listFeatureStore.do", r -> page(r, ok(), "featureStoreArray", featureStores(r.s("keyword"))));
		s.on("mobileAppPage!getStyleDetail.do", r -> reply("data",
				obj("module_content_data", obj("title", "底部导航", "other_data", shop.data.get("tabStyle").deepCopy()))));
		s.on("mobileGame!octopusHauntDetail.do", this::octopus);

		s.on("mobileGoods!catList.do", this::catList);
		s.on("mobileGoods!search.do", this::search);
		s.on("mobileGoods!guessLikeGoods.do", r -> page(r, ok(), "goodsArray",
				tiles(g -> true, Comparator.comparingInt(g -> -n(g, "buyCount")), r.user)));
		s.on("mobileGoods!listRecommendGoods.do", this::listRecommend);
		s.on("mobileGoods!detail.do", this::detail);
		s.on("mobileGoods!comment.do", this::comments);
		s.on("mobileGoods!logisticsPrice.do", this::logisticsPrice);
		s.on("mobileGoods!logisticsTemplate.do", this::logisticsTemplate);
		s.on("mobileGoods!traiffPrice.do", this::traiffPrice);

		s.on("mobileStore!search.do", this::storeSearch);
		s.on("mobileStore!storeIndex.do", this::storeIndex);
		s.on("mobileStore!storeDetail.do", this::storeDetail);
		s.on("mobileStore!storeCategory.do", this::storeCategory);
		s.on("mobileStore!goodsSearch.do", r -> storeGoods(r, ""));
		s.on("mobileStore!hotGoods.do", r -> storeGoods(r, "hot"));
		s.on("mobileStore!newGoods.do", r -> storeGoods(r, "new"));

		s.on("mobileGroupBuy!itemGroupList.do", this::itemGroupList);
		s.on("mobileGroupBuy!topicGroupList.do", r -> page(r, reply("groupbuyArray", new JsonArray()), "topicGroupArray",
				topics(r.s("keyword"))));
		s.on("mobileGroupBuy!topicGroupDetail.do", this::topicGroupDetail);
		s.on("mobileSeckill!advList.do", r -> reply("advArray", advs("seckillAds"), "advPermanentArray", new JsonArray(),
				"version", "1"));
		s.on("mobileSeckill!detail.do", this::seckillDetail);
		s.on("mobileFightGroup!groupRecommend.do", this::spellRecommend);
		s.on("mobileShareTheme!shareThemeDetail.do", this::shareThemeDetail);
		s.on("mobileShareTheme!commentList.do", this::shareThemeComments);

		s.on("mobileArticle!article.do", this::article);
		s.on("mobileArticle!hotKeyword.do", this::hotKeyword);
		s.on("mobileUtil!appVersionList.do", r -> reply("versionArray", arr(shop.data, "versions").deepCopy()));
		s.on("mobileUtil!regionList.do", r -> reply("provinceArray", arr(shop.data, "regions").deepCopy()));
	}

	/** A reply made of a seeded object's keys. */
	private JsonObject copyOf(String key) {
		JsonObject r = shop.data.getAsJsonObject(key).deepCopy();
		copy(ok(), r, "code", "message", "errorCode");
		return r;
	}

	/** Ads with the image and target under every key the screens read them by. */
	private JsonArray advs(String key) {
		return advs(arr(shop.data, key));
	}

	private static JsonArray advs(JsonArray seeded) {
		JsonArray a = new JsonArray();
		for (JsonObject ad : list(seeded)) {
			JsonObject o = ad.deepCopy();
			for (String k : new String[] { "image", "advImg", "imageUrl", "advImgUrl" })
				o.addProperty(k, s(ad, "img"));
			a.add(o);
		}
		return a;
	}

	private JsonObject countryRecommend(Req r) {
		JsonArray a = new JsonArray();
		for (JsonElement id : arr(shop.data, "recommendCountries"))
			a.add(shop.country(id.getAsString()).deepCopy());
		return reply("countryArray", a);
	}

	private JsonObject countryMuseum(Req r) {
		JsonArray countries = new JsonArray();
		for (JsonObject c : shop.list("continents"))
			countries.addAll(arr(c, "countryArray").deepCopy());
		JsonObject ok = ok();
		ok.add("countryArray", countries);
		ok.add("advArray", advs("countryAds"));
		return ok;
	}

	private JsonObject octopus(Req r) {
		JsonObject o = shop.data.getAsJsonObject("octopus");
		return reply("startTime", shop.started - 3600 * 1000L, "endTime", shop.started + n(o, "hours") * 3600 * 1000L,
				"nowTime", System.currentTimeMillis(), "disabled", n(o, "disabled"));
	}

	// ---- goods lists ----

	private List<JsonObject> tiles(Predicate<JsonObject> which, Comparator<JsonObject> order, JsonObject user) {
		List<JsonObject> goods = new ArrayList<>();
		for (JsonObject g : shop.list("goods"))
			if (which.test(g))
				goods.add(g);
		if (order != null)
			goods.sort(order);
		List<JsonObject> tiles = new ArrayList<>();
		for (JsonObject g : goods)
			tiles.add(shop.tile(g, user));
		return tiles;
	}

	/** The order of a SortType code; null keeps the seed order. */
	private static Comparator<JsonObject> sort(String code) {
		Comparator<JsonObject> price = Comparator.comparingDouble(g -> d(g, "price"));
		Comparator<JsonObject> sold = Comparator.comparingInt(g -> n(g, "buyCount"));
		Comparator<JsonObject> comments = Comparator.comparingInt(g -> arr(g, "comments").size());
		if (code.equals(Constant.SortType.PRICEASC.getCode()))
			return price;
		if (code.equals(Constant.SortType.PRICEDESC.getCode()))
			return price.reversed();
		if (code.equals(Constant.SortType.BUYCOUNTASC.getCode()))
			return sold;
		if (code.equals(Constant.SortType.BUYCOUNTDESC.getCode()))
			return sold.reversed();
		if (code.equals(Constant.SortType.COMMENTASC.getCode()))
			return comments;
		if (code.equals(Constant.SortType.COMMENTDESC.getCode()))
			return comments.reversed();
		return null;
	}

	private static boolean has(JsonObject g, String tag) {
		for (JsonElement t : arr(g, "tags"))
			if (t.getAsString().equals(tag))
				return true;
		return false;
	}

	private static boolean matches(JsonObject g, String keyword) {
		return keyword.isEmpty() || s(g, "name").contains(keyword) || s(g, "brand").contains(keyword)
				|| s(g, "salesPoint").contains(keyword);
	}

	/** The category itself and (listChildren) its sub-categories. */
	private List<String> catIds(String catId) {
		List<String> ids = new ArrayList<>();
		ids.add(catId);
		for (JsonObject c : shop.list("categories"))
			if (s(c, "catId").equals(catId))
				for (JsonObject sub : list(arr(c, "cat1Array")))
					ids.add(s(sub, "catId"));
		return ids;
	}

	private JsonObject catList(Req r) {
		JsonArray cats = arr(shop.data, "categories").deepCopy();
		for (JsonObject c : list(cats)) {
			c.addProperty("hasChildren", arr(c, "cat1Array").size() > 0);
			for (JsonObject sub : list(arr(c, "cat1Array"))) {
				sub.addProperty("hasChildren", false);
				sub.add("cat2Array", new JsonArray());
			}
		}
		return reply("catArray", cats);
	}

	private JsonObject search(Req r) {
		List<String> cats = r.s("catId").isEmpty() ? null : catIds(r.s("catId"));
		String region = r.s("regionId");
		String[] price = r.s("price").split("-");
		Predicate<JsonObject> which = g -> matches(g, r.s("keyword"))
				&& (cats == null || cats.contains(s(g, "catId")))
				&& (region.isEmpty() || region.equals("0") || s(g, "regionId").equals(region))
				&& (r.s("brandId").isEmpty() || s(g, "brandId").equals(r.s("brandId")))
				&& (price.length < 2 || d(g, "price") >= Double.parseDouble(price[0]) && d(g, "price") <= Double.parseDouble(price[1]));
		List<JsonObject> found = tiles(which, sort(r.s("sort")), r.user);
		JsonObject reply = page(r, found.isEmpty() ? Shop.ok("暂无商品数据") : ok(), "goodsArray", found);
		// filters of what was found: its categories, brands and the price bands
		JsonArray catValues = new JsonArray(), brands = new JsonArray();
		for (JsonObject g : shop.list("goods")) {
			if (!which.test(g))
				continue;
			for (JsonObject c : shop.list("categories"))
				for (JsonObject sub : list(arr(c, "cat1Array")))
					if (s(sub, "catId").equals(s(g, "catId")) && find(catValues, "catId", s(g, "catId")) == null)
						catValues.add(obj("catId", s(g, "catId"), "name", s(sub, "catName")));
			if (find(brands, "brandId", s(g, "brandId")) == null)
				brands.add(obj("brandId", s(g, "brandId"), "name", s(g, "brand")));
		}
		JsonArray screening = new JsonArray();
		screening.add(obj("attrKey", "分类", "attrValue", catValues));
		screening.add(obj("attrKey", "品牌", "attrValue", brands));
		for (JsonObject f : shop.list("screening"))
			screening.add(f.deepCopy());
		reply.add("screeningArray", screening);
		return reply;
	}

	private JsonObject listRecommend(Req r) {
		String tag = r.s("tagId").equals(Constant.HotType.NEW.getCode()) ? "new" : "hot";
		return page(r, ok(), "goodsArray", tiles(g -> has(g, tag), null, r.user));
	}

	// ---- goods detail ----

	private JsonObject detail(Req r) {
		JsonObject g = shop.goods(r.s("goodsId"));
		if (g == null)
			return Shop.fail("该商品已下架", "2025");
		JsonObject first = Shop.product(g, "");
		JsonObject store = shop.store(s(g, "storeId"));
		JsonObject depot = shop.depot(s(g, "depotId"));
		JsonObject d = shop.tile(g, r.user);
		copy(ok(), d, "code", "message", "errorCode");
		copy(g, d, "goodsIntro", "proArray", "specArray", "limitType", "logisticsTemplateId");
		double price = shop.price(g, first);
		d.addProperty("goodsStore", Shop.stock(g));
		d.addProperty("goodSpeStore", Shop.stock(g));
		d.add("productArray", shop.products(g));
		JsonArray gallery = new JsonArray();
		for (JsonElement img : arr(g, "gallery"))
			gallery.add(obj("big", img.getAsString(), "small", img.getAsString(), "thumbnail", img.getAsString()));
		d.add("galleryArray", gallery);
		int grades = 0;
		for (JsonObject c : list(arr(g, "comments")))
			grades += n(c, "grade");
		int comments = arr(g, "comments").size();
		d.addProperty("commentNum", String.valueOf(comments));
		d.addProperty("goodsScore", comments == 0 ? 5 : (float) grades / comments);
		d.addProperty("storeLogo", s(store, "logo"));
		d.addProperty("storeQQ", s(store, "qq"));
		d.addProperty("storeScore", d(store, "description"));
		d.addProperty("storeCommentTimes", String.valueOf(n(store, "commentTimes")));
		d.addProperty("depotName", s(depot, "depotName"));
		boolean taxed = s(depot, "depotType").equals(Constant.DepotType.PAYTAXE.getCode());
		d.addProperty("tariffRatio", taxed ? 0 : d(g, "tariffRatio"));
		d.addProperty("traiffPrice", money(shop.taxOf(g, price)));
		d.addProperty("freeTraiffPrice", d(depot, "taxExemption"));
		d.addProperty("limitBuyNum", 0);
		d.addProperty("buyNum", 0);
		d.addProperty("regionId", s(g, "regionId"));
		d.addProperty("url", "http://m.shop.example/productdetail/productdetail.html?goodsId=" + s(g, "goodsId"));
		d.addProperty("type", Constant.ActivityType.NORMAL.getCode());
		d.addProperty("nowTime", String.valueOf(System.currentTimeMillis()));
		d.add("itemGroupArray", new JsonArray());
		d.add("itemSeckillArray", new JsonArray());
		JsonObject b = shop.groupBuy(g), k = shop.seckill(g);
		if (b != null) {
			d.addProperty("type", Constant.ActivityType.GROUP.getCode());
			d.addProperty("groupBuyId", s(b, "groupBuyId"));
			d.addProperty("startTime", s(b, "startTime"));
			d.addProperty("endTime", s(b, "endTime"));
			d.addProperty("isRemindActivity", shop.isFavorite(r.user, "group", s(b, "groupBuyId")));
			JsonArray others = new JsonArray();
			for (JsonObject o : groupGoods(x -> !s(x, "goodsId").equals(s(g, "goodsId")), r.user))
				others.add(obj("goodsId", s(o, "goodsId"), "name", s(o, "name"), "groupbuyPrice", s(o, "groupBuyPrice"),
						"groupbuyMktprice", d(o, "mktPrice"), "groupbuyImg", s(o, "image"), "discount", d(o, "discount"),
						"locationImg", s(o, "locationImg"), "locationName", s(o, "locationName")));
			d.add("itemGroupArray", others);
		} else if (k != null) {
			long[] session = Shop.session(Shop.currentPoint());
			d.addProperty("type", Constant.ActivityType.SECONDKILL.getCode());
			d.addProperty("nowTime", String.valueOf(Shop.seckillNow()));
			d.addProperty("seckillId", s(k, "seckillId"));
			d.addProperty("startTime", String.valueOf(session[0]));
			d.addProperty("endTime", String.valueOf(session[1]));
			d.addProperty("isRemindActivity", shop.isFavorite(r.user, "seckill", s(k, "seckillId")));
			JsonArray others = new JsonArray();
			for (JsonObject o : seckillGoods(Shop.currentPoint(), r.user))
				if (!s(o, "goodsId").equals(s(g, "goodsId")))
					others.add(o);
			d.add("itemSeckillArray", others);
		}
		return d;
	}

	private JsonObject comments(Req r) {
		JsonObject g = shop.goods(r.s("goodsId"));
		List<JsonObject> all = g == null ? new ArrayList<>() : list(arr(g, "comments"));
		int good = 0, normal = 0, poor = 0;
		List<JsonObject> shown = new ArrayList<>();
		String type = r.s("type");
		for (int i = all.size() - 1; i >= 0; i--) {
			JsonObject c = all.get(i);
			int grade = n(c, "grade");
			String kind = grade >= 4 ? Constant.CommentType.GOOD.getCode()
					: grade == 3 ? Constant.CommentType.MEDIUM.getCode() : Constant.CommentType.BAD.getCode();
			good += grade >= 4 ? 1 : 0;
			normal += grade == 3 ? 1 : 0;
			poor += grade <= 2 ? 1 : 0;
			if (!type.isEmpty() && !type.equals(Constant.CommentType.ALL.getCode()) && !type.equals(kind))
				continue;
			JsonObject o = obj("commentUsername", s(c, "commentUsername"), "grade", n(c, "grade"), "content", s(c, "content"),
					"commentTime", s(c, "commentTime"), "face", s(c, "face"), "reply", s(c, "reply"));
			JsonArray photos = new JsonArray();
			for (JsonElement p : arr(c, "photos"))
				photos.add(obj("url", p.getAsString(), "big", p.getAsString(), "tiny", p.getAsString()));
			o.add("commentLogo", photos);
			JsonArray specs = new JsonArray();
			if (c.has("productId"))
				for (JsonObject a : list(Shop.addon(g, Shop.product(g, s(c, "productId")))))
					specs.add(obj("name", s(a, "specName"), "value", s(a, "specValue")));
			o.add("specArray", specs);
			shown.add(o);
		}
		JsonObject reply = page(r, ok(), "commentArray", shown);
		reply.addProperty("allNum", all.size());
		reply.addProperty("goodsNum", good);
		reply.addProperty("normalNum", normal);
		reply.addProperty("poorNum", poor);
		return reply;
	}

	private JsonObject logisticsPrice(Req r) {
		JsonObject g = shop.goods(r.s("goodsId"));
		if (g == null)
			return Shop.fail("该商品已下架", "2025");
		JsonObject line = obj("goodsId", s(g, "goodsId"), "productId", r.s("productId"), "num", Math.max(1, r.i("num", 1)));
		JsonObject depot = shop.depot(s(g, "depotId"));
		JsonObject totals = shop.totals(depot, List.of(line), null);
		JsonArray a = new JsonArray();
		a.add(obj("logisticsName", "快递", "logisticsPrice", d(totals, "shippingPrice")));
		return reply("logisticsArray", a);
	}

	private JsonObject logisticsTemplate(Req r) {
		JsonArray a = new JsonArray();
		for (JsonObject depot : shop.list("depots"))
			if (s(depot, "depotId").equals(r.s("logisticsTemplateId")) || s(depot, "storeId").equals(r.s("storeId"))
					&& r.s("logisticsTemplateId").isEmpty()) {
				JsonObject f = depot.getAsJsonObject("freight").deepCopy();
				f.addProperty("dlyTypeName", "快递");
				a.add(f);
			}
		return reply("valuationType", 1, "dlyTypeArray", a);
	}

	private JsonObject traiffPrice(Req r) {
		for (JsonObject g : shop.list("goods"))
			for (JsonObject p : list(arr(g, "productArray")))
				if (s(p, "productId").equals(r.s("productId"))) {
					double amount = shop.price(g, p) * Math.max(1, r.i("num", 1));
					double tax = shop.taxOf(g, amount);
					return reply("traiffRatio", tax == 0 ? 0 : d(g, "tariffRatio"), "traiffPrice", money(tax),
							"depotType", n(shop.depot(s(g, "depotId")), "depotType"));
				}
		return Shop.fail("该商品已下架");
	}

	// ---- stores ----

	private List<JsonObject> featureStores(String keyword) {
		List<JsonObject> a = new ArrayList<>();
		for (JsonObject st : shop.list("stores"))
			if (st.get("featured").getAsBoolean() && s(st, "storeName").contains(keyword))
				a.add(obj("storeId", s(st, "storeId"), "image", s(st, "shopSign")));
		return a;
	}

	private JsonObject storeSearch(Req r) {
		List<JsonObject> found = new ArrayList<>();
		for (JsonObject st : shop.list("stores"))
			if (s(st, "storeName").contains(r.s("keyword")) || s(st, "intro").contains(r.s("keyword"))) {
				JsonObject o = obj("storeId", s(st, "storeId"), "storeName", s(st, "storeName"), "storeLogo", s(st, "logo"),
						"storeBanner", s(st, "shopSign"), "storeIntro", s(st, "intro"), "shopScore", d(st, "description"),
						"favoriteNum", String.valueOf(n(st, "favoriteNum")),
						"isFavorite", shop.favorite(r.user, "store", s(st, "storeId")) == null ? 0 : 1);
				o.add("goodsArray", new JsonArray());
				for (JsonObject t : tiles(g -> s(g, "storeId").equals(s(st, "storeId")), null, r.user))
					if (arr(o, "goodsArray").size() < 3)
						arr(o, "goodsArray").add(t);
				found.add(o);
			}
		return page(r, ok(), "storeArray", found);
	}

	private JsonObject storeIndex(Req r) {
		JsonObject st = shop.store(r.s("storeId"));
		if (st == null)
			return Shop.fail("店铺不存在");
		String id = s(st, "storeId");
		JsonObject o = ok();
		copy(st, o, "storeId", "storeName", "logo", "shopSign", "qq");
		o.addProperty("favoriteNum", n(st, "favoriteNum"));
		o.addProperty("isFavorite", shop.isFavorite(r.user, "store", id));
		o.addProperty("allGoodsNum", String.valueOf(tiles(g -> s(g, "storeId").equals(id), null, null).size()));
		o.addProperty("newNum", String.valueOf(tiles(g -> s(g, "storeId").equals(id) && has(g, "new"), null, null).size()));
		o.addProperty("sellingNum", String.valueOf(tiles(g -> s(g, "storeId").equals(id) && has(g, "hot"), null, null).size()));
		JsonArray ads = new JsonArray();
		ads.add(obj("type", Constant.AdvType.STORE.getCode(), "advType", Constant.AdvType.STORE.getCode(), "valueId", id,
				"advValue", id, "img", s(st, "shopSign"), "url", ""));
		o.add("advArray", advs(ads));
		return o;
	}

	private JsonObject storeDetail(Req r) {
		JsonObject st = shop.store(r.s("storeId"));
		if (st == null)
			return Shop.fail("店铺不存在");
		JsonObject o = ok();
		copy(st, o, "storeId", "storeName", "logo", "createTime", "intro", "phone", "address", "epName", "service", "sped",
				"description");
		o.addProperty("favoriteNum", n(st, "favoriteNum"));
		o.addProperty("isFavorite", shop.isFavorite(r.user, "store", s(st, "storeId")));
		o.addProperty("qrcode", shop.host + "/img/qrcode.png");
		o.addProperty("url", "http://m.shop.example/store/storeindex.html?storeId=" + s(st, "storeId"));
		for (String k : new String[] { "service", "sped", "description" }) {
			double sum = 0;
			for (JsonObject other : shop.list("stores"))
				sum += d(other, k);
			double diff = (d(st, k) - sum / shop.list("stores").size()) / (sum / shop.list("stores").size()) * 100;
			o.addProperty(k + "Compare", (diff >= 0 ? "高于" : "低于") + String.format("%.2f%%", Math.abs(diff)));
		}
		return o;
	}

	private JsonObject storeCategory(Req r) {
		JsonObject st = shop.store(r.s("storeId"));
		JsonArray a = new JsonArray();
		if (st != null)
			for (JsonObject c : list(arr(st, "categories")))
				a.add(obj("scId", s(c, "scId"), "scName", s(c, "scName"), "childrenArray", arr(c, "childrenArray").deepCopy()));
		return reply("categoryArray", a);
	}

	/** Goods of a store category (or one of its children). */
	private boolean inStoreCategory(JsonObject st, String scId, JsonObject g) {
		for (JsonObject c : list(arr(st, "categories")))
			if (s(c, "scId").equals(scId) || find(arr(c, "childrenArray"), "scId", scId) != null)
				for (JsonElement id : arr(c, "goods"))
					if (id.getAsString().equals(s(g, "goodsId")))
						return true;
		return false;
	}

	private JsonObject storeGoods(Req r, String tag) {
		JsonObject st = shop.store(r.s("storeId"));
		Predicate<JsonObject> which = g -> st != null && s(g, "storeId").equals(s(st, "storeId"))
				&& (tag.isEmpty() || has(g, tag)) && matches(g, r.s("keyword"))
				&& (r.s("scId").isEmpty() || inStoreCategory(st, r.s("scId"), g));
		Comparator<JsonObject> order = sort(r.s("sort"));
		if (order == null && tag.equals("new"))
			order = Comparator.comparing((JsonObject g) -> s(g, "createTime")).reversed();
		List<JsonObject> tiles = tiles(which, order, r.user);
		for (JsonObject t : tiles)
			t.addProperty("time", s(shop.goods(s(t, "goodsId")), "createTime").substring(0, 10));
		return page(r, ok(), "goodsArray", tiles);
	}

	// ---- group buys, flash sales, spell groups, show posts ----

	/** Tiles of running group buys, at the group price. */
	List<JsonObject> groupGoods(Predicate<JsonObject> which, JsonObject user) {
		List<JsonObject> tiles = new ArrayList<>();
		for (JsonObject b : shop.list("groupBuys")) {
			JsonObject g = shop.goods(s(b, "goodsId"));
			if (shop.groupBuy(g) != b || !which.test(g))
				continue;
			JsonObject t = shop.tile(g, user);
			t.addProperty("groupBuyId", s(b, "groupBuyId"));
			t.addProperty("groupBuyName", s(b, "name"));
			t.addProperty("groupBuyPrice", s(b, "price"));
			t.addProperty("groupBuyImg", s(g, "image"));
			t.addProperty("activityId", s(b, "activityId"));
			t.addProperty("startTime", Shop.l(b, "startTime"));
			t.addProperty("endTime", Shop.l(b, "endTime"));
			t.addProperty("currentTime", System.currentTimeMillis());
			t.addProperty("isFavorite", shop.isFavorite(user, "group", s(b, "groupBuyId")));
			tiles.add(t);
		}
		return tiles;
	}

	private JsonObject itemGroupList(Req r) {
		List<String> cats = r.s("catId").isEmpty() ? null : catIds(r.s("catId"));
		return page(r, ok(), "goodsArray",
				groupGoods(g -> matches(g, r.s("keyword")) && (cats == null || cats.contains(s(g, "catId"))), r.user));
	}

	private List<JsonObject> topics(String keyword) {
		List<JsonObject> a = new ArrayList<>();
		for (JsonObject t : shop.list("topicGroups"))
			if (s(t, "activityName").contains(keyword) || s(t, "activityTitle").contains(keyword))
				a.add(obj("activityId", s(t, "activityId"), "activityName", s(t, "activityName"),
						"activityTitle", s(t, "activityTitle"), "logo", s(t, "logoImg"), "logoImg", s(t, "logoImg"),
						"logoVer2", s(t, "logoImg")));
		return a;
	}

	private JsonObject topicGroupDetail(Req r) {
		JsonObject t = find(arr(shop.data, "topicGroups"), "activityId", r.s("activityId"));
		if (t == null)
			return Shop.fail("活动已结束");
		JsonObject reply = page(r, ok(), "goodsArray", groupGoods(g -> true, r.user).stream()
				.filter(x -> s(x, "activityId").equals(s(t, "activityId"))).toList());
		reply.addProperty("activityTitle", s(t, "activityTitle"));
		reply.addProperty("startTime", String.valueOf(shop.started - Shop.DAY));
		reply.addProperty("endTime", String.valueOf(shop.started + 7 * Shop.DAY));
		reply.addProperty("nowTime", String.valueOf(System.currentTimeMillis()));
		JsonArray coupons = new JsonArray();
		for (JsonElement id : arr(t, "couponIds"))
			coupons.add(shop.couponJson(shop.coupon(id.getAsString())));
		reply.add("advArray", advs(arr(t, "advArray")));
		reply.add("couponsArray", coupons);
		reply.add("topicGroupArray", new JsonArray());
		for (JsonObject o : topics(""))
			arr(reply, "topicGroupArray").add(o);
		return reply;
	}

	/** Flash-sale tiles of a session. */
	List<JsonObject> seckillGoods(String timePoint, JsonObject user) {
		long[] session = Shop.session(timePoint);
		List<JsonObject> tiles = new ArrayList<>();
		for (JsonObject k : shop.list("seckills")) {
			JsonObject g = shop.goods(s(k, "goodsId"));
			JsonObject t = shop.tile(g, user);
			t.addProperty("seckillId", s(k, "seckillId"));
			t.addProperty("seckillName", s(k, "name"));
			t.addProperty("seckillPrice", d(k, "price"));
			t.addProperty("seckillMktprice", d(Shop.product(g, ""), "mktPrice"));
			t.addProperty("seckillImg", s(g, "image"));
			t.addProperty("price", d(k, "price"));
			t.addProperty("discount", Shop.discount(d(k, "price"), d(Shop.product(g, ""), "mktPrice")));
			t.addProperty("validNum", Shop.stock(g));
			t.addProperty("startTime", session[0]);
			t.addProperty("beginTime", session[0]);
			t.addProperty("endTime", session[1]);
			t.addProperty("currentTime", Shop.seckillNow());
			t.addProperty("isFavorite", shop.isFavorite(user, "seckill", s(k, "seckillId")));
			tiles.add(t);
		}
		return tiles;
	}

	private JsonObject seckillRecommend(Req r) {
		JsonObject reply = reply("currentTime", Shop.seckillNow());
		JsonArray a = new JsonArray();
		for (JsonObject t : seckillGoods(Shop.currentPoint(), r.user))
			a.add(t);
		reply.add("goodsArray", a);
		return reply;
	}

	private JsonObject seckillDetail(Req r) {
		String point = r.s("timePoint").isEmpty() || r.s("timePoint").equals(Constant.SecondKillPoint.NOW.getCode())
				? Shop.currentPoint() : r.s("timePoint");
		long[] session = Shop.session(point);
		JsonObject reply = page(r, ok(), "goodsArray", seckillGoods(point, r.user));
		reply.addProperty("timePoint", point);
		reply.addProperty("activityName", "限时秒杀 " + point + ":00场");
		reply.addProperty("startTime", session[0]);
		reply.addProperty("endTime", session[1]);
		reply.addProperty("currentTime", Shop.seckillNow());
		return reply;
	}

	private JsonObject spellRecommend(Req r) {
		List<JsonObject> tiles = new ArrayList<>();
		for (JsonObject sp : shop.list("spellGoods"))
			tiles.add(shop.spellTile(sp, r.user));
		return page(r, ok(), "goodsArray", tiles);
	}

	private JsonObject shareThemeDetail(Req r) {
		JsonObject t = find(arr(shop.data, "shareThemes"), "shareThemeId", r.s("shareThemeId"));
		if (t == null)
			return Shop.fail("该晒单不存在");
		JsonObject o = ok();
		copy(t, o, "shareThemeId", "nickname", "avatar", "content", "goodsId", "pushTime");
		o.addProperty("favoriteNum", n(t, "favoriteNum"));
		o.addProperty("commentNum", arr(t, "comments").size());
		o.addProperty("isFavorite", r.user != null && arr(t, "praisedBy").contains(r.user.get("userId")) ? "1" : "0");
		o.addProperty("url", "http://m.shop.example/show/showdetail.html?shareThemeId=" + s(t, "shareThemeId"));
		JsonArray images = new JsonArray();
		for (JsonElement img : arr(t, "images"))
			images.add(obj("small", img.getAsString(), "tiny", img.getAsString()));
		o.add("imageArray", images);
		return o;
	}

	private JsonObject shareThemeComments(Req r) {
		JsonObject t = find(arr(shop.data, "shareThemes"), "shareThemeId", r.s("shareThemeId"));
		List<JsonObject> comments = t == null ? new ArrayList<>() : list(arr(t, "comments"));
		return page(r, ok(), "commentArray", comments);
	}

	// ---- articles, keywords ----

	private JsonObject article(Req r) {
		for (JsonObject a : shop.list("articles"))
			if (r.s("dataid").isEmpty() ? s(a, "type").equals(r.s("type")) : s(a, "dataid").equals(r.s("dataid")))
				return reply("content", s(a, "content"));
		return Shop.fail("文章不存在");
	}

	private JsonObject hotKeyword(Req r) {
		JsonArray a = new JsonArray();
		for (JsonObject k : shop.list("hotKeywords"))
			if (s(k, "searchType").equals(r.s("searchType")) || r.s("searchType").isEmpty())
				for (JsonElement word : arr(k, "keywords"))
					a.add(obj("keyword", word.getAsString()));
		return reply("keywordArray", a);
	}
}
