/*
 * The home tab's game reply sets the application's OctopusView active. The tests then call show
 * themselves instead of waiting for its timer, and tap it. Logged in, the first draw shows a 5.0
 * prize and turns active and shown off; a second home visit sets it going again, but that draw is
 * refused. Logged out, the tap opens login.
 */
package cc.quatavel.haohaitao.marketing;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import cc.quatavel.haohaitao.R;
import cc.quatavel.haohaitao.ShopTest;
import cc.quatavel.haohaitao.activity.home.TabActivity;
import cc.quatavel.haohaitao.activity.person.LoginActivity;

/** The octopus the home's game reply sets going; a tap on it draws, and the prize shows. */
public class OctopusJobTest extends ShopTest {

	@Test
	public void tappingTheOctopusDrawsAPrize() {
		login();
		Robolectric.buildActivity(TabActivity.class).setup();
		// getMarketingManager is null until the home tab sets one up, so null is checked before
		// active.
		waitFor("the game reply", () -> application.getMarketingManager() != null && application.getMarketingManager().active);
		OctopusView octopus = application.getMarketingManager();
		octopus.show(); // what the timer does once its first wait (50 s) is up
		waitFor("the octopus", () -> octopus.isAttachedToWindow());
		octopus.performClick();
		waitFor("the draw's result", () -> dialogWith(R.id.tv_price) != null);
		// dialogWith finds the open dialog holding tv_price, the prize amount.
		assertEquals("5.0", ((TextView) dialogWith(R.id.tv_price).findViewById(R.id.tv_price)).getText().toString());
		assertEquals(false, octopus.active); // one draw a day: the reply's disabled stops the timer
		assertEquals(false, octopus.shown);

		// The home opened again the same day sets the octopus going; its draw gets the refusal (1004).
		Robolectric.buildActivity(TabActivity.class).setup();
		// The same view object is reused: the new home screen turns its active flag back on rather
		// than making another octopus.
		waitFor("the game reply", () -> octopus.active);
		octopus.show();
		waitFor("the octopus", () -> octopus.isAttachedToWindow());
		octopus.performClick();
		waitFor("the refusal", () -> dialogWith(R.id.tv_message) != null);
		assertEquals("好可惜,被别人抽走了", ((TextView) dialogWith(R.id.tv_message).findViewById(R.id.tv_message)).getText().toString());
		assertEquals(false, octopus.active);
	}

	@Test
	public void tappingTheOctopusLoggedOutOpensLogin() {
		TabActivity tabs = Robolectric.buildActivity(TabActivity.class).setup().get();
		waitFor("the game reply", () -> application.getMarketingManager() != null && application.getMarketingManager().active);
		OctopusView octopus = application.getMarketingManager();
		octopus.show();
		waitFor("the octopus", () -> octopus.isAttachedToWindow());
		octopus.performClick();
		follow(tabs, LoginActivity.class);
		// Nothing was drawn, so active is still set; the timer is stopped by hand so it does not
		// fire after the test.
		octopus.stopTimer();
	}

}
