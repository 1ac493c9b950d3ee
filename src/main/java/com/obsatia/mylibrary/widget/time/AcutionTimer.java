/*
 * Shows a countdown from curTime to the target time, splitting the gap into month, day, hour,
 * minute and second fields. start() runs a background thread that posts a message each second. The
 * handler runs on the thread that built the view; it redraws the fields and takes one second off
 * time while curTime stays fixed. Once time falls behind curTime the timeout listener is told
 * once, until setTime() re-arms it. Both listeners only fire while the timer is active.
 */
package com.obsatia.mylibrary.widget.time;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obsatia.mylibrary.R;

import java.text.DecimalFormat;
import java.util.Calendar;

/**
 * 倒计时控件XML
 */
@SuppressLint("HandlerLeak")
public class AcutionTimer extends LinearLayout {

	TextView tvDay;
	TextView tvHour;
	TextView tvMinute;
	TextView tvSecond;
	/** 月 */
	TextView tvMonth;
	private TextView tvDayNotice;
	private TextView tvHourNotice;
	private TextView tvMinuteNotice;
	private TextView tvSecondNotice;
	private TextView tvMonthNotice;
	private LinearLayout lDay;
	/** 月日 */
	LinearLayout lMonthDay;
	LinearLayout lMonth;
	private TimeListerer timeListener;
	private TimeListerer timeoutListener;
	/** 目标时间，每秒减少1000毫秒 */
	long time;
	/** 当前时间 */
	long curTime;
	/**
	 * Set after the timeout branch runs, so later ticks stay silent; setTime() clears it.
	 */
	boolean isTimeOutShow = false;
	boolean isActive = false;
	/**
	 * Pads each field to two digits, so 5 prints as 05; larger values such as 125 hours print in
	 * full.
	 */
	DecimalFormat mFormat = new DecimalFormat("00");
	Calendar calendar;
	
	/**
	 * Builds its fields as standalone views that are not added to this layout, so the setters work
	 * without an inflated layout.
	 */
	public AcutionTimer(Context context) {
		super(context);
		tvDay = new TextView(context);
		tvHour = new TextView(context);
		tvMinute = new TextView(context);
		tvSecond = new TextView(context);
		tvMonth = new TextView(context);
		tvDayNotice = new TextView(context);
		tvHourNotice = new TextView(context);
		tvMinuteNotice = new TextView(context);
		tvSecondNotice = new TextView(context);
		tvMonthNotice = new TextView(context);
		lMonthDay = new LinearLayout(context);
		lDay = new LinearLayout(context);
		lMonth = new LinearLayout(context);
		curTime = System.currentTimeMillis();
		calendar = Calendar.getInstance();
	}

	/**
	 * Inflates R.layout.acution_timer into this view and looks up each field by id.
	 */
	public AcutionTimer(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater.from(context).inflate(R.layout.acution_timer, this, true);
		tvDay = (TextView) findViewById(R.id.tv_day);
		tvHour = (TextView) findViewById(R.id.tv_hour);
		tvMinute = (TextView) findViewById(R.id.tv_minute);
		tvSecond = (TextView) findViewById(R.id.tv_second);
		tvMonth = (TextView) findViewById(R.id.tv_month);
		tvDayNotice = (TextView) findViewById(R.id.tv_day_notice);
		tvHourNotice = (TextView) findViewById(R.id.tv_hour_notice);
		tvMinuteNotice = (TextView) findViewById(R.id.tv_minute_notice);
		tvSecondNotice = (TextView) findViewById(R.id.tv_second_notice);
		tvMonthNotice = (TextView) findViewById(R.id.tv_month_notice);
		lMonthDay = (LinearLayout) findViewById(R.id.l_Month_day);
		lDay = (LinearLayout) findViewById(R.id.l_day);
		lMonth = (LinearLayout) findViewById(R.id.l_month);
		curTime = System.currentTimeMillis();
		calendar = Calendar.getInstance();
	}

