/*
 * Deletes one history entry when its row's delete icon is tapped. It removes the entry at the
 * stored position from the history of the current kind, then refreshes the list and the clear
 * button.
 */
package cc.quatavel.haohaitao.activity.search;

import android.view.View;

import cc.quatavel.haohaitao.define.Constant;

/**
 * 删除历史记录点击事件<br>
 * 1.把该条数据从集合中删去<br>
 * 2.刷新历史记录<br>
 * 3.刷新按钮状态<br>
 * 
 */
class HistoryDeleteListener implements View.OnClickListener {

    /**
     * The adapter reference gives access to the activity and its history lists.
     */
    final HistoryAdapter adapter;
    /**
     * 历史记录的索引
     */
    private final int position;

    HistoryDeleteListener(HistoryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The list is chosen by the kind label at click time.
        if (adapter.activity.searchKindView.getText().toString().equals(Constant.SearchKind.GOOD.getName())) {
            adapter.activity.goodHistory.remove(position);
        } else {
            adapter.activity.storeHistory.remove(position);
        }
        // The change is not saved here; it is written when the activity saves in onDestroy or on
        // clear.
        adapter.activity.historyAdapter.notifyDataSetChanged();
        adapter.activity.refreshClearButton();
    }
}
