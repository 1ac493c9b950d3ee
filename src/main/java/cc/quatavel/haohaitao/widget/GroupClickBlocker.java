/*
 * Group click listener that reports every click as handled, so tapping a group never makes the
 * ExpandableListView expand or collapse it.
 */
package cc.quatavel.haohaitao.widget;

import android.view.View;
import android.widget.ExpandableListView;

class GroupClickBlocker implements ExpandableListView.OnGroupClickListener {
    final CartView owner;

    GroupClickBlocker(CartView owner) {
        this.owner = owner;
    }

    public boolean onGroupClick(ExpandableListView parent, View view, int groupPosition, long id) {
        return true;
    }
}
