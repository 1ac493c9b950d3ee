/*
 * Holds one activity's page data on top of PagingParam: a title, arrays of AdvArray, Coupon,
 * GoodsArray and TopicGroupArray entries, and start, end and current times. The times are stored
 * as the Strings passed to the setters and parsed to long on every get.
 */
package cc.quatavel.haohaitao.define;

public class TopicGroupDetail extends PagingParam{

	private String activityTitle;
	private AdvArray[] advArray;
	private Coupon[] couponsArray;
	private GoodsArray[] goodsArray;
	private TopicGroupArray[] topicGroupArray;
	
	private String startTime = "0";
	private String endTime   = "0";
	private String nowTime   = "0";
	
	/**
	 * The activity name accessors read and write activityTitle; there is no separate name field.
	 */
	public String getActivityName() {
		return activityTitle;
	}
	public AdvArray[] getAdvArray() {
		return advArray;
	}
	public Coupon[] getCouponsArray() {
		return couponsArray;
	}
	/**
	 * Long.parseLong throws NumberFormatException on null, empty or non-digit text; e.g.
	 * setEndTime("1700") gives 1700L, and the "0" default gives 0.
	 */
	public long getEndTime() {
		return Long.parseLong(endTime);
	}
	public GoodsArray[] getGoodsArray() {
		return goodsArray;
	}
	public long getNowTime() {
		return Long.parseLong(nowTime);
	}
	public long getStartTime() {
		return Long.parseLong(startTime);
	}
	public TopicGroupArray[] getTopicGroupArray() {
		return topicGroupArray;
	}
	public void setActivityName(String activityTitle) {
		this.activityTitle = activityTitle;
	}
	public void setAdvArray(AdvArray[] advArray) {
		this.advArray = advArray;
	}
	public void setCouponsArray(Coupon[] couponsArray) {
		this.couponsArray = couponsArray;
	}
	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}
	public void setGoodsArray(GoodsArray[] goodsArray) {
		this.goodsArray = goodsArray;
	}
	public void setNowTime(String nowTime) {
		this.nowTime = nowTime;
	}
	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}
	public void setTopicGroupArray(TopicGroupArray[] topicGroupArray) {
		this.topicGroupArray = topicGroupArray;
	}
	
}
