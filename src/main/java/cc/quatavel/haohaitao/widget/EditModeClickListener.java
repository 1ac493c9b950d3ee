/*
 * Puts one store's cart section into edit mode. It marks the store as editing, hides the normal
 * button and shows the done button, disables each of the store's goods, then asks the fragment to
 * refresh its UI.
 */
package cc.quatavel.haohaitao.widget;

import android.view.View;
import android.widget.TextView;

import cc.quatavel.haohaitao.define.StoreArray;

class EditModeClickListener implements View.OnClickListener {
	private final StoreArray store;
	private final TextView normalButton;	
	private final TextView doneButton;
	final CarListAdapter owner;
	
	EditModeClickListener(CarListAdapter owner, StoreArray store,TextView normalButton,TextView doneButton){
		this.owner = owner;
		this.store = store;
		this.normalButton = normalButton;
		this.doneButton = doneButton;
	}
	

	@Override
	public void onClick(View v) {
		//切换该店铺为编辑模式
		store.setEdit(true);
		normalButton.setVisibility(View.GONE);
		doneButton.setVisibility(View.VISIBLE);
		//设置该店铺下所有商品不可操作
		for(int i=0;i<store.getGoodsArray().length;i++)
		{
			store.getGoodsArray()[i].setCarEnable(false);
		}
		// Runs after the flags change so the refreshed UI shows every item in this store disabled.
		owner.fragment.refreshUi();
	}
}
