/*
 * Handles the reply to an in-store search. An empty goods list keeps the search screen and shows a
 * notice that quotes the keyword in an accent color. Otherwise it opens the result-list screen
 * with the keyword, the store id and the whole list, and closes the search screen. success casts
 * the untyped reply to GoodList and passes it to showSearchResult.
 */
package cc.quatavel.haohaitao.activity.search;

import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.view.View;

import cc.quatavel.haohaitao.R;
import cc.quatavel.haohaitao.activity.store.StoreInsideSearchGoodListActivity;
import cc.quatavel.haohaitao.define.GoodList;

import com.androidquery.callback.AjaxStatus;
import com.obsatia.mylibrary.net.NetSuccessCallback;

/**
 * 店内搜索后回调
 */
class StoreInsideSearchCallback extends NetSuccessCallback {
	final StoreInsideSearchActivity activity;

	StoreInsideSearchCallback(StoreInsideSearchActivity activity) {
		this.activity = activity;
	}

	public boolean showSearchResult(String url, GoodList json, AjaxStatus status) {
		activity.progressDialogDissmiss();

		if (json.getGoodsArray().length == 0) {
			activity.emptyNotice.setVisibility(View.VISIBLE);

			String str = "抱歉，没有找到与" + "\"" + activity.searchEditText.getText().toString()
					+ "\"" + "相关的商品，换个词试试呗！";

			SpannableString spanStr = new SpannableString(str);
			// Index 9 is the length of the fixed prefix up to and including the opening quote, so
			// this grey span covers exactly that prefix.
			spanStr.setSpan(new TextAppearanceSpan(activity.context,
					R.style.color_grey), 0, 9,
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); // 灰色

			// The keyword spans from 9 to 9 plus its length. For a one-character keyword that is 9
			// to 10, and the grey tail below then runs from 10 to the end of the string.
			spanStr.setSpan(new TextAppearanceSpan(activity.context,
					R.style.color_common_style), 9, 9
					+ activity.searchEditText.getText().toString().length(),
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

			spanStr.setSpan(new TextAppearanceSpan(activity.context,
					R.style.color_grey), 9 + activity.searchEditText.getText()
					.toString().length(), str.length(),
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

			activity.emptyNotice.getNoticeTextview().setText(spanStr);

		} else {
			activity.emptyNotice.setVisibility(View.GONE);
			Intent intent = new Intent(activity.context,
					StoreInsideSearchGoodListActivity.class);
			intent.putExtra("cc.quatavel.haohaitaosearch.keyword",
					activity.searchEditText.getText().toString());

			// The store id is copied unchanged from the intent that opened this search screen.
			intent.putExtra("cc.quatavel.haohaitaostore.id",
					activity.getIntent().getStringExtra("cc.quatavel.haohaitaostore.id"));

			intent.putExtra(
					"cc.quatavel.haohaitaogood.arry", json);
			activity.startActivity(intent);
			// Finishing here removes the search screen, so going back from the result list skips
			// it.
			activity.finish();
		}
		return false;
	}

	@Override
	public boolean success(String url, Object json, AjaxStatus status) {
		return showSearchResult(url, (GoodList) json, status);
	}
}
