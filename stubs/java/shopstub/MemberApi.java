package shopstub;

import static shopstub.Shop.arr;
import static shopstub.Shop.fail;
import static shopstub.Shop.find;
import static shopstub.Shop.ids;
import static shopstub.Shop.list;
import static shopstub.Shop.n;
import static shopstub.Shop.obj;
import static shopstub.Shop.ok;
import static shopstub.Shop.page;
import static shopstub.Shop.reply;
import static shopstub.Shop.s;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import cc.quatavel.haohaitao.define.Constant;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * A member's own things: favourites, coupons, messages, points and level, purchase questions,
 * feedback, spell groups, praise and comments on show posts, and the lucky draw.
 */
final class MemberApi {
	private final Shop shop;
	private final CatalogApi catalog;

	MemberApi(Shop shop, CatalogApi catalog) {
		this.shop = shop;
		this.catalog = catalog;
	}

	void register(ShopServer s) {
		s.member("mobileGoods!favoriteGoods.do", this::favoriteGoods);
		s.member("mobileGoods!cancelFavorite.do", r -> unfollow(r, "goods", r.s("goodsId")));
		s.member("mobileStore!favoriteStore.do", this::favoriteStore);
		s.member("mobileStore!cancelFavorite.do", this::cancelStore);
		s.member("mobileGroupBuy!favorite.do", r -> follow(r, "group", r.s("groupbuyId"),
				find(arr(shop.data, "groupBuys"), "groupBuyId", r.s("groupbuyId")), "设置提醒成功"));
		s.member("mobileGroupBuy!cancelFavorite.do", r -> unfollow(r, "group", r.s("groupbuyId")));
		s.member("mobileSeckill!favorite.do", r -> follow(r, "seckill", r.s("seckillId"),
				find(arr(shop.data, "seckills"), "seckillId", r.s("seckillId")), "设置提醒成功"));
		s.member("mobileSeckill!cancelFavorite.do", r -> unfollow(r, "seckill", r.s("seckillId")));
		s.member("mobileMember!goodsFavorite.do", this::goodsFavorites);
		s.member("mobileMember!storeFavorite.do", this::storeFavorites);
		s.member("mobileMember!activityFavorite.do", this::activityFavorites);
		s.member("mobileMember!deleteFavorite.do", this::deleteFavorites);

		s.member("mobileMember!myCoupons.do", this::myCoupons);
		s.member("mobileMember!getCoupon.do", this::getCoupon);
		s.on("mobileMember!couponList.do", this::couponList);
		s.on("mobileMember!couponDetail.do", this::couponDetail);

		s.member("mobileMember!messageList.do", this::messages);
		s.member("mobileMember!deleteMessage.do", r -> deleteAll(arr(r.user, "messages"), "id", r.s("messageIds"), "删除成功"));
		s.member("mobileMember!pointHistory.do", this::points);
		s.member("mobileMember!deletePoint.do", r -> deleteAll(arr(r.user, "points"), "pointId", r.s("pointId"), "删除成功"));
		s.member("mobileMember!deletePointAll.do", r -> {
			r.user.add("points", new JsonArray());
			return ok("清空成功");
		});
		s.member("mobileMember!myMemberLv.do", this::level);
		s.member("mobileMember!buyConsult.do", this::ask);
		s.member("mobileMember!consultList.do", this::consults);
		s.on("mobileMember!feeback.do", this::feedback);

		s.member("mobileFightGroup!myFightGroup.do", this::mySpellGroups);
		s.member("mobileShareTheme!addFavorite.do", r -> praise(r, true));
		s.member("mobileShareTheme!cancelFavorite.do", r -> praise(r, false));
		s.member("mobileShareTheme!comment.do", this::commentTheme);
		s.member("mobileGame!luckOctopusHaunt.do", this::draw);
	}

	// ---- favourites ----

	private JsonObject follow(Req r, String kind, String valueId, JsonObject target, String message) {
		if (target == null)
			return fail("关注失败，该内容不存在");
		if (shop.favorite(r.user, kind, valueId) == null)
			arr(r.user, "favorites").add(obj("favoriteId", shop.id(), "kind", kind, "valueId", valueId, "time", Shop.now()));
		return ok(message);
	}

	private JsonObject unfollow(Req r, String kind, String valueId) {
		JsonObject f = shop.favorite(r.user, kind, valueId);
		if (f == null)
			return fail("您还没有关注");
		Shop.remove(arr(r.user, "favorites"), f);
		return ok("已取消");
	}

