/*
 * Plain data holder, extending GenralParam, for the home-page popup advertisement: two strings
 * named big and small, a link url, a disable int and a time string, with getters and setters only
 * and no logic of its own.
 */
package cc.quatavel.haohaitao.define;

/**
 * @Description: 客戶端首頁載入時頁面中間彈窗廣告
 * @Pojo: cc.quatavel.haohaitao.define.IndexAlertAdv
 */

public class IndexAlertAdv extends GenralParam {

    private String big;
    /**
     * An int with no initializer, so it reads 0 until setDisable is called, unlike IndexFrameAdv
     * whose disable starts at 1.
     */
    private int disable;
    private String nowTimeStr;
    private String small;
    private String url;

    public String getBig() {
        return big;
    }

    public int getDisable() {
        return disable;
    }

    public String getNowTimeStr() {
        return nowTimeStr;
    }

    public String getSmall() {
        return small;
    }

    public String getUrl() {
        return url;
    }

    public void setBig(String big) {
        this.big = big;
    }

    public void setDisable(int disable) {
        this.disable = disable;
    }

    public void setNowTimeStr(String nowTimeStr) {
        this.nowTimeStr = nowTimeStr;
    }

    public void setSmall(String small) {
        this.small = small;
    }

    public void setUrl(String url) {
        this.url = url;
    }


}
