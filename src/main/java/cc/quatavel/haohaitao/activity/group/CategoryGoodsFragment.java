/*
 * Shows the group-buy goods of one category in a pull-to-refresh list, ten per page. loadGoodsList
 * asks the itemGroupList endpoint for the current page and hands the reply to GoodListCallback. An
 * empty category id sends no catId, which is how the all-goods tab is built. The root view is
 * built once and reused whenever the fragment's view is created again.
 */
package cc.quatavel.haohaitao.activity.group;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import cc.quatavel.haohaitao.BaseFragment;
import cc.quatavel.haohaitao.R;
import cc.quatavel.haohaitao.adapter.GroupBuyAdapter;
import cc.quatavel.haohaitao.define.GoodList;

import com.obsatia.mylibrary.widget.pullrefresh.PullToRefreshListView;

import java.util.ArrayList;

public class CategoryGoodsFragment extends BaseFragment {
    PullToRefreshListView pullList;
    ArrayList goods;
    /**
     * Page sent by the next loadGoodsList. It starts at 1 and is read fresh on each call.
     */
    public int page = 1;

    ListView listView;
    GroupBuyAdapter adapter;
    private View rootView;
    private String catId;

    public CategoryGoodsFragment() {
        this("");
    }

    public CategoryGoodsFragment(String catId) {
        goods = new ArrayList();
        this.catId = catId;
        // Kept as an argument too, so that the fragment the system makes again after a restart
        // keeps its category.
        Bundle arguments = new Bundle();
        arguments.putString("catId", catId);
        setArguments(arguments);
    }

    final void loadGoodsList() {
        param = getBasicParam();
        param.put("page", page);
        param.put("pageSize", 10);
        // An empty id means no category filter, so the parameter is left out.
        if (!catId.equals(""))
            param.put("catId", catId);
        ajax("mobileGroupBuy!itemGroupList.do", param, true, GoodList.class, new GoodListCallback(this));
    }

    @Override
    public View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle) {
        super.onCreateView(layoutinflater, viewgroup, bundle);
        catId = getArguments().getString("catId");
        if (rootView == null) {
            rootView = layoutinflater.inflate(R.layout.group_single_list, null);
            pullList = (PullToRefreshListView) rootView.findViewById(R.id.plv);
            listView = (ListView) pullList.getRefreshableView();
            adapter = new GroupBuyAdapter(goods, this);
            listView.setAdapter(adapter);
            listView.setDivider(null);
            pullList.doPullRefreshing(true, 500L);
            pullList.setOnRefreshListener(new PageRefreshListener(this));
        } else {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        return rootView;
    }
}