	private JsonObject favoriteGoods(Req r) {
		JsonObject g = shop.goods(r.s("goodsId"));
		JsonObject reply = follow(r, "goods", r.s("goodsId"), g, "关注成功");
		if (g != null) {
			reply.addProperty("goodsId", s(g, "goodsId"));
			reply.addProperty("goodsName", s(g, "name"));
			reply.addProperty("storeName", s(shop.store(s(g, "storeId")), "storeName"));
		}
		return reply;
	}

	private JsonObject favoriteStore(Req r) {
		JsonObject st = shop.store(r.s("storeId"));
		boolean had = shop.favorite(r.user, "store", r.s("storeId")) != null;
		JsonObject reply = follow(r, "store", r.s("storeId"), st, "关注成功");
		if (st != null && !had)
			st.addProperty("favoriteNum", n(st, "favoriteNum") + 1);
		if (st != null)
			reply.addProperty("storeName", s(st, "storeName"));
		return reply;
	}

	private JsonObject cancelStore(Req r) {
		JsonObject reply = unfollow(r, "store", r.s("storeId"));
		JsonObject st = shop.store(r.s("storeId"));
		if (s(reply, "code").equals("1") && st != null)
			st.addProperty("favoriteNum", Math.max(0, n(st, "favoriteNum") - 1));
		return reply;
	}

	/** The user's favourites of a kind, newest first. */
	private List<JsonObject> favorites(JsonObject u, String kind) {
		List<JsonObject> found = new ArrayList<>();
		for (JsonObject f : list(arr(u, "favorites")))
			if (s(f, "kind").equals(kind))
				found.add(f);
		Collections.reverse(found);
		return found;
	}

	private JsonObject goodsFavorites(Req r) {
		List<JsonObject> tiles = new ArrayList<>();
		for (JsonObject f : favorites(r.user, "goods")) {
			JsonObject g = shop.goods(s(f, "valueId"));
			if (g == null)
				continue;
			JsonObject t = shop.tile(g, r.user);
			t.addProperty("favoriteId", s(f, "favoriteId"));
			tiles.add(t);
		}
		return page(r, ok(), "goodsArray", tiles);
	}

	private JsonObject storeFavorites(Req r) {
		List<JsonObject> stores = new ArrayList<>();
		for (JsonObject f : favorites(r.user, "store")) {
			JsonObject st = shop.store(s(f, "valueId"));
			if (st != null)
				stores.add(obj("favoriteId", s(f, "favoriteId"), "storeId", s(st, "storeId"), "name", s(st, "storeName"),
						"img", s(st, "logo"), "storeBanner", s(st, "shopSign"), "activityTitle", s(st, "intro")));
		}
		return page(r, ok(), "storeArray", stores);
	}

	/** Group buys and flash sales the user asked to be reminded of. */
	private JsonObject activityFavorites(Req r) {
		List<JsonObject> tiles = new ArrayList<>();
		List<JsonObject> groups = catalog.groupGoods(g -> true, r.user);
		List<JsonObject> kills = catalog.seckillGoods(Shop.currentPoint(), r.user);
		for (JsonObject f : list(arr(r.user, "favorites"))) {
			boolean group = s(f, "kind").equals("group");
			if (!group && !s(f, "kind").equals("seckill"))
				continue;
			for (JsonObject t : group ? groups : kills)
				if (s(t, group ? "groupBuyId" : "seckillId").equals(s(f, "valueId"))) {
					JsonObject o = t.deepCopy();
					o.addProperty("favoriteId", s(f, "favoriteId"));
					o.addProperty("favoriteType", group ? Constant.FavoriteType.GROUP.getCode() : Constant.FavoriteType.SECOND.getCode());
					o.addProperty("beginTime", Shop.l(t, "startTime"));
					tiles.add(0, o);
				}
		}
		return page(r, ok(), "goodsArray", tiles);
	}

	private JsonObject deleteFavorites(Req r) {
		List<String> ids = ids(r.s("favoriteIds"), "id");
		for (JsonObject f : list(arr(r.user, "favorites")))
			if (ids.contains(s(f, "favoriteId")) && s(f, "kind").equals("store") && shop.store(s(f, "valueId")) != null) {
				JsonObject st = shop.store(s(f, "valueId"));
				st.addProperty("favoriteNum", Math.max(0, n(st, "favoriteNum") - 1));
			}
		return deleteAll(arr(r.user, "favorites"), "favoriteId", r.s("favoriteIds"), "删除成功");
	}

