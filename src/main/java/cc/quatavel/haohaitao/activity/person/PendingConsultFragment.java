/*
 * Shows consults requested with the TOREPLY status in a pull-to-refresh list, with an empty-state
 * panel. onCreateView builds the view once and attaches PendingRefreshListener, which sets
 * pageIndex and calls loadPendingConsults. PendingConsultCallback then fills consultList, which
 * PendingConsultAdapter reads, and calls updateEmptyView. pageIndex and consultList are shared
 * state that these three classes change.
 */
package cc.quatavel.haohaitao.activity.person;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cc.quatavel.haohaitao.BaseFragment;
import cc.quatavel.haohaitao.R;
import cc.quatavel.haohaitao.define.Constant;
import cc.quatavel.haohaitao.define.ConsultList;
import cc.quatavel.haohaitao.widget.EmptyNotice;

import com.obsatia.mylibrary.widget.pullrefresh.PullToRefreshListView;

import java.util.ArrayList;

public class PendingConsultFragment extends BaseFragment {
    PendingConsultAdapter adapter;
    ArrayList consultList;
    private EmptyNotice emptyNotice;
    private RelativeLayout emptyLayout;
    ListView listView;
    private LinearLayout noEmptyLayout;
    /**
     * The 1-based page to request. PendingRefreshListener resets or advances it before each load,
     * and PendingConsultCallback steps it back after a failure.
     */
    public int pageIndex;
    PullToRefreshListView refreshList;
    private View rootView;

    public PendingConsultFragment() {
        consultList = new ArrayList();
        pageIndex = 1;
        adapter = new PendingConsultAdapter(this);
    }

    /**
     * Adds replyStatus, page and a fixed pageSize of 10 to the basic parameters. param is
     * inherited rather than declared here, so each call overwrites the previous request's map.
     */
    final void loadPendingConsults() {
        param = getBasicParam();
        param.put("replyStatus", Constant.PurchaseConsultingType.TOREPLY.getCode());
        param.put("page", pageIndex);
        param.put("pageSize", 10);
        ajax("mobileMember!consultList.do", param, true, ConsultList.class, new PendingConsultCallback(this));
    }

    /**
     * Switches between the empty notice and the list.
     */
    public void updateEmptyView() {
        // Empty means consultList has no rows after the latest result, for instance when page 1
        // came back with none; the notice text is set again each time the empty panel is shown.
        if (consultList.size() == 0) {
            emptyLayout.setVisibility(View.VISIBLE);
            noEmptyLayout.setVisibility(View.GONE);
            emptyNotice.getNoticeTextview().setText("\u60A8\u6682\u65F6\u6CA1\u6709\u5F85\u56DE\u590D\u7684\u6D88\u606F\u54E6\uFF01");
        } else {
            emptyLayout.setVisibility(View.GONE);
            noEmptyLayout.setVisibility(View.VISIBLE);
        }
    }

    public View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle) {
        super.onCreateView(layoutinflater, viewgroup, bundle);
        // rootView is kept across view recreation. The first call inflates and wires everything.
        // Later calls only detach the kept view from its old parent, because a view that still has
        // a parent cannot be returned for a new container.
        if (rootView == null) {
            rootView = layoutinflater.inflate(R.layout.purchase_consulting_fragment, null);
            refreshList = (PullToRefreshListView) rootView.findViewById(R.id.plv_replyed);
            emptyNotice = (EmptyNotice) rootView.findViewById(R.id.en);
            noEmptyLayout = (LinearLayout) rootView.findViewById(R.id.l_noempty);
            emptyLayout = (RelativeLayout) rootView.findViewById(R.id.r_empty);
            emptyNotice.getHeadImageview().setImageResource(R.drawable.customer_empty);
            listView = (ListView) refreshList.getRefreshableView();
            listView.setAdapter(adapter);
            listView.setDivider(null);
            refreshList.doPullRefreshing(true, 500L);
            refreshList.setOnRefreshListener(new PendingRefreshListener(this));
        } else {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        return rootView;
    }
}
