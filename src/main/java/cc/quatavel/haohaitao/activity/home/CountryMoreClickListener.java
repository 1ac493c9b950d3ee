/*
 * Handles the trailing "more" cell of the country row: a tap opens the full country list screen
 * with no extras, using the adapter's fragment for the context.
 */
package cc.quatavel.haohaitao.activity.home;

import android.content.Intent;
import android.view.View;

import cc.quatavel.haohaitao.activity.good.CountryListActivity;

class CountryMoreClickListener implements View.OnClickListener {

	final CountryRecommendAdapter parent;
	
	CountryMoreClickListener(CountryRecommendAdapter parent){
		this.parent = parent;
	}
	
	@Override
	public void onClick(View v) {
		Intent i = new Intent(parent.fragment.context, CountryListActivity.class);
		parent.fragment.startActivity(i);
	}

}
