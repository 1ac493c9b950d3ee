/*
 * Adds no behaviour of its own: goods and host go straight to SpellGoodsAdapter's constructor.
 */
package cc.quatavel.haohaitao.adapter;

import cc.quatavel.haohaitao.activity.spell.SpellListFragment;

import java.util.ArrayList;

/**
 * 推荐拼团商品（参与的拼团为空时显示），两件一行，与 SpellGoodsAdapter 相同。
 */
public class SpellRecommendAdapter extends SpellGoodsAdapter {

	public SpellRecommendAdapter(ArrayList goods, SpellListFragment host) {
		super(goods, host);
	}
}
