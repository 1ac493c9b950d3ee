/*
 * Handles a click on a cart item's spec control. It acts only for an item with specs that is on
 * the shelf and not disabled, and only while its store is being edited or the fragment's mode is
 * 1. It then opens a SpecPickPopup at the bottom of the view R.id.main, marks the item selected
 * and refreshes the list.
 */
package cc.quatavel.haohaitao.widget;

import android.view.Gravity;
import android.view.View;

import cc.quatavel.haohaitao.R;
import cc.quatavel.haohaitao.define.GoodsArray;
import cc.quatavel.haohaitao.define.StoreArray;
import cc.quatavel.haohaitao.popup.SpecPickPopup;

/**
 * 商品规格点击
 */
class GoodsSpecClickListener implements View.OnClickListener{
	
	private final GoodsArray goods;
	private final StoreArray stores;
	/**
	 * position and section are used only by being passed on to the popup.
	 */
	private final int position;
	private final int section;
    final CarListAdapter owner;
	
	GoodsSpecClickListener(CarListAdapter acrlist, GoodsArray goods, StoreArray stores,final int position
			,final int section){
		owner = acrlist;
		this.goods = goods;
		this.stores = stores;
		this.position = position;
		this.section = section;
	}
	
	@Override
	public void onClick(View v) {
		if(goods.getHave_spec().equals("1")){
			// Every check compares strings by value, so "1" and "0" must match exactly; any other
			// value makes the click do nothing.
			if(stores.isEdit() || owner.fragment.mode == 1){
				if(goods.getIsShelves().equals("1") && goods.getDisable().equals("0")){
					new SpecPickPopup(owner.fragment.host,goods,position,section,owner.fragment.storeList).showAtLocation((View) owner.fragment.findViewById(R.id.main), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
			    	String[] str = {goods.getCartId()};
					// This item's cart id is passed alone, with status 1, to the fragment. The
					// local flag is then set and the whole adapter redrawn so the row shows the
					// selection.
					owner.fragment.updateSelectedStatus(str,1);
			    	goods.setCarSelect(true);
			    	owner.fragment.adapter.notifyDataSetChanged();
				}
			}
		}
	}
}
