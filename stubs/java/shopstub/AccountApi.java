/*
 * Answers the app's account and address requests from JSON records held by Shop: register maps
 * each action name to a handler, and handlers registered through member work on the account in
 * r.user. Every kind of login ends in shop.login. Registration runs in order: getAppValidate gives
 * a token for an unregistered phone, app_code sends the SMS only for that token and phone, and
 * register.do checks the code and grants 100 points. Third-party ids are kept as tokenType:token
 * in thirdTokens, and binding one to another account removes it from its former account. Adding
 * and deleting addresses make the first address default when shop.defaultAddress finds none.
 */
package shopstub;

import static shopstub.Shop.arr;
import static shopstub.Shop.fail;
import static shopstub.Shop.find;
import static shopstub.Shop.list;
import static shopstub.Shop.n;
import static shopstub.Shop.obj;
import static shopstub.Shop.ok;
import static shopstub.Shop.reply;
import static shopstub.Shop.s;

import java.util.HashMap;
import java.util.Map;

import cc.quatavel.haohaitao.define.Constant;

import com.cipher.util.CipherUtil;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

/** Accounts: logins, registration, passwords, phones, profile, avatar, device tokens, addresses. */
final class AccountApi {
	/** the key the app encrypts its "param" with (RegisterActivity) */
	private static final String APP_KEY = "YOUR_APP_KEY_16B";

	private final Shop shop;
	/** registration tokens of getAppValidate.do -> phone */
	private final Map<String, String> validations = new HashMap<>();

	AccountApi(Shop shop) {
		this.shop = shop;
	}

	void register(ShopServer s) {
		s.on("mobileMember!login.do", this::login);
		s.on("mobileMember!smsCode.do", r -> shop.sendCode(r.s("phone"), "登录"));
		s.on("mobileMember!smsLogin.do", this::smsLogin);
		s.on("mobileMember!thirdLogin.do", this::thirdLogin);
		s.on("mobileMember!bindingCode.do", r -> shop.sendCode(r.s("phone"), "绑定手机"));
		s.on("mobileMember!associatedMobile.do", this::associatedMobile);
		s.on("mobileMember!perfectData.do", this::perfectData);
		s.on("mobileMember!relatedAccount.do", this::relatedAccount);
		s.on("mobileMember!getAppValidate.do", this::appValidate);
		s.on("mobileMember!app_code.do", this::appCode);
		s.on("mobileMember!register.do", this::registerUser);
		s.on("mobileMember!forget_code.do", r -> shop.userByName(r.s("phone")) == null ? fail("该手机号未注册")
				: shop.sendCode(r.s("phone"), "找回密码"));
		s.on("mobileMember!forgot_password.do", this::forgotPassword);
		s.member("mobileMember!setPassword.do", this::setPassword);
		s.member("mobileMember!change_password.do", this::changePassword);
		s.member("mobileMember!boundPhoneCode.do", r -> used(r.s("phone"), r.user) ? fail("该手机号已被绑定")
				: shop.sendCode(r.s("phone"), "更换手机"));
		s.member("mobileMember!changeBoundPhone.do", this::changeBoundPhone);
		s.member("mobileMember!edit.do", this::edit);
		s.on("mobileUpload!upload.do", this::upload);
		s.on("mobileUserDeviceTokens!addOrUpdateTokens.do", this::deviceToken);

		s.member("mobileMember!addressList.do", r -> addresses(r.user));
		s.member("mobileMember!addAddress.do", this::addAddress);
		s.member("mobileMember!editSaveAddress.do", this::editAddress);
		s.member("mobileMember!delAddress.do", this::deleteAddress);
		s.member("mobileUtil!validIdCard.do", this::validIdCard);
	}

	private static boolean passwordOk(JsonObject u, String md5) {
		return !s(u, "password").isEmpty() && s(u, "password").equalsIgnoreCase(md5);
	}

	/** The phone belongs to another account. */
	private boolean used(String phone, JsonObject self) {
		JsonObject u = shop.userByName(phone);
		return u != null && u != self;
	}