	/**
	 * 设置月日是否显示
	 */
	public void setMonthDayVisibility(int visibility) {
		lMonthDay.setVisibility(visibility);
	}

	/**
	 * 设置日是否显示
	 */
	public void setDayVisibility(int visibility) {
		lDay.setVisibility(visibility);
	}
	
	/**
	 * 设置月是否显示
	 */
	public void setMonthVisibility(int visibility) {
		lMonth.setVisibility(visibility);
	}
	
	/**
	 * 通知计时监听
	 */
	final void timeLister() {
		// Called on every redraw while active, not only at the end.
		if (timeListener != null && isActive) {
			timeListener.onTimeout();
		}
	}
	
	/**
	 * 通知超时监听
	 */
	public void TimeoutListener() {
		// Also needs isActive, so a timeout reached after stop() is not reported, though
		// isTimeOutShow is still set.
		if (timeoutListener != null && isActive) {
			timeoutListener.onTimeout();
		}
	}

	/**
	 * 设置超时监听
	 */
	public void setTimeoutListener(TimeListerer lister) {
		timeoutListener = lister;
	}
	
	/**
	 * 设置计时监听
	 */
	public void setTimeListener(TimeListerer lister) {
		timeListener = lister;
	}
	
	/**
	 * 手动校准时间
	 */
	public void calibration() {
		// 减去8小时（东八区）偏移
		calendar.setTimeInMillis(time - curTime - 28800000L);
		// The posted message redraws the fields and also takes one more second off time.
		timeLister();
		handler.sendEmptyMessage(0);
	}
	