	/** Removes the items whose key is in the list of ids ("1,2" or a JSON list). */
	private static JsonObject deleteAll(JsonArray from, String key, String idList, String message) {
		List<String> ids = ids(idList, "id");
		int removed = 0;
		for (JsonObject item : list(from))
			if (ids.contains(s(item, key)) && Shop.remove(from, item))
				removed++;
		return removed == 0 ? fail("请选择要删除的内容") : ok(message);
	}

	// ---- coupons ----

	/** couponType "0": the user's unused coupons; "1": free coupons the user can still claim. */
	private JsonObject myCoupons(Req r) {
		List<JsonObject> coupons = new ArrayList<>();
		if (r.s("couponType").equals(Constant.CouponsType.TORECEIVE.getCode())) {
			for (JsonObject c : shop.list("coupons"))
				if (!c.has("price") && !owns(r.user, s(c, "couponId")))
					coupons.add(shop.couponJson(c));
		} else {
			for (JsonObject owned : list(arr(r.user, "coupons")))
				if (!owned.get("used").getAsBoolean()) {
					JsonObject c = shop.couponJson(shop.coupon(s(owned, "couponId")));
					c.addProperty("couponSn", s(owned, "couponSn"));
					coupons.add(c);
				}
		}
		return page(r, ok(), "couponArray", coupons);
	}

	private static boolean owns(JsonObject u, String couponId) {
		return find(arr(u, "coupons"), "couponId", couponId) != null;
	}

	private JsonObject getCoupon(Req r) {
		JsonObject c = shop.coupon(r.s("couponId"));
		if (c == null || c.has("price"))
			return fail("该优惠券不存在");
		if (owns(r.user, s(c, "couponId")))
			return fail("您已领取过该优惠券");
		arr(r.user, "coupons").add(obj("couponId", s(c, "couponId"), "couponSn", shop.id(), "used", false));
		JsonArray a = new JsonArray();
		a.add(shop.couponJson(c));
		return page(r, ok("领取成功"), "couponArray", list(a));
	}

	private JsonObject couponList(Req r) {
		List<JsonObject> coupons = new ArrayList<>();
		for (String id : ids(r.s("couponIds"), "id"))
			if (shop.coupon(id) != null)
				coupons.add(shop.couponJson(shop.coupon(id)));
		return page(r, ok(), "couponArray", coupons);
	}

	/** A coupon sold as goods. */
	private JsonObject couponDetail(Req r) {
		JsonObject c = shop.coupon(r.s("couponId"));
		if (c == null || !c.has("price"))
			return fail("该优惠券已下架", "3053");
		JsonObject reply = shop.couponJson(c);
		Shop.copy(ok(), reply, "code", "message", "errorCode");
		Shop.copy(c, reply, "price", "remark", "limitBuy");
		reply.addProperty("couponPrice", Shop.d(c, "couponPrice"));
		reply.addProperty("couponThumbnail", s(c, "thumbnail"));
		reply.addProperty("buyCount", s(c, "sold"));
		reply.addProperty("store", n(c, "stock") - n(c, "sold"));
		return reply;
	}

	// ---- messages, points, level ----

	private JsonObject messages(Req r) {
		List<JsonObject> all = list(arr(r.user, "messages"));
		Collections.reverse(all);
		JsonObject reply = page(r, ok(), "messageArray", all);
		return reply;
	}

	private JsonObject points(Req r) {
		List<JsonObject> all = list(arr(r.user, "points"));
		Collections.reverse(all);
		JsonObject reply = page(r, ok(), "pointArray", all);
		reply.addProperty("sumPoint", s(r.user, "point"));
		return reply;
	}

	private JsonObject level(Req r) {
		JsonArray levels = new JsonArray();
		for (JsonObject lv : shop.list("levels"))
			levels.add(obj("name", s(lv, "name"), "point", n(lv, "point"), "img", s(lv, "img")));
		return reply("myPoint", n(r.user, "point"), "myLvName", s(shop.level(r.user), "name"), "lvArray", levels);
	}

	// ---- purchase questions, feedback ----

	private JsonObject ask(Req r) {
		if (r.s("content").isEmpty())
			return fail("请输入咨询内容");
		if (shop.goods(r.s("goodsId")) == null)
			return fail("该商品已下架");
		arr(r.user, "consults").add(obj("goodsId", r.s("goodsId"), "type", r.s("type"), "content", r.s("content"),
				"contactWay", r.s("contactWay"), "time", Shop.now(), "reply", ""));
		return ok("提交成功，客服会尽快回复您");
	}

