/*
 * Handles the theme group search response: it dismisses the progress dialog, then either shows a
 * "no records" toast or opens the theme result list with the keyword and the topic groups and
 * closes the search screen.
 */
package cc.quatavel.haohaitao.activity.search;

import android.content.Intent;

import cc.quatavel.haohaitao.activity.group.GroupThemeSearchListActivity;
import cc.quatavel.haohaitao.define.TopicGroupList;

import com.androidquery.callback.AjaxStatus;
import com.obsatia.mylibrary.net.NetSuccessCallback;

/**
 * 处理搜索结果
 * 
 */
class GroupThemeSearchCallback extends NetSuccessCallback {

    final GroupThemeSearchActivity activity;

    GroupThemeSearchCallback(GroupThemeSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean success(String url, Object jo, AjaxStatus status) {
        activity.progressDialogDissmiss();
        // The response is cast to TopicGroupList, the type passed to ajax in searchTopics.
        TopicGroupList goods = (TopicGroupList) jo;
        // With no topic groups the user stays on the search screen and sees the toast.
        if (goods.getTopicGroupArray().length == 0) {
            activity.showShortToast("搜无记录");
        } else {
            Intent intent = new Intent(activity.context, GroupThemeSearchListActivity.class);
            intent.putExtra("cc.quatavel.haohaitaosearch.keyword", activity.searchEditText.getText().toString());
            intent.putExtra("cc.quatavel.haohaitaogood.arry", goods);
            activity.startActivity(intent);
            // The search screen is finished after the list screen starts, so it is not kept on the
            // back stack.
            activity.finish();
        }

        return false;
    }
}
