package cc.quatavel.haohaitao.activity.good;

import cc.quatavel.haohaitao.define.KeywordList;

import com.androidquery.callback.AjaxStatus;
import com.obsatia.mylibrary.net.NetSuccessCallback;

/**
 * On success, dismisses the progress dialog, keeps the reply as the activity's hot keywords and
 * shows them.
 */
class SearchKeywordCallback extends NetSuccessCallback{
	final SearchGoodListActivity activity;

	SearchKeywordCallback(SearchGoodListActivity activity) {
		this.activity = activity;
	}

	public boolean handleResult(String url, KeywordList result, AjaxStatus status) {
		activity.progressDialogDissmiss();
		activity.keywordList = result;
		activity.showHotKeywords();
		return false;
	}

	@Override
	public boolean success(String url, Object arg1, AjaxStatus arg2) {
		return handleResult(url,(KeywordList) arg1, arg2);
	}
}
