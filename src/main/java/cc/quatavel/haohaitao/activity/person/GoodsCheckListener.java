/*
 * Click handler for one row's checkbox in the collection list. It stores the box's new state in
 * the activity's checkedStates under the item's favorite id, then recomputes whether every item is
 * checked and sets the select-all box to match.
 */
package cc.quatavel.haohaitao.activity.person;

import android.view.View;
import android.widget.CheckBox;

import cc.quatavel.haohaitao.define.GoodsArray;

/**
 * 选择监听器
 */
class GoodsCheckListener implements View.OnClickListener {

    final GoodsListAdapter host;
    private final GoodsArray goods;
    private final CheckBox selectCheckBox;

    GoodsCheckListener(GoodsListAdapter host, GoodsArray goods, CheckBox selectCheckBox) {
        this.host = host;
        this.goods = goods;
        this.selectCheckBox = selectCheckBox;
    }

    @Override
    public void onClick(View v) {
        host.host.checkedStates.put(goods.getFavoriteId(), selectCheckBox.isChecked());
        host.host.allChecked = host.host.isAllChecked(host.host.checkedStates);
        host.host.selectAllBox.setChecked(host.host.allChecked);
    }
}
