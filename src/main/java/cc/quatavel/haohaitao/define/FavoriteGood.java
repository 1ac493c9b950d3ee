package cc.quatavel.haohaitao.define;

/**
 * 收藏的商品: a GoodsArray row, read from the favourites list.
 */
public class FavoriteGood extends GoodsArray {
}
