/*
 * Builds a PullToRefreshListView whose listener counts pull-down refreshes and pull-up loads. The
 * tests follow the header and footer labels through a delayed refresh and its completion, and
 * through a load started by a synthetic upward drag. They also check the no-more-data state, which
 * blocks further loads until more data is announced.
 */
package com.obsatia.mylibrary.widget.pullrefresh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import android.os.Looper;
import android.view.MotionEvent;
import android.widget.ListView;
import android.widget.TextView;

/** The refresh states the list screens drive: refresh on open, load on pull-up, no more data. */
@RunWith(RobolectricTestRunner.class)
public class PullToRefreshStateTest {

	/**
	 * Listener calls: refreshes for pull-down, loads for pull-up.
	 */
	private int refreshes;
	private int loads;

	private PullToRefreshListView list() {
		PullToRefreshListView list = new PullToRefreshListView(RuntimeEnvironment.getApplication());
		list.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) { refreshes++; }
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) { loads++; }
		});
		return list;
	}

	private static String footer(PullToRefreshListView list) {
		// The tests read the footer label as child 2 and the header label as child 0.
		return ((TextView) list.getChildAt(2)).getText().toString();
	}

	/** Drags the (empty, so fully shown) list upward by 400 px and lets go, as the touch dispatch does. */
	private static void pullUp(PullToRefreshListView list) {
		// DOWN at y 500, then a 20 px move up, which the view must intercept.
		list.onInterceptTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 500, 0));
		assertTrue(list.onInterceptTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 0, 480, 0)));
		// The view's own touch handling takes the rest of the drag, 480 to 80, and the release
		// starts the load.
		list.onTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_MOVE, 0, 80, 0));
		list.onTouchEvent(MotionEvent.obtain(0, 30, MotionEvent.ACTION_UP, 0, 80, 0));
	}

	@Test
	public void delayedRefreshStartsOnceAndCompletes() {
		PullToRefreshListView list = list();
		// With a 500 ms delay, the refresh must not start at 499 ms, only at 500.
		list.doPullRefreshing(true, 500);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(499));
		assertFalse(list.isPullRefreshing());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
		assertTrue(list.isPullRefreshing());
		assertEquals("正在刷新...", ((TextView) list.getChildAt(0)).getText().toString());

		list.doPullRefreshing(true, 0); // already refreshing: no second request
		shadowOf(Looper.getMainLooper()).idle();
		// One listener call, from the delayed start only.
		assertEquals(1, refreshes);

		// Completing clears the state and restores the header's idle label.
		list.onPullDownRefreshComplete();
		assertFalse(list.isPullRefreshing());
		assertEquals("下拉刷新", ((TextView) list.getChildAt(0)).getText().toString());
	}

	@Test
	public void pullUpLoadsUntilThereIsNoMoreData() {
		PullToRefreshListView list = list();
		list.setPullRefreshEnabled(false);
		pullUp(list);
		assertTrue(list.isPullLoading());
		assertEquals(1, loads);

		list.setHasMoreData(false); // the reply said last page while loading
		// Ending this load leaves the loading state and shows the no-more-data label.
		list.onPullUpRefreshComplete();
		assertFalse(list.isPullLoading());
		assertEquals("没有更多数据了", footer(list));

		// Another pull-up calls no listener and keeps that label.
		pullUp(list);
		assertEquals(1, loads);
		assertEquals("没有更多数据了", footer(list));

		// Announcing more data restores the load-more label by itself.
		list.setHasMoreData(true);
		assertEquals("上拉加载更多", footer(list));
	}
}
