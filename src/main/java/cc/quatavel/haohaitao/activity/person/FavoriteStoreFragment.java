/*
 * Shows the user's favorite stores in a pull-to-refresh list with per-row ticks, a select-all box
 * and a delete bar. FavoriteStoreListCallback fills stores and checkedMap, and
 * FavoriteStoreAdapter2 reads them. The row listeners write ticks back and use the static
 * accessors to reach the private check and delete methods. FavoriteStoreRefreshListener sets page
 * before each loadStoreFavorites request, and onResume starts a pull-down each time the fragment
 * is resumed. A delete sends the ticked IDs, and FavoriteDeleteCallback2 then resets paging and
 * reloads.
 */
package cc.quatavel.haohaitao.activity.person;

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
import cc.quatavel.haohaitao.define.FavoriteStoreList;
import cc.quatavel.haohaitao.define.GenralParam;
import cc.quatavel.haohaitao.widget.EmptyNotice;

import com.androidquery.util.AQUtility;
import com.obsatia.mylibrary.widget.pullrefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;

public class FavoriteStoreFragment extends BaseFragment {
    /**
     * Raw list of FavoriteStore rows in display order. The list callback replaces it on page 1 and
     * appends to it for later pages.
     */
    ArrayList stores;
    FavoriteStoreAdapter2 adapter;
    PullToRefreshListView refreshList;
    CheckBox selectAllBox;
    private TextView deleteText;
    private View dividerLine;
    private LinearLayout deleteOperLayout;
    ListView listView;
    private EmptyNotice emptyNotice;
    private LinearLayout noEmptyLayout;
    private RelativeLayout emptyLayout;
    /**
     * Maps favorite ID to a Boolean tick. The adapter unboxes entries without a null check, so
     * every shown store needs a key here.
     */
    Map checkedMap;
    /**
     * Records whether the last row or select-all click left every entry ticked. The select-all
     * click reads it to decide which way to flip.
     */
    boolean allChecked;
    private View rootView;
    /**
     * The 1-based page to request. The refresh listener changes it before each request, and the
     * list callback steps it back after a failed pull-up.
     */
    public int page;

    public FavoriteStoreFragment() {
        stores = new ArrayList();
        adapter = new FavoriteStoreAdapter2(this);
        checkedMap = new HashMap();
        allChecked = false;
        page = 1;
    }

    // Lets the list item listeners reach the private delete request.
    static void removeFavorites(FavoriteStoreFragment fragment, String as[]) {
        fragment.deleteFavorites(as);
    }

    /**
     * Overwrites the value of every existing key. Putting an existing key while iterating a
     * HashMap's entry set changes only the value, so the iteration is not disturbed.
     */
    private void setAllChecked(Map map, boolean flag) {
        Iterator iterator = map.entrySet().iterator();
        do
        {
            if(!iterator.hasNext()) {
                return;
            }
            Entry entry = (Entry)iterator.next();
            map.put((String)entry.getKey(), Boolean.valueOf(flag));
        } while(true);
    }

    /**
     * Joins the IDs with application.joinArray and sends them as favoriteIds. The progress dialog
     * shown here is closed by the delete callback on success.
     */
    private void deleteFavorites(String as[]) {
        param = getBasicParam();
        param.put("favoriteIds", application.joinArray(as));
        progressDialogShow();
        ajax("mobileMember!deleteFavorite.do", param, true, GenralParam.class, new FavoriteDeleteCallback2(this));
    }

    // Lets the list item listeners reach the private check.
    static boolean areAllChecked(FavoriteStoreFragment fragment, Map map) {
        return fragment.isAllChecked(map);
    }

    /**
     * Returns false at the first unticked entry. An empty map returns true.
     */
    private boolean isAllChecked(Map map) {
        boolean flag = true;
        Iterator iterator = map.entrySet().iterator();
        do
        {
            if(!iterator.hasNext()) {
                return flag;
            }
            if(!((Boolean)((Entry)iterator.next()).getValue()).booleanValue()) {
                flag = false;
                return flag;
            }
        } while(true);
    }

    /**
     * Requests 10 stores for the current page. In the callback, the reply's page and page size
     * decide whether pull-up stays enabled.
     */
    final void loadStoreFavorites() {
        param = getBasicParam();
        param.put("page", page);
        param.put("pageSize", 10);
        ajax("mobileMember!storeFavorite.do", param, true, FavoriteStoreList.class, new FavoriteStoreListCallback(this));
    }

    /**
     * Returns true at the first ticked entry. An empty map returns false.
     */
    private boolean hasChecked(Map map) {
        Iterator iterator = map.entrySet().iterator();
        do
        {
            if(!iterator.hasNext()) {
                return false;
            }
        } while(!((Boolean)((Entry)iterator.next()).getValue()).booleanValue());
        return true;
    }

