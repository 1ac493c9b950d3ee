/*
 * Data holder, extending GenralParam, for a game's start, end and current times as longs plus a
 * disabled int; it has no logic, so any comparison of the times is left to the code that reads it.
 */
package cc.quatavel.haohaitao.define;

/**
 * @Description: 章魚機遊戲
 * @Pojo: cc.quatavel.haohaitao.define.OctopusGame
 */

public class OctopusGame extends GenralParam {

    private long endTime;

    private long nowTime;

    private long startTime;

    /**
     * Defaults to 1, so an instance whose disabled value is never set still reads as 1.
     */
    private int disabled = 1;

    public int getDisabled() {
        return disabled;
    }

    public long getEndTime() {
        return endTime;
    }

    public long getNowTime() {
        return nowTime;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setDisabled(int disabled) {
        this.disabled = disabled;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setNowTime(long nowTime) {
        this.nowTime = nowTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }
}
