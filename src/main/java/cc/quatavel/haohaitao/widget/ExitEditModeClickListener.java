/*
 * Takes one store's cart section out of edit mode. It clears the editing flag, shows the normal
 * button and hides the done button, re-enables each of the store's goods, then has the fragment
 * refresh its UI.
 */
package cc.quatavel.haohaitao.widget;

import android.view.View;
import android.widget.TextView;

import cc.quatavel.haohaitao.define.StoreArray;

class ExitEditModeClickListener implements View.OnClickListener {
	private final StoreArray store;
	private final TextView normalButton;	
	private final TextView doneButton;
	final CarListAdapter owner;
	
	ExitEditModeClickListener(CarListAdapter owner, StoreArray store,TextView normalButton,TextView doneButton){
		this.owner = owner;
		this.store = store;
		this.normalButton = normalButton;
		this.doneButton = doneButton;
	}
	
	@Override
	public void onClick(View v) {

		store.setEdit(false);
		normalButton.setVisibility(View.VISIBLE);
		doneButton.setVisibility(View.GONE);
		//恢复该店铺下所有商品可操作
		for(int i=0;i<store.getGoodsArray().length;i++)
		{
			store.getGoodsArray()[i].setCarEnable(true);
		}
		// Runs after the flags change so the refreshed UI shows every item in this store enabled
		// again.
		owner.fragment.refreshUi();
	}
}
