/*
 * Fragment that shows the user's favorite goods as a paged pull-to-refresh list, with per-item
 * checkboxes, a select-all box and a bulk delete action. Its shared fields are read and written by
 * the adapter, the refresh listener and the two network callbacks. favoriteGoods and checkedMap
 * are replaced on page one and appended to on later pages, page is the page to request next, and
 * allSelected follows the select-all box. Loading flows from FavoriteRefreshListener to loadPage,
 * then to FavoriteListCallback and the adapter. Deletion flows from onClick to deleteFavorites,
 * then to FavoriteDeleteCallback, which resets state and starts a new refresh.
 */
package cc.quatavel.haohaitao.activity.person;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cc.quatavel.haohaitao.BaseFragment;
import cc.quatavel.haohaitao.R;
import cc.quatavel.haohaitao.define.FavoriteGoodList;
import cc.quatavel.haohaitao.define.GenralParam;
import cc.quatavel.haohaitao.widget.EmptyNotice;

import com.androidquery.util.AQUtility;
import com.obsatia.mylibrary.widget.pullrefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class FavoriteListFragment extends BaseFragment {

    /**
     * The view is inflated once and kept across onCreateView calls, so the list widgets and their
     * state survive view recreation.
     */
    private View rootView;

    /**
     * 收藏列表
     */
    ArrayList favoriteGoods = new ArrayList();

    /**
     * 拉倒刷新
     */
    PullToRefreshListView refreshListView;

    /**
     * 适配器
     */
    FavoriteListAdapter adapter = new FavoriteListAdapter(this);

    /**
     * 列表
     */
    ListView listView;

    /**
     * 选中的商品
     */
    Map checkedMap = new HashMap();

    /**
     * 全选
     */
    CheckBox selectAllBox;

    /**
     * 是否全选标志
     */
    boolean allSelected = false;

    /**
     * 删除文本
     */
    private TextView deleteText;

    /**
     * 删除操作区
     */
    private LinearLayout deleteBar;

    /**
     * 记录体
     */
    private LinearLayout noEmptyLayout;

    /**
     * 无记录体
     */
    private RelativeLayout emptyLayout;

    private EmptyNotice emptyNotice;

    private View dividerLine;

    /**
     * 当前页
     */
    public int page = 1;

    /**
     * 全选或全不选
     */
    private void setAllChecked(Map checkMap, boolean check) {

        // This only overwrites the values of keys that already exist. put on an existing HashMap
        // key does not change the map's structure, so the iteration stays valid.
        Set entrySet = checkMap.entrySet();

        for (Iterator iterator = entrySet.iterator(); iterator.hasNext();) {
            Map.Entry entry = (Map.Entry) iterator.next();
            checkMap.put((String) entry.getKey(), check);
        }
    }

    /**
     * 判断是否全选
     */
    boolean isAllChecked(Map checkMap) {
        // An empty map returns true, so with no items loaded the check reports everything as
        // selected.
        Set entrySet = checkMap.entrySet();

        for (Iterator iterator = entrySet.iterator(); iterator.hasNext();) {
            Map.Entry entry = (Map.Entry) iterator.next();

            if ((Boolean) entry.getValue() == false) {
                return false;
            }
        }

        return true;
    }

    /**
     * 判断是否有选中项
     */
    private boolean hasCheckedItem(Map checkMap) {

        // The loop stops at the first true value. An empty map returns false, so onClick shows a
        // toast instead of sending a delete request.
        Set entrySet = checkMap.entrySet();

        for (Iterator iterator = entrySet.iterator(); iterator.hasNext();) {
            Map.Entry entry = (Map.Entry) iterator.next();

            if ((Boolean) entry.getValue() == true) {
                return true;
            }
        }

        return false;
    }

    /**
     * 取得选中项id
     */
    private String[] collectCheckedIds(Map checkMap) {

        // The ids come out in HashMap iteration order, not in list order.
        ArrayList ids = new ArrayList();
        Set entrySet = checkMap.entrySet();

        for (Iterator iterator = entrySet.iterator(); iterator.hasNext();) {
            Map.Entry entry = (Map.Entry) iterator.next();

            // 选中
            if ((Boolean) entry.getValue()) {
                ids.add(entry.getKey());
            }
        }

        return (String[]) ids.toArray(new String[ids.size()]);
    }

    /**
     * 加载列表
     */
    final void loadPage() {

        // The parameter map is rebuilt from the base parameters on each call and asks for the
        // current page with a fixed page size of 10. The callback reads the returned page and
        // pageSize to decide whether more pages can be pulled.
        param = getBasicParam();
        param.put("page", page);
        param.put("pageSize", 10);

        ajax("mobileMember!goodsFavorite.do", param, true, FavoriteGoodList.class, new FavoriteListCallback(this));
    }

    /**
     * 删除收藏
     */
    void deleteFavorites(String[] ids) {

        param = getBasicParam();
        // The selected ids are joined into one favoriteIds parameter by the application's
        // joinArray helper. The progress dialog shown here is closed by FavoriteDeleteCallback on
        // success.
        param.put("favoriteIds", application.joinArray(ids));
        progressDialogShow();
        ajax("mobileMember!deleteFavorite.do", param, true, GenralParam.class, new FavoriteDeleteCallback(this));
    }

    /**
     * The notice text and image are set on every call. The method then shows either the empty
     * notice or the list with its divider and delete bar, depending on whether favoriteGoods is
     * empty.
     */
    public void showEmptyState() {

        emptyNotice.getNoticeTextview().setText("您还没有关注任何商品哦!\n去首页看看吧！");
        emptyNotice.getHeadImageview().setImageResource(R.drawable.classify_empty);

        if (favoriteGoods.size() == 0) {
            emptyLayout.setVisibility(View.VISIBLE);
            refreshListView.setVisibility(View.GONE);
            dividerLine.setVisibility(View.GONE);
            deleteBar.setVisibility(View.GONE);
        } else {
            emptyLayout.setVisibility(View.GONE);
            refreshListView.setVisibility(View.VISIBLE);
            dividerLine.setVisibility(View.VISIBLE);
            deleteBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {

        // 全选
            case R.id.cbx_all:
                // The negation of the flag is applied before the flag is flipped. With allSelected
                // false, every entry becomes true and then the flag becomes true.
                setAllChecked(checkedMap, !allSelected);
                allSelected = !allSelected ? true : false;
                // Rows read their checkbox state from checkedMap, so redrawing makes the visible
                // boxes follow the new values.
                adapter.notifyDataSetChanged();
                break;

            // 删除
            case R.id.tv_delete:

                // A delete request is sent only if at least one item is checked; otherwise a toast
                // asks the user to choose.
                if (hasCheckedItem(checkedMap)) {
                    deleteFavorites(collectCheckedIds(checkedMap));
                } else {
                    showShortToast("请选择要取消的关注");
                }

                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        super.onCreateView(inflater, container, savedInstanceState);

        if (rootView == null) {

            rootView = inflater.inflate(R.layout.collection_good, null);

            refreshListView = (PullToRefreshListView) rootView.findViewById(R.id.plv);
            selectAllBox = (CheckBox) rootView.findViewById(R.id.cbx_all);
            deleteText = (TextView) rootView.findViewById(R.id.tv_delete);
            dividerLine = rootView.findViewById(R.id.v_line);
            deleteBar = (LinearLayout) rootView.findViewById(R.id.l_delete_oper);

            emptyNotice = (EmptyNotice) rootView.findViewById(R.id.en);
            noEmptyLayout = (LinearLayout) rootView.findViewById(R.id.l_noempty);
            emptyLayout = (RelativeLayout) rootView.findViewById(R.id.r_empty);

            // Devices at API level 16 or lower get a wider left padding on the select-all box,
            // 30dp instead of 10dp.
            if (Build.VERSION.SDK_INT <= 16) {
                selectAllBox.setPadding(AQUtility.dip2pixel(context, 30), 0, 0, 0);
            } else {
                selectAllBox.setPadding(AQUtility.dip2pixel(context, 10), 0, 0, 0);
            }

            emptyNotice.getGoButton().setVisibility(View.VISIBLE);
            emptyNotice.getGoButton().setText("去首页");
            emptyNotice.getGoButton().setOnClickListener(new HomeNavigateListener(this));

            selectAllBox.setOnClickListener(this);
            deleteText.setOnClickListener(this);

            // The adapter is attached to the inner ListView that the pull-to-refresh widget wraps.
            listView = (ListView) refreshListView.getRefreshableView();
            listView.setAdapter(adapter);
            refreshListView.setOnRefreshListener(new FavoriteRefreshListener(this));

        } else {
            // A view can have only one parent, so the cached view is detached from its old
            // container before it is returned again.
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume starts a pull refresh, so the list reloads each time the fragment comes
        // back into view.
        refreshListView.doPullRefreshing(true, 500);
    }
}