	/**
	 * Created without a looper argument, so it runs on the thread that builds the view, where the
	 * text views may be changed.
	 */
	Handler handler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			// Equality still draws a final all-zero frame; the tick after that goes to the timeout
			// branch.
			if (time >= curTime) {
				timeLister();
				// 减去8小时（东八区）偏移
				calendar.setTimeInMillis(time - curTime - 28800000L);
				// With the month-day container gone, everything folds into hours; with only the
				// month gone, months fold into days, each month counted as 30 days.
				if (lMonthDay.getVisibility() == GONE) {
					// Example with the default time zone UTC+8 and a gap of 90061000 ms: the
					// calendar reads January 2, 01:01:01, so hours print 1 + (2 - 1) * 24 = 25.
					tvHour.setText(mFormat.format(calendar.get(Calendar.HOUR_OF_DAY) + (calendar.get(Calendar.DATE) - 1) * 24 + calendar.get(Calendar.MONTH) * 24 * 30));
					tvMinute.setText(mFormat.format(calendar.get(Calendar.MINUTE)));
					tvSecond.setText(mFormat.format(calendar.get(Calendar.SECOND)));
				} else if (lMonth.getVisibility() == GONE) {
					tvDay.setText(mFormat.format(calendar.get(Calendar.DATE) - 1 + calendar.get(Calendar.MONTH) * 30));
					tvHour.setText(mFormat.format(calendar.get(Calendar.HOUR_OF_DAY)));
					tvMinute.setText(mFormat.format(calendar.get(Calendar.MINUTE)));
					tvSecond.setText(mFormat.format(calendar.get(Calendar.SECOND)));
				} else {
					// DATE starts at 1 on the epoch day and MONTH at 0, hence the minus one on
					// days only.
					tvDay.setText(mFormat.format(calendar.get(Calendar.DATE) - 1));
					tvMonth.setText(mFormat.format(calendar.get(Calendar.MONTH)));
					tvHour.setText(mFormat.format(calendar.get(Calendar.HOUR_OF_DAY)));
					tvMinute.setText(mFormat.format(calendar.get(Calendar.MINUTE)));
					tvSecond.setText(mFormat.format(calendar.get(Calendar.SECOND)));
				}
				// Counts down by moving the target rather than the current time.
				time -= 1000L;
			} else if (!isTimeOutShow) {
				// Only reached while time is behind curTime, and only once per setTime().
				TimeoutListener();
				isTimeOutShow = true;
			}
		};
	};

	/**
	 * 返回时间
	 */
	public long getTime() {
		return time;
	}
	
	/**
	 * 设置时间
	 */
	public void setTime(long time) {
		this.time = time;
		// A new target re-arms the timeout notice.
		isTimeOutShow = false;
	}
	
	/**
	 * 返回当前时间
	 */
	public long getCurTime() {
		return curTime;
	}
	
	/**
	 * 设置当前时间
	 */
	public void setCurTime(long curTime) {
		// Shifts the whole countdown; the gap is recomputed on the next tick.
		this.curTime = curTime;
	}

	/**
	 * 返回剩余总天数
	 */
	public int getTotalDay() {
		// Integer division truncates, so a gap of 90061000 ms gives 1 day and 25 hours, and an
		// expired timer gives zero or a negative count.
		return (int) ((time - curTime) / 1000L / 60L / 60L / 24L);
	}
	
	/**
	 * 返回剩余总小时
	 */
	public int getTotalHour() {
		return (int) ((time - curTime) / 1000L / 60L / 60L);
	}
	
	/**
	 * 返回天
	 */
	public String getDay() {
		// Reads the calendar as last set by a tick or calibration(); before either, it holds the
		// date and time at construction.
		return mFormat.format(calendar.get(Calendar.DATE) - 1);
	}

	/**
	 * 返回月
	 */
	public String getMonth() {
		return mFormat.format(calendar.get(Calendar.MONTH));
	}
	
	/**
	 * 返回小时
	 */
	public String getHour() {
		return mFormat.format(calendar.get(Calendar.HOUR_OF_DAY));
	}

	/**
	 * 返回分
	 */
	public String getMinute() {
		return mFormat.format(calendar.get(Calendar.MINUTE));
	}

	/**
	 * 返回秒
	 */
	public String getSecond() {
		return mFormat.format(calendar.get(Calendar.SECOND));
	}

	/** 最近一次start()的计时线程 */
	volatile Thread loop;

	/**
	 * 启动定时器
	 */
	public void start() {
		isActive = true;
		// Each call spawns its own loop. It draws at once, then once per second, until stop() is
		// seen or a later start() has replaced it, so only one loop ticks.
		loop = new Thread() {
			public void run() {
				handler.sendEmptyMessage(0);
				// A replaced loop sees loop != this and exits, even while isActive is still true.
				while (isActive && loop == this) {
					try {
						sleep(1000L);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					// Skips the post if start() replaced this loop during the sleep.
					if (loop == this)
						handler.sendEmptyMessage(0);
				}
			};
		};
		loop.start();
	}
	
	/**
	 * 停止定时器
	 */
	public void stop() {
		isActive = false;
	}
	
	/**
	 * 是否活动
	 */
	public boolean isActive() {
		return isActive;
	}
	
	/**
	 * 设置数字格式
	 */
	public void setDecimalFormat(String decimalFormat) {
		// Takes effect on the next redraw.
		this.mFormat = new DecimalFormat(decimalFormat);
	}
	
	/**
	 * 设置颜色
	 */
	public void setTextColor(int color) {
		// The notice labels keep their color.
		this.tvDay.setTextColor(color);
		this.tvHour.setTextColor(color);
		this.tvMinute.setTextColor(color);
		this.tvMonth.setTextColor(color);
		this.tvSecond.setTextColor(color);
	}
	
	/**
	 * 设置字体大小
	 */
	public void setTextSize(float size) {
		this.tvDay.setTextSize(size);
		this.tvHour.setTextSize(size);
		this.tvMinute.setTextSize(size);
		this.tvMonth.setTextSize(size);
		this.tvSecond.setTextSize(size);
	}
	
	/**
	 * 设置提示字大小
	 */
	public void setNoticeTextSize(float size) {
		this.tvDayNotice.setTextSize(size);
		this.tvHourNotice.setTextSize(size);
		this.tvMinuteNotice.setTextSize(size);
		this.tvMonthNotice.setTextSize(size);
		this.tvSecondNotice.setTextSize(size);
	}
}
