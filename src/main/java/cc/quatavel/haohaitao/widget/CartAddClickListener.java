/*
 * Handles a tap on a cart item's add control. It opens a spec-picking popup at the bottom centre
 * of the fragment's main view, then marks the item selected both through the fragment and on the
 * item itself before redrawing the cart list.
 */
package cc.quatavel.haohaitao.widget;

import android.view.Gravity;
import android.view.View;

import cc.quatavel.haohaitao.R;
import cc.quatavel.haohaitao.define.GoodsArray;
import cc.quatavel.haohaitao.popup.SpecPickPopup;

class CartAddClickListener implements View.OnClickListener {
	private final GoodsArray goods;
	final CarListAdapter owner;
	private final int offsetY;
	private final int offsetX;
	
	CartAddClickListener(CarListAdapter owner, GoodsArray goods, int offsetY, int offsetX){
		this.owner = owner;
		this.goods = goods;
		this.offsetY = offsetY;
		this.offsetX = offsetX;
	}
	@Override
	public void onClick(View v) {
		SpecPickPopup popup = new SpecPickPopup(owner.fragment.host, goods, offsetY, offsetX, owner.fragment.storeList);
		popup.showAtLocation((View) owner.fragment.findViewById(R.id.main), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
		//勾选该商品
		String[] ids = new String[1];
		// The fragment's update takes an array of cart ids plus status 1, so this item's id is
		// wrapped in a one-element array.
		ids[0] = goods.getCartId();		
		owner.fragment.updateSelectedStatus(ids, 1);		
		goods.setCarSelect(true);
		owner.fragment.adapter.notifyDataSetChanged();
		
	}
}
