/*
 * Order list tab limited to orders awaiting evaluation; it only sets the inherited status filter
 * and leaves all view building to OrderListFragment.
 */
package cc.quatavel.haohaitao.activity.order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cc.quatavel.haohaitao.define.Constant;

public class EvaluatedOrderFragment extends OrderListFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Assigned before calling the parent so the filter is already set while the parent's view
        // setup runs.
        orderStatus = Constant.OrderStatus.TOEVALUATION.getCode();
        return super.onCreateView(inflater, container, savedInstanceState);
    }
}
