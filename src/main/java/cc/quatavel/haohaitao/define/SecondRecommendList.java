/*
 * Adds a long currentTime and a GoodsArray[] list to GenralParam.
 */
package cc.quatavel.haohaitao.define;

public class SecondRecommendList extends GenralParam {

    /**
     * Stays 0 until setCurrentTime runs.
     */
    private long currentTime = 0;
    private GoodsArray[] goodsArray;

    public long getCurrentTime() {
        return currentTime;
    }
    public GoodsArray[] getGoodsArray() {
        return goodsArray;
    }

    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }

    public void setGoodsArray(GoodsArray[] goodsArray) {
        this.goodsArray = goodsArray;
    }

}
