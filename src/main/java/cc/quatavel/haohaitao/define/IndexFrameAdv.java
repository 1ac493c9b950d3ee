/*
 * Data holder, extending GenralParam, with one image string and a disable int; it only stores and
 * returns values.
 */
package cc.quatavel.haohaitao.define;

/**
 * @Description: 客戶端首頁載入時畫面廣告
 * @Pojo: cc.quatavel.haohaitao.define.IndexFrameAdv
 */

public class IndexFrameAdv extends GenralParam {

    /**
     * Starts at 1, not 0, so an instance never given a value through setDisable reads as 1.
     */
    private int disable = 1;

    private String image;

    public int getDisable() {
        return disable;
    }

    public String getImage() {
        return image;
    }

    public void setDisable(int disable) {
        this.disable = disable;
    }

    public void setImage(String image) {
        this.image = image;
    }

}
