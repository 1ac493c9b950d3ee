package cc.quatavel.haohaitao.marketing;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import cc.quatavel.haohaitao.R;
import cc.quatavel.haohaitao.ShopTest;
import cc.quatavel.haohaitao.activity.home.TabActivity;

/** J48: the octopus the home's game reply sets going; a tap on it draws, and the prize shows. */
public class OctopusJobTest extends ShopTest {

	@Test
	public void tappingTheOctopusDrawsAPrize() {
		login();
		Robolectric.buildActivity(TabActivity.class).setup();
		waitFor("the game reply", () -> application.getMarketingManager() != null && application.getMarketingManager().active);
		OctopusView octopus = application.getMarketingManager();
		octopus.show(); // what the timer does once its first wait (50 s) is up
		waitFor("the octopus", () -> octopus.isAttachedToWindow());
		octopus.performClick();
		waitFor("the draw's result", () -> prize() != null);
		assertEquals("5.0", prize().getText().toString());
		assertEquals(false, octopus.active); // one draw a day: the reply's disabled stops the timer
		assertEquals(false, octopus.shown);
	}

	/** The prize text of the shown result dialog (a progress dialog may come and go first). */
	private static TextView prize() {
		for (Dialog d : ShadowDialog.getShownDialogs()) {
			if (d.isShowing() && d.findViewById(R.id.tv_price) != null) {
				return (TextView) d.findViewById(R.id.tv_price);
			}
		}
		return null;
	}
}
