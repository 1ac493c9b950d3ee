/*
 * Shared setup for the buying tests: it logs in, resets the user's cart on the server to the given
 * lines, and opens the main screen on its cart tab. It then waits until the cart has shown its
 * totals. It also has helpers that hand a finished screen's result back to the screen that started
 * it, which Robolectric does not do by itself.
 */
package cc.quatavel.haohaitao.activity.buy;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TabHost;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import org.robolectric.Robolectric;

import cc.quatavel.haohaitao.R;
import cc.quatavel.haohaitao.ShopTest;
import cc.quatavel.haohaitao.activity.home.TabActivity;

/** The buying jobs start on the 购物车 tab of the main screen, logged in, with lines in the cart. */
public abstract class BuyTest extends ShopTest {
	protected TabActivity tabs;


	/** Logs in, empties the cart, puts {goodsId, productId, num} lines in the cart and opens the 购物车 tab. */
	protected View cart(String... lines) throws IOException {
		login();
		// The pattern takes the ids both quoted and bare, and each old line is deleted with its
		// own request.
		java.util.regex.Matcher old = java.util.regex.Pattern.compile("\"cartId\":\"?(\\d+)").matcher(post("mobileCart!new_list.do"));
		while (old.find())
			post("mobileCart!deleteAll.do", "cartIdJson", "[{\"id\":" + old.group(1) + "}]");
		// The arguments come in threes, and a count that is not a multiple of 3 fails with an
		// index error on the last group.
		for (int i = 0; i < lines.length; i += 3)
			post("mobileCart!add.do", "goodsId", lines[i], "productId", lines[i + 1], "num", lines[i + 2]);
		tabs = Robolectric.buildActivity(TabActivity.class).setup().get();
		((TabHost) tabs.findViewById(android.R.id.tabhost)).setCurrentTab(3);
		waitFor("the 购物车 tab", () -> tabs.getSupportFragmentManager().findFragmentByTag("购物车") != null
				&& tabs.getSupportFragmentManager().findFragmentByTag("购物车").getView() != null);
		View cart = tabs.getSupportFragmentManager().findFragmentByTag("购物车").getView();
		ticking("the cart's totals", () -> !texts(cart, R.id.tv_total).get(0).isEmpty());
		return cart;
	}

	/** The pay plug-in the screen opened answers; its result goes back to the screen. */
	protected static <T extends Activity> T answer(Activity from, Class<T> plugin) {
		T opened = follow(from, plugin);
		returnTo(from, opened);
		return opened;
	}

	/** Hands the result a finished screen set back to the screen that opened it. */
	protected static void returnTo(Activity from, Activity opened) {
		// Robolectric matches the result to the started intent, so the opened screen's own intent
		// is passed, and its result must already have been set.
		shadowOf(from).receiveResult(opened.getIntent(), shadowOf(opened).getResultCode(), shadowOf(opened).getResultIntent());
	}
}
