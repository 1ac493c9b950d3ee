/*
 * Repeats a past search when a history row is tapped: it puts the entry into the search box,
 * starts the search for the current kind and moves the entry to the top of the history.
 */
package cc.quatavel.haohaitao.activity.search;

import android.view.View;

import cc.quatavel.haohaitao.define.Constant;

/**
 * 历史搜索单击事件<br>
 * 
 */
class HistoryItemClickListener implements View.OnClickListener {

    /**
     * The adapter reference gives access to the activity that owns the history lists.
     */
    final HistoryAdapter adapter;
    /**
     * 历史记录的索引
     */
    private final int position;

    HistoryItemClickListener(HistoryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The box must be filled before the search starts, because startGoodSearch and
        // startStoreSearch read the keyword from the box.
        if (adapter.activity.searchKindView.getText().equals(Constant.SearchKind.GOOD.getName())) {
            adapter.activity.searchEditText.setText((String) adapter.activity.goodHistory.get(position));
            adapter.activity.startGoodSearch();
        } else {
            adapter.activity.searchEditText.setText((String) adapter.activity.storeHistory.get(position));
            adapter.activity.startStoreSearch();
        }
        // The entry is already in the list, so addHistory moves it to the front instead of adding
        // a copy.
        adapter.activity.addHistory(adapter.activity.searchEditText.getText().toString());
    }
}
