/*
 * Runs a looping, auto-advancing ViewPager of caller-supplied views with an optional row of
 * RadioButton indicators. init stores the lists, builds an ADAdapter over them and starts a thread
 * that, every time milliseconds, posts a message to AutoScrollHandler unless isPressed is set.
 * MyPagerListener jumps from the first and last items back inward once scrolling settles, and
 * setadNoticeItem maps item positions to indicator indexes. stop ends the loop.
 */
package com.obsatia.mylibrary.widget.viewpager;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioButton;

import java.util.ArrayList;
import java.util.List;

public class CycleViewPager extends ViewPager {
	protected boolean isPressed = false;
	List<View> adViews;
	List<RadioButton> rabNotices;
	ADAdapter adapter;
	boolean isActive = false;
	/**
	 * Volatile so a running thread sees when a later init replaces it and leaves its loop.
	 */
	private volatile Thread scrollThread;
	/**
	 * Delay in milliseconds between automatic advances, read before each sleep.
	 */
	long time = 4 * 1000;
	private MyPagerListener pagerListener;
	private ADTouchListener touchListener;
	/**
	 * Built with the default Handler constructor, so messages are handled on the thread that
	 * constructed this view.
	 */
	Handler mHandler = new AutoScrollHandler(this);

	public View.OnTouchListener getTouchListener() {
		return touchListener;
	}

	public CycleViewPager(Context context) {
		this(context, null);
	}

	public CycleViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.adViews = new ArrayList<View>();
		rabNotices = new ArrayList<RadioButton>();
		touchListener = new ADTouchListener(this);
		setOnTouchListener(touchListener);
		pagerListener = new MyPagerListener(this);
		setOnPageChangeListener(pagerListener);
	}

	public void init(List<View> recycleAdViews){
		init(recycleAdViews, null);
	}

	/**
	 * 初始化循环滚动控件并启动自动滚动.
	 *
	 * @param recycleAdViews
	 *            每条条目需要显示的详细内容 不可为NULL;
	 * @param rabDiscNotices
	 *            焦点展示 可为NULL;
	 */
	public void init(List<View> recycleAdViews, final List<RadioButton> rabDiscNotices) {
		this.adViews = recycleAdViews;
		this.rabNotices = rabDiscNotices;
		for (int k = 0; k < recycleAdViews.size(); k++) {
			recycleAdViews.get(k).setOnTouchListener(touchListener);
		}
		this.adapter = new ADAdapter(this);
		this.setAdapter(adapter);

		if (recycleAdViews.size() == 1) {
			this.setCurrentItem(0, false);
			setadNoticeItem(0);
		} else {
			// Beginning at item 1 leaves item 0 to the left; the page listener sends that item to
			// size minus 2 once scrolling stops.
			this.setCurrentItem(1, false);
			setadNoticeItem(1);
		}

		isActive = true;
		scrollThread = new Thread() {
			@Override
			public void run() {
				while (isActive && scrollThread == this) {
					try {
						Thread.sleep(time);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					// Checked again after the sleep so a press or a newer thread suppresses this
					// tick.
					if (!isPressed && scrollThread == this) {
						Message message = new Message();
						mHandler.sendMessage(message);
					}
				}
			}
		};
		scrollThread.start();
	}
	
	public boolean isActive() {
		return isActive;
	}

	public void notifyDataSetChanged() {
		if (adapter != null) {
			isPressed = false;
			this.adapter.notifyDataSetChanged();
			for (int k = 0; k < adViews.size(); k++) {
				adViews.get(k).setOnTouchListener(touchListener);
			}
			if (adViews.size() == 1) {
				this.setCurrentItem(0, false);
				setadNoticeItem(0);
			} else {
				this.setCurrentItem(1, false);
				setadNoticeItem(1);
			}
		}
	}
	
	public void setCycleTime(long time){
		this.time = time;
	}
	
	@Override
	public void setPressed(boolean pressed) {
		this.isPressed = pressed;
	}

	public void setTouchCallback(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			this.isPressed = true;
			break;
		case MotionEvent.ACTION_UP:
			this.isPressed = false;
			break;
		}
	}

	public void setadNoticeItem(int i) {
		
		if (rabNotices == null || rabNotices.size() == 0) {
			return;
		}
		
		int position = 0;
		if (i == 0) {
			// Example with 5 views and 3 buttons: item 0 checks button 2, item 4 checks button 0,
			// item 2 checks button 1.
			position = rabNotices.size() - 1;
		} else if (i == adViews.size() - 1) {
			position = 0;
		} else {
			position = i - 1;
		}
		
		for (int k = 0; k < rabNotices.size(); k++) {
			if (position == k) {
				rabNotices.get(k).setChecked(true);
			} else {
				rabNotices.get(k).setChecked(false);
			}
		}
	}
	
	public void stop(){
		// The thread sees this only after its current sleep ends, and that last tick may still
		// send one message.
		isActive = false;
	}
	
}
