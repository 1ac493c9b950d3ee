/*
 * Holds one tracking point: its text, its time as a long, and separate date and hour strings.
 */
package cc.quatavel.haohaitao.define;

import java.io.Serializable;

/**
 * 一条物流轨迹
 */
public class LogisticsData implements Serializable {

	// 轨迹内容
	private String context;
	// 时间 (毫秒)
	private long time;
	// 日期
	private String year;
	// 时刻
	private String hour;

	public String getContext() {
		return context;
	}

	/**
	 * Returns 0 when never set, which as milliseconds is the Unix epoch.
	 */
	public long getTime() {
		return time;
	}

	public String getYear() {
		return year;
	}

	public String getHour() {
		return hour;
	}

	public void setContext(String context) {
		this.context = context;
	}

	public void setTime(long time) {
		this.time = time;
	}

	public void setYear(String year) {
		this.year = year;
	}

	public void setHour(String hour) {
		this.hour = hour;
	}
}
