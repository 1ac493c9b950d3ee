/*
 * Opens the sliding kind-goods list (KindGoodListSilidingActivity) and passes the position given
 * at construction as the value extra. The CatAdapter's fragment supplies the context and starts
 * the activity.
 */
package cc.quatavel.haohaitao.activity.home;

import android.content.Intent;
import android.view.View;

import cc.quatavel.haohaitao.activity.good.KindGoodListSilidingActivity;

class CountryPositionClickListener implements View.OnClickListener {

	final CatAdapter parent;
	
	private final int position;
	
	CountryPositionClickListener(CatAdapter parent, int position){
		this.parent = parent;
		this.position = position;
	}
	
	@Override
	public void onClick(View v) {
		Intent i = new Intent(parent.fragment.context, KindGoodListSilidingActivity.class);
		i.putExtra("cc.quatavel.haohaitaovalue", position);
		parent.fragment.startActivity(i);
	}

}