	private JsonObject login(Req r) {
		JsonObject u = shop.userByName(r.s("username"));
		if (u == null || !passwordOk(u, r.s("password")))
			return fail("用户名或密码错误", "1002");
		return shop.login(u, "登录成功");
	}

	/** SMS login; a phone without an account gets one (without a password). */
	private JsonObject smsLogin(Req r) {
		if (!shop.checkCode(r, r.s("phone")))
			return fail("验证码错误", "1002");
		JsonObject u = shop.userByName(r.s("phone"));
		boolean known = u != null;
		if (!known)
			u = shop.newUser(r.s("phone"), "");
		JsonObject reply = shop.login(u, "登录成功");
		reply.addProperty("isAlreadyRegisted", known ? "1" : "0");
		return reply;
	}

	private JsonObject thirdUser(Req r) {
		String key = r.s("tokenType") + ":" + r.s("token");
		for (JsonObject u : shop.list("users"))
			if (arr(u, "thirdTokens").contains(new JsonPrimitive(key)))
				return u;
		return null;
	}

	private void link(JsonObject u, Req r) {
		arr(u, "thirdTokens").add(r.s("tokenType") + ":" + r.s("token"));
		u.addProperty("third", true);
	}

	/** Login by a QQ / Weibo / WeChat id; the first time makes an account bound to it. */
	private JsonObject thirdLogin(Req r) {
		if (r.s("token").isEmpty())
			return fail("授权失败");
		JsonObject u = thirdUser(r);
		if (u == null) {
			u = shop.newUser("", "");
			link(u, r);
		}
		return shop.login(u, "登录成功");
	}

	/** Binds the third-party id to the phone's account (made when the phone has none). */
	private JsonObject associatedMobile(Req r) {
		if (!shop.checkCode(r, r.s("phone")))
			return fail("验证码错误");
		JsonObject u = shop.userByName(r.s("phone"));
		if (u == null)
			u = shop.newUser(r.s("phone"), "");
		JsonObject old = thirdUser(r);
		if (old != null && old != u)
			arr(old, "thirdTokens").remove(new JsonPrimitive(r.s("tokenType") + ":" + r.s("token")));
		if (old != u)
			link(u, r);
		return shop.login(u, "绑定成功");
	}

	/** Gives the third-party account the phone. */
	private JsonObject perfectData(Req r) {
		if (!shop.checkCode(r, r.s("phone")))
			return fail("验证码错误");
		JsonObject u = thirdUser(r);
		if (u == null)
			return fail("请先登录");
		if (used(r.s("phone"), u))
			return fail("该手机号已被绑定");
		u.addProperty("phone", r.s("phone"));
		return shop.login(u, "绑定成功");
	}

	/** Binds the third-party id to an account given by name and password. */
	private JsonObject relatedAccount(Req r) {
		JsonObject u = shop.userByName(r.s("username"));
		if (u == null || !passwordOk(u, r.s("password")))
			return fail("用户名或密码错误");
		JsonObject old = thirdUser(r);
		if (old != u) {
			if (old != null)
				arr(old, "thirdTokens").remove(new JsonPrimitive(r.s("tokenType") + ":" + r.s("token")));
			link(u, r);
		}
		return shop.login(u, "关联成功");
	}

	/** The "param" the app encrypts with CipherUtil, as JSON. */
	private static JsonObject param(Req r) {
		try {
			return JsonParser.parseString(CipherUtil.decrypt(r.s("param"), APP_KEY, 0)).getAsJsonObject();
		} catch (Exception e) {
			return new JsonObject();
		}
	}

	/** Register step 1: a token for the phone, handed back as sessionId. */
	private JsonObject appValidate(Req r) {
		String phone = s(param(r), "phone");
		if (!phone.matches("1\\d{10}"))
			return fail("请输入正确手机号");
		if (shop.userByName(phone) != null)
			return fail("该手机号已注册");
		String token = shop.id() + Long.toHexString(System.nanoTime());
		validations.put(token, phone);
		return reply("sessionId", token);
	}

