/*
 * Receives the hot keyword response for one search kind and stores it in the matching field of
 * GlobalSearchActivity, then redraws the keyword layout.
 */
package cc.quatavel.haohaitao.activity.search;

import cc.quatavel.haohaitao.define.Constant;
import cc.quatavel.haohaitao.define.KeywordList;

import com.androidquery.callback.AjaxStatus;
import com.obsatia.mylibrary.net.NetSuccessCallback;

/**
 * 处理获取热词结果
 * 
 */
class HotKeywordCallback extends NetSuccessCallback {

    final GlobalSearchActivity activity;
    /**
     * The kind name that was active when the request was sent.
     */
    private final String kind;

    HotKeywordCallback(GlobalSearchActivity activity, String kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public boolean success(String url, Object jo, AjaxStatus status) {
        KeywordList styles = (KeywordList) jo;
        // Any kind other than the goods name is stored as store keywords.
        if (kind.equals(Constant.SearchKind.GOOD.getName())) {
            activity.goodKeywords = styles;
        } else {
            activity.storeKeywords = styles;
        }
        // The layout is drawn for the kind selected now. If the user has switched kinds, the
        // stored list waits until that kind is shown again.
        activity.showHotKeywords();
        return false;
    }
}
