/*
 * Gives the personal-centre tests a shared start. It logs in when no token is held, builds the
 * main screen, switches to tab 4 and waits for the fragment tagged 我的 to have a view. open then
 * taps a row there and follows the screen it starts. Each myTab call sets the tabs field, and
 * follow reads it in open and in the subclasses.
 */
package cc.quatavel.haohaitao.activity.person;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TabHost;

import org.robolectric.Robolectric;

import cc.quatavel.haohaitao.ShopTest;
import cc.quatavel.haohaitao.activity.home.TabActivity;

/** The personal centre's jobs start on the 我的 tab of the main screen, logged in. */
public abstract class MyTabTest extends ShopTest {
	/**
	 * Replaced on every myTab call; subclasses pass it to follow after tapping a row.
	 */
	protected TabActivity tabs;

	/** Logs in (unless a test did first), opens the main screen on 我的 and returns the personal centre's view. */
	protected View myTab() {
		if (application.getUserInfo().getToken().equals(""))
			login();
		tabs = Robolectric.buildActivity(TabActivity.class).setup().get();
		((TabHost) tabs.findViewById(android.R.id.tabhost)).setCurrentTab(4);
		// Both the fragment and its view must exist, because the fragment can be found before its
		// view is created.
		waitFor("the 我的 tab", () -> tabs.getSupportFragmentManager().findFragmentByTag("我的") != null
				&& tabs.getSupportFragmentManager().findFragmentByTag("我的").getView() != null);
		return tabs.getSupportFragmentManager().findFragmentByTag("我的").getView();
	}

	/** Taps a row of the personal centre and returns the screen it opens. */
	protected <T extends android.app.Activity> T open(int row, Class<T> screen) {
		myTab().findViewById(row).performClick();
		return follow(tabs, screen);
	}

}