	/** Register step 2: the SMS code, for a phone with the token of step 1. */
	private JsonObject appCode(Req r) {
		JsonObject p = param(r);
		if (!s(p, "phone").equals(validations.get(s(p, "token"))))
			return fail("请求无效，请重新获取验证码");
		return shop.sendCode(s(p, "phone"), "注册");
	}

	private JsonObject registerUser(Req r) {
		if (shop.userByName(r.s("phone")) != null)
			return fail("该手机号已注册");
		if (!shop.checkCode(r, r.s("phone")))
			return fail("验证码错误");
		if (r.s("password").isEmpty())
			return fail("请输入密码");
		JsonObject u = shop.newUser(r.s("phone"), r.s("password"));
		shop.addPoints(u, 100, "注册赠送");
		return shop.login(u, "注册成功");
	}

	private JsonObject forgotPassword(Req r) {
		JsonObject u = shop.userByName(r.s("phone"));
		if (u == null)
			return fail("该手机号未注册");
		if (!shop.checkCode(r, r.s("phone")))
			return fail("验证码错误");
		u.addProperty("password", r.s("password"));
		u.addProperty("type", "1");
		return shop.login(u, "密码重置成功");
	}

	private JsonObject setPassword(Req r) {
		if (r.s("password").isEmpty())
			return fail("请输入密码");
		r.user.addProperty("password", r.s("password"));
		r.user.addProperty("type", "1");
		return ok("设置成功");
	}

	private JsonObject changePassword(Req r) {
		if (!passwordOk(r.user, r.s("oldPassword")))
			return fail("原密码错误");
		r.user.addProperty("password", r.s("newPassword"));
		return ok("修改成功");
	}

	private JsonObject changeBoundPhone(Req r) {
		if (!passwordOk(r.user, r.s("password")))
			return fail("密码错误");
		if (used(r.s("newPhone"), r.user))
			return fail("该手机号已被绑定");
		if (!shop.checkCode(r, r.s("newPhone")))
			return fail("验证码错误");
		r.user.addProperty("phone", r.s("newPhone"));
		return ok("修改成功");
	}

	private JsonObject edit(Req r) {
		for (String[] k : new String[][] { { "nickName", "nickName" }, { "birthday", "birthday" }, { "sex", "sex" },
				{ "face", "avatar" } })
			if (r.p.containsKey(k[0]))
				r.user.addProperty(k[1], r.s(k[0]));
		return ok("修改成功");
	}

	/** Keeps the picture; its address is served by the stand-in. */
	private JsonObject upload(Req r) {
		if (r.file == null || r.file.length == 0)
			return fail("请选择图片");
		String name = "upload" + shop.id() + ".jpg";
		shop.uploads.put(name, r.file);
		String url = shop.host + "/img/" + name;
		return reply("url", url, "big", url, "tiny", url);
	}

	private JsonObject deviceToken(Req r) {
		JsonObject record = find(shop.deviceTokens, "device_tokens", r.s("device_tokens"));
		if (record == null) {
			record = new JsonObject();
			shop.deviceTokens.add(record);
		}
		for (Map.Entry<String, String> p : r.p.entrySet())
			if (!p.getKey().equals("token"))
				record.addProperty(p.getKey(), p.getValue());
		return ok();
	}

	// ---- addresses ----

	private JsonObject addresses(JsonObject u) {
		JsonArray sorted = new JsonArray();
		for (JsonObject a : list(arr(u, "addresses")))
			if (n(a, "isDefault") == 1)
				sorted.add(a.deepCopy());
		for (JsonObject a : list(arr(u, "addresses")))
			if (n(a, "isDefault") != 1)
				sorted.add(a.deepCopy());
		return reply("addressArray", sorted);
	}

