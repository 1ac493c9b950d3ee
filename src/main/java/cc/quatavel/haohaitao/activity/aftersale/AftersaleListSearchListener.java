/*
 * Search for the after-sale order list. It reacts only to the keyboard's search action, and the
 * new search always starts at page 1.
 */
package cc.quatavel.haohaitao.activity.aftersale;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.obsatia.mylibrary.util.DeviceUtil;

/**
 * The keyboard's search key hides the keyboard and reloads the orders from page 1 with the typed
 * keyword.
 */
class AftersaleListSearchListener implements TextView.OnEditorActionListener
{
    final AftersaleListActivity activity;

    AftersaleListSearchListener(AftersaleListActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
    {
        if (actionId == EditorInfo.IME_ACTION_SEARCH)
        {
            DeviceUtil.hideInput(activity.context, activity.searchEdit);
            activity.page = 1;
            activity.loadOrders();
            // Returning true consumes the search action. Other actions return false, so the
            // editor's default handling applies.
            return true;
        }
        return false;
    }
}