    /**
     * The IDs come back in HashMap iteration order, not in list order.
     */
    private String[] getCheckedIds(Map map) {
        ArrayList arraylist = new ArrayList();
        Iterator iterator = map.entrySet().iterator();
        do
        {
            if(!iterator.hasNext()) {
                return (String[])arraylist.toArray(new String[arraylist.size()]);
            }
            Entry entry = (Entry)iterator.next();
            if(((Boolean)entry.getValue()).booleanValue()) {
                arraylist.add((String)entry.getKey());
            }
        } while(true);
    }

    public void updateEmptyView() {
        emptyNotice.getNoticeTextview().setText("\u60A8\u8FD8\u6CA1\u6709\u5173\u6CE8\u4EFB\u4F55\u5E97\u94FA\u54E6!\n\u53BB\u9996\u9875\u770B\u770B\u5427\uFF01");
        emptyNotice.getHeadImageview().setImageResource(R.drawable.store_empty);
        // An empty list hides the list, divider and delete bar and shows the empty notice instead.
        if(stores.size() == 0) {
            emptyLayout.setVisibility(View.VISIBLE);
            refreshList.setVisibility(View.GONE);
            dividerLine.setVisibility(View.GONE);
            deleteOperLayout.setVisibility(View.GONE);
        } else {
        	emptyLayout.setVisibility(View.GONE);
            refreshList.setVisibility(View.VISIBLE);
            dividerLine.setVisibility(View.VISIBLE);
            deleteOperLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View view) {
        boolean flag = false;
        super.onClick(view);
        switch(view.getId()) {
        case R.id.cbx_all:
            // flag is the opposite of allChecked. One click ticks every row and the next click
            // clears them: allChecked false gives flag true.
            if(!allChecked) {
                flag = true;
            }
            setAllChecked(checkedMap, flag);
            allChecked = flag;
            // The adapter redraws every row's box from the updated map.
            adapter.notifyDataSetChanged();
            break;
        case R.id.tv_delete:
            // When nothing is ticked, a toast is shown instead of a delete request being sent.
            if(hasChecked(checkedMap)) {
                deleteFavorites(getCheckedIds(checkedMap));
                break;
            }
            showShortToast("\u8BF7\u9009\u62E9\u8981\u53D6\u6D88\u7684\u5173\u6CE8");
            break;
        default:
            break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle) {
        super.onCreateView(layoutinflater, viewgroup, bundle);
        // The root view is inflated and wired only once. Later calls detach it from its old parent
        // so the caller can attach it again.
        if(rootView == null) {
            rootView = layoutinflater.inflate(R.layout.collection_good, null);
            refreshList = (PullToRefreshListView)rootView.findViewById(R.id.plv);
            selectAllBox = (CheckBox)rootView.findViewById(R.id.cbx_all);
            deleteText = (TextView)rootView.findViewById(R.id.tv_delete);
            dividerLine = rootView.findViewById(R.id.v_line);
            deleteOperLayout = (LinearLayout)rootView.findViewById(R.id.l_delete_oper);
            emptyNotice = (EmptyNotice)rootView.findViewById(R.id.en);
            noEmptyLayout = (LinearLayout)rootView.findViewById(R.id.l_noempty);
            emptyLayout = (RelativeLayout)rootView.findViewById(R.id.r_empty);
            // The select-all box gets 30 dp of left padding on API 16 and lower, and 10 dp on
            // newer versions.
            if(android.os.Build.VERSION.SDK_INT <= 16) {
                selectAllBox.setPadding(AQUtility.dip2pixel(context, 30F), 0, 0, 0);
            } else {
                selectAllBox.setPadding(AQUtility.dip2pixel(context, 10F), 0, 0, 0);
            }
            emptyNotice.getGoButton().setVisibility(View.VISIBLE);
            emptyNotice.getGoButton().setText("\u53BB\u9996\u9875");
            emptyNotice.getGoButton().setOnClickListener(new GoHomeClickListener(this));
            selectAllBox.setOnClickListener(this);
            deleteText.setOnClickListener(this);
            // The adapter is set on the inner ListView that the pull-to-refresh wrapper holds, and
            // that ListView is also used for setSelection.
            listView = (ListView)refreshList.getRefreshableView();
            listView.setAdapter(adapter);
            refreshList.setOnRefreshListener(new FavoriteStoreRefreshListener(this));
        } else {
            ViewGroup parent = (ViewGroup)rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume starts a pull-down refresh after 500 ms, so returning to the screen reloads
        // the list. This depends on onCreateView having set refreshList.
        refreshList.doPullRefreshing(true, 500L);
    }

}