	private JsonObject consults(Req r) {
		boolean replied = r.s("replyStatus").equals(Constant.PurchaseConsultingType.REPLYED.getCode());
		List<JsonObject> found = new ArrayList<>();
		for (JsonObject c : list(arr(r.user, "consults")))
			if (s(c, "reply").isEmpty() != replied)
				found.add(0, obj("name", s(shop.goods(s(c, "goodsId")), "name"), "content", s(c, "content"),
						"time", s(c, "time"), "reply", s(c, "reply")));
		return page(r, ok(), "consultArray", found);
	}

	private JsonObject feedback(Req r) {
		if (r.s("content").isEmpty())
			return fail("请输入您的意见");
		shop.feedback.add(obj("userId", s(r.user, "userId"), "type", r.s("type"), "content", r.s("content"),
				"contactWay", r.s("contactWay"), "picture", r.s("picture"), "time", Shop.now()));
		return ok("提交成功，感谢您的反馈");
	}

	// ---- spell groups, show posts, lucky draw ----

	private JsonObject mySpellGroups(Req r) {
		List<JsonObject> groups = new ArrayList<>();
		for (JsonObject sp : shop.list("spellGroups"))
			if (s(sp, "userId").equals(s(r.user, "userId")) && s(sp, "kind").equals(r.s("status"))) {
				JsonObject t = shop.spellTile(find(arr(shop.data, "spellGoods"), "goodsId", s(sp, "goodsId")), r.user);
				Shop.copy(sp, t, "groupId", "fightId", "status", "time", "orderId", "num");
				t.add("specArray", new JsonArray());
				groups.add(t);
			}
		return page(r, ok(), "groupArray", groups);
	}

	private JsonObject praise(Req r, boolean add) {
		JsonObject t = find(arr(shop.data, "shareThemes"), "shareThemeId", r.s("shareThemeId"));
		if (t == null)
			return fail("该晒单不存在");
		JsonArray by = arr(t, "praisedBy");
		boolean had = by.contains(r.user.get("userId"));
		if (add && !had) {
			by.add(r.user.get("userId"));
			t.addProperty("favoriteNum", n(t, "favoriteNum") + 1);
		} else if (!add && had) {
			by.remove(r.user.get("userId"));
			t.addProperty("favoriteNum", n(t, "favoriteNum") - 1);
		}
		return ok(add ? "点赞成功" : "已取消");
	}

	private JsonObject commentTheme(Req r) {
		JsonObject t = find(arr(shop.data, "shareThemes"), "shareThemeId", r.s("shareThemeId"));
		if (t == null)
			return fail("该晒单不存在");
		if (r.s("content").isEmpty())
			return fail("请输入评论内容");
		String target = "";
		for (JsonObject c : list(arr(t, "comments")))
			if (s(c, "userId").equals(r.s("targetUserId")))
				target = s(c, "nickname");
		arr(t, "comments").add(obj("shareThemeCommentId", shop.id(), "userId", s(r.user, "userId"),
				"nickname", s(r.user, "nickName"), "avatar", s(r.user, "avatar"), "content", r.s("content"),
				"pushTime", Shop.now(), "parentId", r.s("parentId"), "targetUserId", r.i("targetUserId", 0),
				"targetNickname", target));
		return ok("评论成功");
	}

	/** One draw a day: prizes go round the seeded list; a prize is a red envelope message. */
	private JsonObject draw(Req r) {
		JsonObject game = shop.data.getAsJsonObject("octopus");
		String today = Shop.now().substring(0, 10);
		if (n(game, "disabled") == 1)
			return fail("活动已结束", "1004");
		if (s(r.user, "drawDay").equals(today))
			return fail("今天的机会已用完", "1004");
		r.user.addProperty("drawDay", today);
		JsonArray prizes = arr(game, "prizes");
		int turn = n(r.user, "draws");
		r.user.addProperty("draws", turn + 1);
		int prize = prizes.get(turn % prizes.size()).getAsInt();
		String won = "恭喜您抽中" + prize + "元红包";
		if (prize > 0)
			arr(r.user, "messages").add(obj("id", shop.id(), "title", "抽奖中奖", "content", won, "createTime", Shop.now()));
		return reply("luck", prize > 0 ? 1 : 0, "price", prize, "disabled", 1, "luckMessage", prize > 0 ? won : "好可惜,被别人抽走了");
	}
}
