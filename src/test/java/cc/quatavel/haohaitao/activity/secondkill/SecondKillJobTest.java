/*
 * Runs the flash-sale screen and the home's flash-sale block with the test server's seckill time
 * pinned to 10:00 in Asia/Shanghai. That time is set before each test and undone after it. At
 * 10:00 the 8:00 session is running and the later slots are upcoming, which the tests check
 * through slot titles, countdown buttons, list rows and the pace of the timer. Reminding about an
 * upcoming session is checked twice: logged out it leads to login, and logged in the row switches
 * to its reminded state.
 */
package cc.quatavel.haohaitao.activity.secondkill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import java.util.Arrays;
import java.util.Calendar;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import cc.quatavel.haohaitao.R;
import cc.quatavel.haohaitao.ShopTest;
import cc.quatavel.haohaitao.activity.home.TabActivity;
import cc.quatavel.haohaitao.activity.person.LoginActivity;

/** The flash sales from the home's "more", on a stand-in clock fixed at 10:00 Beijing time. */
public class SecondKillJobTest extends ShopTest {
	/**
	 * Default zone from before the test, put back in wallClock.
	 */
	private TimeZone zone;

	@Before
	public void tenOClock() {
		zone = TimeZone.getDefault();
		// The zone is switched before Calendar.getInstance, which reads the default zone, so the
		// 10 set below means 10:00 Beijing time.
		TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
		Calendar ten = Calendar.getInstance();
		ten.set(Calendar.HOUR_OF_DAY, 10);
		ten.set(Calendar.MINUTE, 0);
		ten.set(Calendar.SECOND, 0);
		server.setSeckillClock(ten.getTimeInMillis());
	}

	@After
	public void wallClock() {
		// Resets the server's seckill clock to 0 and restores the saved zone, so later tests
		// inherit neither.
		server.setSeckillClock(0);
		TimeZone.setDefault(zone);
	}

	private SecondKillActivity open() {
		TabActivity tabs = Robolectric.buildActivity(TabActivity.class).setup().get();
		tabs.findViewById(R.id.l_more_secondskill).performClick();
		SecondKillActivity kill = follow(tabs, SecondKillActivity.class);
		waitFor("the session", () -> kill.killList != null);
		return kill;
	}

	private static void show(SecondKillActivity kill) {
		// Lays out the whole window so the list rows exist before texts reads them.
		laidOut(kill.getWindow().getDecorView());
	}

	@Test
	public void runningSessionShowsItsSlotsCountdownAndProgress() {
		SecondKillActivity kill = open();
		show(kill);
		assertEquals("疯抢中 即将开始 即将开始 即将开始", kill.slotTitle1.getText() + " " + kill.slotTitle2.getText() + " "
				+ kill.slotTitle3.getText() + " " + kill.slotTitle4.getText());
		assertEquals("限时秒杀 8:00场", kill.nameText.getText().toString());
		assertEquals("仅剩", kill.noticeText.getText().toString());
		// two hours left, counted down each second on the timer's own thread
		assertTrue(Arrays.asList("02:00", "01:59").contains(kill.hourButton.getText() + ":" + kill.minuteButton.getText()));
		assertEquals("[面膜秒杀, 马卡龙秒杀]", texts(kill.goodsList, R.id.tv_name).toString());
		// Only the first two characters, the 已抢 label, are compared.
		assertEquals("已抢", texts(kill.goodsList, R.id.tv_progress).get(0).substring(0, 2));
	}

	@Test
	public void theHomeBlockCountsDownTheRunningSessionsHours() {
		TabActivity tabs = Robolectric.buildActivity(TabActivity.class).setup().get();
		waitFor("two hours left on the home", () -> Arrays.asList("02:00", "01:59")
				.contains(text(tabs, R.id.btn_hour) + ":" + text(tabs, R.id.btn_minute)));
	}

	@Test
	public void aTimerStartedAgainKeepsItsPace() throws InterruptedException {
		SecondKillActivity kill = open();
		kill.timer.start(); // what the reload after a session's end does
		shadowOf(Looper.getMainLooper()).idle();
		long before = kill.timer.getTime();
		// Real time has to pass because the countdown runs on the timer's own thread. Over 2.5 s
		// one timer loses about 2500, while two timers would lose about 5000.
		Thread.sleep(2500);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(before - kill.timer.getTime() <= 3000); // a second a second, not two
	}

	@Test
	public void remindAnUpcomingSessionNeedsLogin() {
		SecondKillActivity kill = open();
		// The fourth slot is the 20:00 session, which is requested with timePoint 20.
		kill.slotTab4.performClick();
		waitFor("the 20 o'clock session", () -> kill.nameText.getText().toString().equals("限时秒杀 20:00场"));
		assertEquals("20", server.lastRequest("mobileSeckill!detail.do").get("timePoint"));
		assertEquals("距开始", kill.noticeText.getText().toString());
		show(kill);
		View row = kill.goodsList.getChildAt(0);
		// While logged out, the remind button leads to the login screen.
		row.findViewById(R.id.btn_notice).performClick();
		follow(kill, LoginActivity.class);

		login();
		// The same row is tapped again after login. This time the reminder is sent for seckillId 1
		// and the row swaps its two buttons.
		row.findViewById(R.id.btn_notice).performClick();
		waitFor("the reminder", () -> row.findViewById(R.id.btn_noticed).getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, row.findViewById(R.id.btn_notice).getVisibility());
		assertEquals("1", server.lastRequest("mobileSeckill!favorite.do").get("seckillId"));
	}

	@Test
	public void aFailedPullUpAsksForTheSamePageAgain() {
		SecondKillActivity kill = open();
		retriedPullUp(() -> new SecondKillRefreshListener(kill).onPullUpToRefresh(kill.refreshLayout), () -> kill.page);
		waitFor("page 2", () -> "2".equals(server.lastRequest("mobileSeckill!detail.do").get("page")));
	}
}
