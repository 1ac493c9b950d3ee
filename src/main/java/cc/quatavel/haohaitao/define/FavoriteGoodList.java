/*
 * Holds one page of favorited goods as FavoriteGood objects, alongside the paging fields
 * PagingParam supplies.
 */
package cc.quatavel.haohaitao.define;

/***
 * 商品收藏
 * 
 * 
 */
public class FavoriteGoodList extends PagingParam {

	private FavoriteGood[] goodsArray;

	public FavoriteGood[] getGoodsArray() {
		return goodsArray;
	}

	public void setGoodsArray(FavoriteGood[] goodsArray) {
		this.goodsArray = goodsArray;
	}

}
