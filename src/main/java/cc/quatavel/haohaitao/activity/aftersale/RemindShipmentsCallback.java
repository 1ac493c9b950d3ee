/*
 * An adapter with a fixed count of zero rows, so the list it is set on stays empty.
 */
package cc.quatavel.haohaitao.activity.aftersale;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * List adapter of the progress detail screen. That screen loads no progress entries (its refresh
 * listener does nothing), so the list has no rows.
 */
class RemindShipmentsCallback extends BaseAdapter
{
    final AftersaleProgressDetailActivity activity;

    RemindShipmentsCallback(AftersaleProgressDetailActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public int getCount()
    {
        // With no rows, getView is never asked for a view, so its plain return of convertView is
        // not reached.
        return 0;
    }

    @Override
    public Object getItem(int position)
    {
        return null;
    }

    @Override
    public long getItemId(int position)
    {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        return convertView;
    }
}
