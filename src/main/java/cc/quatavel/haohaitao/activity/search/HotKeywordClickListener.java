/*
 * Starts a search when a hot keyword chip is tapped: it rejects keywords with emoji, otherwise
 * puts the word into the search box, searches the current kind and records the word in the
 * history.
 */
package cc.quatavel.haohaitao.activity.search;

import android.view.View;

import cc.quatavel.haohaitao.R;
import cc.quatavel.haohaitao.define.Constant;
import cc.quatavel.haohaitao.define.KeywordList;

import com.obsatia.mylibrary.util.StringUtil;

/**
 * 热词点击事件
 * 
 */
class HotKeywordClickListener implements View.OnClickListener {

    final GlobalSearchActivity activity;
    /**
     * 热词数据池
     */
    private final KeywordList keywords;
    /**
     * 热词的索引
     */
    private final int index;

    HotKeywordClickListener(GlobalSearchActivity activity, KeywordList keywords, int index) {
        this.activity = activity;
        this.keywords = keywords;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        // Server keywords get the same emoji check as typed text.
        if (StringUtil.containsEmoji(keywords.getKeywordArray()[index].getKeyword())) {
            activity.showShortToast(activity.getResources().getString(R.string.intput_forbid_expression));
            activity.progressDialogDissmiss();
        } else {
            // The word is placed in the box first, because the search methods read the box.
            activity.searchEditText.setText(keywords.getKeywordArray()[index].getKeyword());
            if (activity.searchKindView.getText().equals(Constant.SearchKind.GOOD.getName())) {
                activity.startGoodSearch();
            } else {
                activity.startStoreSearch();
            }
            // The history entry is taken from the box, so it matches what the search sent.
            activity.addHistory(activity.searchEditText.getText().toString());
        }
    }
}
