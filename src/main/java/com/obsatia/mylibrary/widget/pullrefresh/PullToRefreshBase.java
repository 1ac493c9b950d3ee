/*
 * Stacks a header, a subclass-supplied view and a footer, with the header and footer hidden by
 * negative padding, and reveals them by scrolling this layout. Touch flows from
 * onInterceptTouchEvent, which takes a vertical drag once the child reports it is at an end, to
 * onTouchEvent. onTouchEvent moves the layout through pullHeaderLayout or pullFooterLayout. On
 * release it starts a refresh or load, or animates back through scrollToY and computeScroll. The
 * header and footer each have their own State. The caller must end a refresh with one of the
 * complete methods, which is the only thing that leaves REFRESHING.
 */
package com.obsatia.mylibrary.widget.pullrefresh;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.Scroller;
import android.widget.TextView;

/**
 * 下拉刷新、上拉加载的基类：头部（下拉）、可刷新的视图、尾部（上拉）竖向排列，
 * 头尾藏在负的上下内边距里，拉动时用scrollY露出。
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

	/** 拉动距离与手指移动距离之比的倒数 */
	private static final float OFFSET_RADIO = 2.5f;
	/** 头、尾的高度（dp） */
	private static final int LOADING_LAYOUT_HEIGHT = 50;
	/**
	 * Milliseconds for each animated scroll into place or back.
	 */
	private static final int SCROLL_DURATION = 150;

	/** 头尾的状态 */
	enum State {
		/** 复位 */
		RESET,
		/** 拉动中，未到松开刷新的距离 */
		PULL_TO_REFRESH,
		/** 松开即刷新 */
		RELEASE_TO_REFRESH,
		/** 正在刷新/加载 */
		REFRESHING,
		/** 没有更多数据（只用于尾部） */
		NO_MORE_DATA
	}

	private T mRefreshableView;
	private TextView mHeaderLayout;
	private TextView mFooterLayout;
	/**
	 * Header and footer height in pixels, from 50dp: at density 2 this is (int) (100 + 0.5) = 100.
	 */
	private int mLoadingLayoutHeight;

	/**
	 * Header and footer states are kept apart, so a refresh and a load can each be in progress
	 * independently.
	 */
	private State mPullDownState = State.RESET;
	private State mPullUpState = State.RESET;
	private boolean mPullRefreshEnabled = true;
	private boolean mPullLoadEnabled = true;
	private boolean mHasMoreData = true;

	private OnRefreshListener<T> mRefreshListener;

	/**
	 * Y of the last touch counted, used to turn moves into deltas.
	 */
	private float mLastMotionY = -1;
	/**
	 * True while this layout has taken the current gesture away from the refreshable view.
	 */
	private boolean mIsHandledTouchEvent = false;
	private int mTouchSlop;
	private Scroller mScroller;
	private Handler mHandler = new Handler(Looper.getMainLooper());

	public PullToRefreshBase(Context context) {
		super(context);
		init(context, null);
	}

	public PullToRefreshBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	private void init(Context context, AttributeSet attrs) {
		setOrientation(LinearLayout.VERTICAL);
		mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		mScroller = new Scroller(context);
		mLoadingLayoutHeight = (int) (LOADING_LAYOUT_HEIGHT * context.getResources().getDisplayMetrics().density + 0.5f);

		mHeaderLayout = createLoadingLayout(context);
		mFooterLayout = createLoadingLayout(context);
		// Runs inside the base constructor, before any field initialisers of the subclass, so
		// createRefreshableView must not rely on subclass fields.
		mRefreshableView = createRefreshableView(context, attrs);

		addView(mHeaderLayout, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, mLoadingLayoutHeight));
		// The weight gives the refreshable view exactly this layout's height, since the negative
		// paddings below add the header and footer heights to the space shared out.
		addView(mRefreshableView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1.0f));
		addView(mFooterLayout, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, mLoadingLayoutHeight));
		// The negative paddings put the header above the top edge and the footer below the bottom;
		// a scrollY below 0 reveals the header, and one above 0 reveals the footer.
		setPadding(0, -mLoadingLayoutHeight, 0, -mLoadingLayoutHeight);

		updateHeader();
		updateFooter();
	}

	private TextView createLoadingLayout(Context context) {
		TextView textView = new TextView(context);
		textView.setGravity(Gravity.CENTER);
		textView.setTextColor(Color.DKGRAY);
		return textView;
	}

	/**
	 * 建立可刷新的视图
	 */
	protected abstract T createRefreshableView(Context context, AttributeSet attrs);

	/**
	 * 可刷新的视图是否已到顶部，可下拉
	 */
	protected abstract boolean isReadyForPullDown();

	/**
	 * 可刷新的视图是否已到底部，可上拉
	 */
	protected abstract boolean isReadyForPullUp();

	public T getRefreshableView() {
		return mRefreshableView;
	}

	public void setOnRefreshListener(OnRefreshListener<T> refreshListener) {
		mRefreshListener = refreshListener;
	}

	/**
	 * 设置下拉刷新是否可用
	 */
	public void setPullRefreshEnabled(boolean pullRefreshEnabled) {
		mPullRefreshEnabled = pullRefreshEnabled;
	}

	/**
	 * 设置上拉加载是否可用
	 */
	public void setPullLoadEnabled(boolean pullLoadEnabled) {
		mPullLoadEnabled = pullLoadEnabled;
	}

	public boolean isPullRefreshEnabled() {
		return mPullRefreshEnabled;
	}

	public boolean isPullLoadEnabled() {
		return mPullLoadEnabled;
	}

	/**
	 * 是否正在下拉刷新
	 */
	public boolean isPullRefreshing() {
		return mPullDownState == State.REFRESHING;
	}

	/**
	 * 是否正在上拉加载
	 */
	public boolean isPullLoading() {
		return mPullUpState == State.REFRESHING;
	}

	/**
	 * 设置是否还有更多数据；没有时上拉不再加载，尾部显示没有更多数据
	 */
	public void setHasMoreData(boolean hasMoreData) {
		mHasMoreData = hasMoreData;
		if (!isPullLoading()) {
			// While a load is running, the state is left alone; onPullUpRefreshComplete reads
			// mHasMoreData when the load ends.
			mPullUpState = hasMoreData ? State.RESET : State.NO_MORE_DATA;
			updateFooter();
		}
	}

	public boolean hasMoreData() {
		return mHasMoreData;
	}

	/**
	 * 延迟delayMillis毫秒后开始下拉刷新（显示头部并通知监听）；正在刷新时不做任何事
	 */
	public void doPullRefreshing(final boolean smoothScroll, final long delayMillis) {
		mHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				// Checked when the runnable runs, not when it was posted.
				if (isPullRefreshing()) {
					return;
				}
				// The scroll comes before the listener call, so a listener that completes at once
				// still ends with the scroll back to 0.
				scrollToY(-mLoadingLayoutHeight, smoothScroll);
				startRefreshing();
			}
		}, delayMillis);
	}

	/**
	 * 下拉刷新完成
	 */
	public void onPullDownRefreshComplete() {
		if (isPullRefreshing()) {
			mPullDownState = State.RESET;
			updateHeader();
			scrollToY(0, true);
		}
	}

	/**
	 * 上拉加载完成；没有更多数据时尾部保持没有更多数据
	 */
	public void onPullUpRefreshComplete() {
		if (isPullLoading()) {
			mPullUpState = mHasMoreData ? State.RESET : State.NO_MORE_DATA;
			updateFooter();
			scrollToY(0, true);
		}
	}

	/**
	 * 下拉刷新、上拉加载都完成
	 */
	public void onRefreshComplete() {
		onPullDownRefreshComplete();
		onPullUpRefreshComplete();
	}

	private void startRefreshing() {
		// The state is set before notifying, so the listener already sees isPullRefreshing as
		// true.
		mPullDownState = State.REFRESHING;
		updateHeader();
		if (mRefreshListener != null) {
			mRefreshListener.onPullDownToRefresh(this);
		}
	}

	private void startLoading() {
		mPullUpState = State.REFRESHING;
		updateFooter();
		if (mRefreshListener != null) {
			mRefreshListener.onPullUpToRefresh(this);
		}
	}

	private void updateHeader() {
		switch (mPullDownState) {
			case RELEASE_TO_REFRESH:
				mHeaderLayout.setText("松开刷新");
				break;
			case REFRESHING:
				mHeaderLayout.setText("正在刷新...");
				break;
			// Covers RESET and PULL_TO_REFRESH.
			default:
				mHeaderLayout.setText("下拉刷新");
				break;
		}
	}

	private void updateFooter() {
		switch (mPullUpState) {
			case RELEASE_TO_REFRESH:
				mFooterLayout.setText("松开加载更多");
				break;
			case REFRESHING:
				mFooterLayout.setText("正在加载...");
				break;
			case NO_MORE_DATA:
				mFooterLayout.setText("没有更多数据了");
				break;
			default:
				mFooterLayout.setText("上拉加载更多");
				break;
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		if (!mPullRefreshEnabled && !mPullLoadEnabled) {
			return false;
		}
		int action = event.getAction();
		// Release and cancel end the gesture and are never taken here.
		if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP) {
			mIsHandledTouchEvent = false;
			return false;
		}
		// Once a gesture is taken, every further event of it is intercepted.
		if (action != MotionEvent.ACTION_DOWN && mIsHandledTouchEvent) {
			return true;
		}
		switch (action) {
			case MotionEvent.ACTION_DOWN:
				mLastMotionY = event.getY();
				mIsHandledTouchEvent = false;
				break;
			case MotionEvent.ACTION_MOVE:
				float deltaY = event.getY() - mLastMotionY;
				// mLastMotionY moves only when this passes, so the delta is measured from the
				// touch-down until the slop is exceeded; during a refresh or load, any move
				// counts.
				if (Math.abs(deltaY) > mTouchSlop || isPullRefreshing() || isPullLoading()) {
					mLastMotionY = event.getY();
					// A header or footer already showing keeps the gesture here in either
					// direction; otherwise only a drag away from the reached end is taken.
					if (mPullRefreshEnabled && isReadyForPullDown()) {
						// The header branch is checked first; a drag toward content that has not
						// reached an end never sets the flag.
						mIsHandledTouchEvent = getScrollY() != 0 || deltaY > 0.5f;
					} else if (mPullLoadEnabled && isReadyForPullUp()) {
						mIsHandledTouchEvent = getScrollY() != 0 || deltaY < -0.5f;
					}
				}
				break;
		}
		return mIsHandledTouchEvent;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				mLastMotionY = event.getY();
				mIsHandledTouchEvent = false;
				break;
			case MotionEvent.ACTION_MOVE:
				float deltaY = event.getY() - mLastMotionY;
				mLastMotionY = event.getY();
				// Once a gesture has been intercepted, later events skip onInterceptTouchEvent and
				// come straight here.
				if (mPullRefreshEnabled && isReadyForPullDown() && getScrollY() <= 0) {
					// The pulled distance is the finger distance divided by 2.5: a 125px finger
					// move shows 50px of header.
					pullHeaderLayout(deltaY / OFFSET_RADIO);
					return true;
				} else if (mPullLoadEnabled && isReadyForPullUp() && getScrollY() >= 0) {
					pullFooterLayout(deltaY / OFFSET_RADIO);
					return true;
				}
				// At neither end, the gesture is handed back.
				mIsHandledTouchEvent = false;
				return false;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				// The flag is still set on release only for a gesture this layout took.
				if (mIsHandledTouchEvent) {
					mIsHandledTouchEvent = false;
					if (getScrollY() < 0) {
						if (mPullDownState == State.RELEASE_TO_REFRESH) {
							startRefreshing();
						} else if (!isPullRefreshing()) {
							mPullDownState = State.RESET;
							updateHeader();
						}
						// While refreshing, the header stays fully shown at minus its height;
						// otherwise it hides.
						scrollToY(isPullRefreshing() ? -mLoadingLayoutHeight : 0, true);
						return true;
					} else if (getScrollY() > 0) {
						if (mPullUpState == State.RELEASE_TO_REFRESH) {
							startLoading();
						} else if (!isPullLoading()) {
							mPullUpState = mHasMoreData ? State.RESET : State.NO_MORE_DATA;
							updateFooter();
						}
						// While loading, the footer stays fully shown; otherwise it hides.
						scrollToY(isPullLoading() ? mLoadingLayoutHeight : 0, true);
						return true;
					}
				}
				break;
		}
		return false;
	}

	private void pullHeaderLayout(float delta) {
		// A finger moving down gives a positive delta, which lowers scrollY; min(0, ...) stops it
		// from passing 0 into the footer side.
		scrollTo(0, Math.min(0, (int) (getScrollY() - delta)));
		if (!isPullRefreshing()) {
			// Release is armed only when more than the full header shows: with a 100px header, the
			// finger must travel over 250px.
			mPullDownState = -getScrollY() > mLoadingLayoutHeight ? State.RELEASE_TO_REFRESH : State.PULL_TO_REFRESH;
			updateHeader();
		}
	}

	private void pullFooterLayout(float delta) {
		// max(0, ...) stops the scroll from passing 0 into the header side.
		scrollTo(0, Math.max(0, (int) (getScrollY() - delta)));
		// With no more data the footer only says so; releasing it loads nothing.
		if (!isPullLoading() && mHasMoreData) {
			// Release is armed only when more than the full footer shows, mirroring the header
			// rule.
			mPullUpState = getScrollY() > mLoadingLayoutHeight ? State.RELEASE_TO_REFRESH : State.PULL_TO_REFRESH;
			updateFooter();
		}
	}

	private void scrollToY(int y, boolean smooth) {
		// Stops any running animation so that the new one starts from the current position.
		mScroller.abortAnimation();
		if (smooth) {
			mScroller.startScroll(0, getScrollY(), 0, y - getScrollY(), SCROLL_DURATION);
			// The redraw calls computeScroll, which drives the animation.
			invalidate();
		} else {
			scrollTo(0, y);
		}
	}

	@Override
	public void computeScroll() {
		if (mScroller.computeScrollOffset()) {
			scrollTo(0, mScroller.getCurrY());
			// Keeps frames coming until the Scroller reports it has finished.
			postInvalidate();
		}
	}

	/**
	 * 刷新监听：下拉刷新、上拉加载
	 */
	public interface OnRefreshListener<V extends View> {

		void onPullDownToRefresh(final PullToRefreshBase<V> refreshView);

		void onPullUpToRefresh(final PullToRefreshBase<V> refreshView);
	}

}
