/*
 * Puts the tapped hot keyword into the search box and reruns the search from page 1, as goods or
 * as stores depending on the activity's current search kind.
 */
package cc.quatavel.haohaitao.activity.good;

import android.view.View;

import cc.quatavel.haohaitao.define.Constant;

class KeywordClickListener implements View.OnClickListener {
	final SearchGoodListActivity activity;

	private final int index;

	KeywordClickListener(SearchGoodListActivity act, int index) {
		activity = act;

		this.index = index;
	}

	@Override
	public void onClick(View v) {
		activity.keywordText.setText(activity.keywordList.getKeywordArray()[index].getKeyword());

		// Any search kind other than the goods code falls through to the store search.
		if (activity.searchKind.equals(Constant.SearchKind.GOOD.getCode())) {
			activity.goodPage = 1;
			activity.loadGoods();
		} else {
			activity.storePage = 1;
			activity.loadStores();
		}
	}
}