	/** An 18-digit resident ID with its check digit. */
	static boolean idCard(String id) {
		if (!id.matches("\\d{17}[\\dXx]"))
			return false;
		int[] w = { 7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2 };
		int sum = 0;
		for (int i = 0; i < 17; i++)
			sum += (id.charAt(i) - '0') * w[i];
		return "10X98765432".charAt(sum % 11) == Character.toUpperCase(id.charAt(17));
	}

	/** Fills an address from the form; an ID number that can't be the consignee's is refused (4002). */
	private JsonObject fill(JsonObject a, Req r) {
		if (r.s("name").isEmpty() || r.s("mobile").isEmpty() || r.s("address").isEmpty())
			return fail("请填写完整的收货信息");
		if (!r.s("cardId").isEmpty() && !idCard(r.s("cardId")))
			return fail("收货人姓名与身份证号码不符", "4002");
		for (String k : new String[] { "name", "mobile", "tel", "address", "provinceName", "provinceCode", "cityName",
				"cityCode", "regionName", "zipCode" })
			if (r.p.containsKey(k))
				a.addProperty(k, r.s(k));
		for (String k : new String[] { "provinceId", "cityId", "regionId" })
			a.addProperty(k, r.i(k, 0));
		if (!r.s("cardId").equals(s(a, "cardId")))
			a.addProperty("cardIsValid", r.s("cardId").isEmpty() ? 0 : 1);
		a.addProperty("cardId", r.s("cardId").toUpperCase());
		return null;
	}

	private void makeDefault(JsonObject u, JsonObject a, Req r) {
		JsonArray all = arr(u, "addresses");
		if (r.s("isDefault").equals(Constant.AddressDefalut.YES.getCode()) || all.size() == 1)
			for (JsonObject other : list(all))
				other.addProperty("isDefault", other == a ? 1 : 0);
		else if (!r.s("isDefault").isEmpty())
			a.addProperty("isDefault", 0);
		if (shop.defaultAddress(u) == null)
			all.get(0).getAsJsonObject().addProperty("isDefault", 1);
	}

	private JsonObject addAddress(Req r) {
		JsonObject a = obj("addressId", shop.id(), "tel", "", "cardId", "", "cardIsValid", 0, "isDefault", 0);
		JsonObject error = fill(a, r);
		if (error != null)
			return error;
		arr(r.user, "addresses").add(a);
		makeDefault(r.user, a, r);
		return reply("addressId", s(a, "addressId"), "message", "保存成功");
	}

	private JsonObject editAddress(Req r) {
		JsonObject a = find(arr(r.user, "addresses"), "addressId", r.s("addressId"));
		if (a == null)
			return fail("地址不存在");
		JsonObject edited = a.deepCopy();
		JsonObject error = fill(edited, r);
		if (error != null)
			return error;
		for (Map.Entry<String, JsonElement> e : edited.entrySet())
			a.add(e.getKey(), e.getValue());
		makeDefault(r.user, a, r);
		JsonObject reply = addresses(r.user);
		reply.addProperty("message", "保存成功");
		return reply;
	}

	private JsonObject deleteAddress(Req r) {
		JsonArray all = arr(r.user, "addresses");
		JsonObject a = find(all, "addressId", r.s("addressId"));
		if (a == null)
			return fail("地址不存在");
		Shop.remove(all, a);
		if (all.size() > 0 && shop.defaultAddress(r.user) == null)
			all.get(0).getAsJsonObject().addProperty("isDefault", 1);
		return ok("删除地址成功");
	}

	/** The consignee's ID number is checked and kept on the address. */
	private JsonObject validIdCard(Req r) {
		JsonObject a = find(arr(r.user, "addresses"), "addressId", r.s("addressId"));
		if (a == null)
			return fail("地址不存在");
		if (!idCard(r.s("cardNo")) || !r.s("name").equals(s(a, "name")))
			return fail("收货人姓名与身份证号码不符", "4002");
		a.addProperty("cardId", r.s("cardNo").toUpperCase());
		a.addProperty("cardIsValid", 1);
		return ok("身份证验证成功");
	}
}
