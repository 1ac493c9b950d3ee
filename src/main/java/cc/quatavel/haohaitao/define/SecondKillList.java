/*
 * Adds to PagingParam a named activity, three long time fields, a GoodsArray[] list and a
 * timePoint code.
 */
package cc.quatavel.haohaitao.define;

public class SecondKillList extends PagingParam {

    private String activityName;

    /**
     * currentTime, endTime and startTime all default to 0 until set. Their units are not fixed by
     * this class.
     */
    private long currentTime = 0;

    private long endTime = 0;

    private GoodsArray[] goodsArray;

    private long startTime = 0;

    /**
     * Defaults to the code of Constant.SecondKillPoint.NOW. Any string is accepted by the setter.
     */
    private String timePoint = Constant.SecondKillPoint.NOW.getCode();

    public String getActivityName() {
        return activityName;
    }

    public long getCurrentTime() {
        return currentTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public GoodsArray[] getGoodsArray() {
        return goodsArray;
    }

    public long getStartTime() {
        return startTime;
    }

    public String getTimePoint() {
        return timePoint;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setGoodsArray(GoodsArray[] goodsArray) {
        this.goodsArray = goodsArray;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setTimePoint(String timePoint) {
        this.timePoint = timePoint;
    }

}
