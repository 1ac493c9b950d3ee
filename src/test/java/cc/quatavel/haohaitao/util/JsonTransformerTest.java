/*
 * Turns JSON strings into UTF-8 bytes and runs them through JsonTransformer.transform with a
 * target class. It then checks the objects that come back: entities undone, absent keys left at
 * their defaults, prices formatted and nested arrays filled.
 */
package cc.quatavel.haohaitao.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cc.quatavel.haohaitao.define.AddressDictionary;
import cc.quatavel.haohaitao.define.GoodList;
import cc.quatavel.haohaitao.define.GoodsArray;

/** Replies in the shape the backend sends, parsed as AQuery hands them to the app's JsonTransformer. */
@RunWith(RobolectricTestRunner.class)
public class JsonTransformerTest {

	private static Object parse(String json, Class<?> type) {
		// Only the class and the bytes vary in these cases; the bytes are UTF-8 to match the
		// "utf-8" encoding argument.
		return new JsonTransformer().transform("u", type, "utf-8", json.getBytes(StandardCharsets.UTF_8), null);
	}

	@Test
	public void replyIsUnescapedBeforeGsonParsesIt() {
		// &nbsp; must become a plain space and &#39; an apostrophe, so the value equals the
		// literal markup.
		Map<?, ?> reply = (Map<?, ?>) parse("{\"message\":\"&lt;b&gt;ok&nbsp;it&#39;s&lt;/b&gt;\"}", Map.class);
		assertEquals("<b>ok it's</b>", reply.get("message"));
	}

	@Test
	public void pagedGoodsKeepDefaultsForMissingKeysAndFormatPrices() {
		GoodList list = (GoodList) parse("{\"code\":\"1\",\"page\":2,\"pageSize\":10,\"totalCount\":20,"
				+ "\"goodsArray\":[{\"goodsName\":\"奶粉\",\"price\":99.5,\"label\":[{\"name\":\"包邮\"}]}]}", GoodList.class);
		// 20 items, page 2 of size 10: 20 <= 2 * 10, so this reply is the last page.
		assertTrue("the last page", list.getTotalCount() <= list.getPage() * list.getPageSize());
		// The reply has no message key, yet the getter gives "" rather than null.
		assertEquals("", list.getMessage());
		GoodsArray goods = list.getGoodsArray()[0];
		assertEquals("包邮", goods.getLabel()[0].getName());
		assertEquals("0", goods.getDisable());
		// The number 99.5 is read back as the two-decimal string.
		assertEquals("99.50", goods.getPrice());
	}

	@Test
	public void regionDictionaryNestsProvincesCitiesAndRegions() {
		AddressDictionary dictionary = (AddressDictionary) parse("{\"code\":\"1\",\"provinceArray\":[{\"provinceId\":1,"
				+ "\"provinceName\":\"福建\",\"cityArray\":[{\"cityId\":2,\"regoinArray\":[{\"regionId\":3,\"zipCode\":\"361000\"}]}]}]}",
				AddressDictionary.class);
		assertEquals("361000", dictionary.getProvinceArray()[0].getCityArray()[0].getRegoinArray()[0].getZipCode());
	}
}
