/*
 * Carries one page of a product listing: the goods array and screening array, set and returned as
 * given, on top of the fields inherited from PagingParam.
 */
package cc.quatavel.haohaitao.define;

public class GoodList extends PagingParam {
    private GoodsArray[] goodsArray;
    private ScreeningArray[] screeningArray;
    
    public GoodsArray[] getGoodsArray() {
        return goodsArray;
    }
    
    public ScreeningArray[] getScreeningArray() {
    	return screeningArray;
    }
    
    public void setGoodsArray(GoodsArray[] goodsArray) {
        this.goodsArray = goodsArray;
    }
    
    public void setScreeningArray(ScreeningArray[] screeningArray) {
    	this.screeningArray = screeningArray;
    }
    
}
