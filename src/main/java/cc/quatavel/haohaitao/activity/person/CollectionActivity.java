/*
 * Shows three paged, pull-to-refresh lists of saved items: goods, stores and activities. A radio
 * group picks the list that is visible, and one shared select-all box and delete button act on
 * that list. Each list has its own item list, adapter, page counter, selection map (item id to
 * Boolean) and select-all flag. Callbacks for the load requests fill these fields and then call
 * the empty-state methods. Every resume refreshes all three lists. Deleting sends the checked ids
 * of the visible list to the server.
 */
package cc.quatavel.haohaitao.activity.person;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cc.quatavel.haohaitao.BaseActivity;
import cc.quatavel.haohaitao.R;
import cc.quatavel.haohaitao.define.FavoriteGoodList;
import cc.quatavel.haohaitao.define.FavoriteStoreList;
import cc.quatavel.haohaitao.define.GenralParam;
import cc.quatavel.haohaitao.define.GoodList;
import cc.quatavel.haohaitao.define.GoodsArray;
import cc.quatavel.haohaitao.widget.EmptyNotice;

import com.obsatia.mylibrary.widget.pullrefresh.PullToRefreshListView;
import com.obsatia.mylibrary.widget.time.AcutionTimer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class CollectionActivity extends BaseActivity {

    RadioButton goodsRadio, storeRadio, historyRadio;
    PullToRefreshListView goodsList, storeList, activityList;
    CheckBox selectAllBox;
    private View divider;
    private LinearLayout deleteLayout;
    private TextView deleteText;
    ListView goodsListView, storeListView, activityListView;
    /**
     * Raw lists filled by the load callbacks. Their sizes decide whether the empty notice or the
     * list is shown.
     */
    ArrayList goodsItems = new ArrayList();
    ArrayList storeItems = new ArrayList();
    ArrayList<GoodsArray> activityItems = new ArrayList<GoodsArray>();
    @SuppressLint("SimpleDateFormat")
    protected SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd HH:mm");

    FavoriteGoodAdapter goodsAdapter = new FavoriteGoodAdapter(this);
    FavoriteStoreAdapter storeAdapter = new FavoriteStoreAdapter(this);
    CollectionAdapter activityAdapter = new CollectionAdapter(this);
    /**
     * One page counter per list; each load request sends its counter with a page size of 10.
     */
    public int goodsPage = 1, storePage = 1, activityPage = 1;
    /**
     * Maps an item id to whether its row is checked. Values must be non-null Booleans, because the
     * helpers below unbox them.
     */
    Map goodsChecked = new HashMap();
    Map storeChecked = new HashMap();
    Map<String, Boolean> activityChecked = new HashMap<String, Boolean>();
    /**
     * Tracks the last select-all action per list. It is flipped by the select-all box and restored
     * onto the box when the tab changes.
     */
    boolean goodsAllChecked = false;
    boolean storeAllChecked = false;
    boolean activityAllChecked = false;
    /**
     * Holds timers created for list rows; each one is stopped in onDestroy.
     */
    ArrayList timers = new ArrayList();
    private EmptyNotice emptyNotice;
    private LinearLayout noEmptyLayout;
    private RelativeLayout emptyLayout;

    /**
     * Only overwrites keys that already exist, so an empty map stays empty. Replacing the value of
     * an existing key is not a structural change, so this put during entrySet iteration does not
     * throw ConcurrentModificationException.
     */
    private void setAllChecked(Map checked, boolean allChecked) {
        Iterator iter = checked.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry entry = (Map.Entry) iter.next();
            String key = (String) entry.getKey();

            checked.put(key, allChecked);
        }
    }

    /**
     * The ids are joined by the application helper into one "favoriteIds" value.
     * BatchActionCallback handles the reply while the progress dialog shows.
     */
    void deleteFavorites(String[] favoriteIds) {
        param = getBasicParam();
        param.put("favoriteIds", application.joinArray(favoriteIds));

        progressDialogShow();
        ajax("mobileMember!deleteFavorite.do",
                param, true, GenralParam.class, new BatchActionCallback(this));
    }

    /**
     * Returns false at the first unchecked entry; an empty map counts as all checked.
     */
    boolean isAllChecked(Map checked) {
        Iterator iter = checked.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry entry = (Map.Entry) iter.next();
            Boolean value = (Boolean) entry.getValue();
            if (!value.booleanValue()) {
                return false;
            }
        }

        return true;
    }

    /**
     * Returns true at the first checked entry; an empty map gives false.
     */
    private boolean hasChecked(Map checked) {
        Iterator iter = checked.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry entry = (Map.Entry) iter.next();
            Boolean value = (Boolean) entry.getValue();
            if (value.booleanValue()) {
                return true;
            }
        }

        return false;
    }

    /**
     * Keys come out in HashMap iteration order, so the id order sent to the server is not fixed.
     * For example, {a=true, b=false, c=true} yields a and c.
     */
    private String[] getCheckedKeys(Map checked) {
        ArrayList keys = new ArrayList();
        Iterator iter = checked.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry entry = (Map.Entry) iter.next();
            Boolean value = (Boolean) entry.getValue();
            if (value.booleanValue()) {
                String key = (String) entry.getKey();
                keys.add(key);
            }
        }

        return (String[]) keys.toArray(new String[keys.size()]);
    }

    /**
     * Requests the current goods page; FavoriteGoodsCallback handles the reply.
     */
    final void loadGoodsFavorites() {
        param = getBasicParam();
        param.put("page", goodsPage);
        param.put("pageSize", 10);
        ajax("mobileMember!goodsFavorite.do", param, true,
                FavoriteGoodList.class, new FavoriteGoodsCallback(this));
    }

    /**
     * Requests the current store page; FavoriteStoreCallback handles the reply.
     */
    final void loadStoreFavorites() {
        param = getBasicParam();
        param.put("page", storePage);
        param.put("pageSize", 10);

        ajax("mobileMember!storeFavorite.do", param, true,
                FavoriteStoreList.class, new FavoriteStoreCallback(this));
    }

    /**
     * Activities are loaded as a GoodList and handled by GoodsCallback.
     */
    final void loadActivityFavorites() {
        param = getBasicParam();
        param.put("page", activityPage);
        param.put("pageSize", 10);

        ajax("mobileMember!activityFavorite.do", param, true,
                GoodList.class, new GoodsCallback(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.collection);

        setTitle("我的关注");

        goodsRadio = (RadioButton) findViewById(R.id.rab_product);
        storeRadio = (RadioButton) findViewById(R.id.rab_store);

        goodsList = (PullToRefreshListView) findViewById(R.id.plv_collection_good);
        storeList = (PullToRefreshListView) findViewById(R.id.plv_collection_store);
        activityList = (PullToRefreshListView) findViewById(R.id.plv_collection_activity);
        selectAllBox = (CheckBox) findViewById(R.id.cbx_all);
        deleteText= (TextView) findViewById(R.id.tv_delete);
        historyRadio = (RadioButton) findViewById(R.id.rab_history);
        divider = findViewById(R.id.v_line);
        deleteLayout = (LinearLayout) findViewById(R.id.l_delete_oper);
        emptyNotice = (EmptyNotice) this.findViewById(R.id.en);
        noEmptyLayout= (LinearLayout) this.findViewById(R.id.l_noempty);
        emptyLayout= (RelativeLayout) this.findViewById(R.id.r_empty);
        // The empty notice's button is shown and leads home through GoHomeClickListener3.
        emptyNotice.getGoButton().setVisibility(View.VISIBLE);
        emptyNotice.getGoButton().setText("去首页");
        emptyNotice.getGoButton().setOnClickListener(new GoHomeClickListener3(this));
        // 绑定单击事件 
        goodsRadio.setOnClickListener(this);
        storeRadio.setOnClickListener(this);
        historyRadio.setOnClickListener(this);

        selectAllBox.setOnClickListener(this);
        deleteText.setOnClickListener(this);

        // pull to refresh setup
        goodsListView = goodsList.getRefreshableView();
        storeListView = storeList.getRefreshableView();
        activityListView = activityList.getRefreshableView();

        goodsListView.setAdapter(goodsAdapter);
        storeListView.setAdapter(storeAdapter);
        activityListView.setAdapter(activityAdapter);

        // Each list gets its own refresh listener, which drives the matching load method.
        goodsList.setOnRefreshListener(new FavoriteGoodsRefreshListener(this));
        storeList.setOnRefreshListener(new FavoriteStoreRefreshListener2(this));
        activityList.setOnRefreshListener(new GoodsRefreshListener2(this));

    }

    /**
     * Acts only while the activities tab is selected. With no items it hides the list, divider and
     * delete bar and shows the empty layout; otherwise it does the reverse.
     */
    public void updateHistoryEmptyState(){

        if (historyRadio.isChecked()){
            emptyNotice.getNoticeTextview().setText("您还没有关注任何活动哦!\n去首页看看吧！");
            emptyNotice.getHeadImageview().setImageResource(R.drawable.collect_empty);

            if (activityItems.size()==0){
                emptyLayout.setVisibility(View.VISIBLE);
                activityList.setVisibility(View.GONE);
                divider.setVisibility(View.GONE);
                deleteLayout.setVisibility(View.GONE);
            }else{
                emptyLayout.setVisibility(View.GONE);
                activityList.setVisibility(View.VISIBLE);
                divider.setVisibility(View.VISIBLE);
                deleteLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Same as the activities version, but for the goods tab, goods items and the goods empty
     * image.
     */
    public void updateGoodsEmptyState(){


        if (goodsRadio.isChecked()){
            emptyNotice.getNoticeTextview().setText("您还没有关注任何商品哦!\n去首页看看吧！");
            emptyNotice.getHeadImageview().setImageResource(R.drawable.classify_empty);

            if (goodsItems.size()==0){
                emptyLayout.setVisibility(View.VISIBLE);
                goodsList.setVisibility(View.GONE);
                divider.setVisibility(View.GONE);
                deleteLayout.setVisibility(View.GONE);
            }else{
                emptyLayout.setVisibility(View.GONE);
                goodsList.setVisibility(View.VISIBLE);
                divider.setVisibility(View.VISIBLE);
                deleteLayout.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * Same pattern for the store tab, store items and the store empty image.
     */
    public void updateStoreEmptyState(){


        if (storeRadio.isChecked()){
            emptyNotice.getNoticeTextview().setText("您还没有关注任何店铺哦!\n去首页看看吧！");
            emptyNotice.getHeadImageview().setImageResource(R.drawable.store_empty);

            if (storeItems.size()==0){
                emptyLayout.setVisibility(View.VISIBLE);
                storeList.setVisibility(View.GONE);
                divider.setVisibility(View.GONE);
                deleteLayout.setVisibility(View.GONE);
            }else{
                emptyLayout.setVisibility(View.GONE);
                storeList.setVisibility(View.VISIBLE);
                divider.setVisibility(View.VISIBLE);
                deleteLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Joins the three per-tab checks into one if-else chain, so only the selected tab's list, text
     * and image are updated. If no radio is checked, nothing changes.
     */
    public void updateEmptyState(){


        if (historyRadio.isChecked()){
            emptyNotice.getNoticeTextview().setText("您还没有关注任何活动哦!\n去首页看看吧！");
            emptyNotice.getHeadImageview().setImageResource(R.drawable.collect_empty);

            if (activityItems.size()==0){
                emptyLayout.setVisibility(View.VISIBLE);
                activityList.setVisibility(View.GONE);
                divider.setVisibility(View.GONE);
                deleteLayout.setVisibility(View.GONE);
            }else{
                emptyLayout.setVisibility(View.GONE);
                activityList.setVisibility(View.VISIBLE);
                divider.setVisibility(View.VISIBLE);
                deleteLayout.setVisibility(View.VISIBLE);
            }
        }else if (goodsRadio.isChecked()){
            emptyNotice.getNoticeTextview().setText("您还没有关注任何商品哦!\n去首页看看吧！");
            emptyNotice.getHeadImageview().setImageResource(R.drawable.classify_empty);

            if (goodsItems.size()==0){
                emptyLayout.setVisibility(View.VISIBLE);
                goodsList.setVisibility(View.GONE);
                divider.setVisibility(View.GONE);
                deleteLayout.setVisibility(View.GONE);
            }else{
                emptyLayout.setVisibility(View.GONE);
                goodsList.setVisibility(View.VISIBLE);
                divider.setVisibility(View.VISIBLE);
                deleteLayout.setVisibility(View.VISIBLE);
            }
        }else if (storeRadio.isChecked()){

            emptyNotice.getNoticeTextview().setText("您还没有关注任何店铺哦!\n去首页看看吧！");
            emptyNotice.getHeadImageview().setImageResource(R.drawable.store_empty);

            if (storeItems.size()==0){
                emptyLayout.setVisibility(View.VISIBLE);
                storeList.setVisibility(View.GONE);
                divider.setVisibility(View.GONE);
                deleteLayout.setVisibility(View.GONE);
            }else{
                emptyLayout.setVisibility(View.GONE);
                storeList.setVisibility(View.VISIBLE);
                divider.setVisibility(View.VISIBLE);
                deleteLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);

        switch (view.getId()) {
            case R.id.cbx_all:
                // Applies the inverse of the stored flag to every row of the visible list, then
                // flips the flag. For example, flag false checks all rows and sets the flag true.
                // The adapter is refreshed to redraw the checkboxes.
                if (goodsRadio.isChecked()) {
                    setAllChecked(goodsChecked, !goodsAllChecked);
                    goodsAllChecked = !goodsAllChecked;
                    goodsAdapter.notifyDataSetChanged();
                } else if (storeRadio.isChecked()) {
                    setAllChecked(storeChecked, !storeAllChecked);
                    storeAllChecked = !storeAllChecked;
                    storeAdapter.notifyDataSetChanged();
                } else if (historyRadio.isChecked()) {
                    setAllChecked(activityChecked, !activityAllChecked);
                    activityAllChecked = !activityAllChecked;
                    activityAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.tv_delete:
                // A delete request is only sent when at least one row of the visible list is
                // checked; otherwise a toast asks for a choice. The activities tab shows its own
                // message.
                if (goodsRadio.isChecked()) {
                    if (hasChecked(goodsChecked)) {
                        deleteFavorites(getCheckedKeys(goodsChecked));
                    } else {
                        showShortToast("请选择要取消的关注");
                    }
                } else if (storeRadio.isChecked()) {
                    if (hasChecked(storeChecked)) {
                        deleteFavorites(getCheckedKeys(storeChecked));
                    } else {
                        showShortToast("请选择要取消的关注");
                    }
                } else if (historyRadio.isChecked()) {
                    if (hasChecked(activityChecked)) {
                        deleteFavorites(getCheckedKeys(activityChecked));
                    } else {
                        showShortToast("请选择要取消的提醒");
                    }
                }
                break;
            // Each tab case shows one list, hides the other two, and sets the delete label
            // ("unfollow", or "cancel reminder" for activities). It restores that tab's select-all
            // state to the box and redraws the empty state.
            case R.id.rab_product:
                goodsList.setVisibility(View.VISIBLE);
                storeList.setVisibility(View.GONE);
                activityList.setVisibility(View.GONE);
                deleteText.setText("取消关注");

                selectAllBox.setChecked(goodsAllChecked);
                updateEmptyState();
                break;
            case R.id.rab_store:
                goodsList.setVisibility(View.GONE);
                storeList.setVisibility(View.VISIBLE);
                activityList.setVisibility(View.GONE);
                deleteText.setText("取消关注");

                selectAllBox.setChecked(storeAllChecked);
                updateEmptyState();
                break;
            case R.id.rab_history:
                goodsList.setVisibility(View.GONE);
                storeList.setVisibility(View.GONE);
                activityList.setVisibility(View.VISIBLE);
                deleteText.setText("取消提醒");

                selectAllBox.setChecked(activityAllChecked);
                updateEmptyState();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume starts a pull refresh on all three lists after a 500 ms delay, so lists are
        // reloaded after returning from other screens.
        goodsList.doPullRefreshing(true, 500);
        storeList.doPullRefreshing(true, 500);
        activityList.doPullRefreshing(true, 500);
    }

    @Override
    protected void onDestroy() {
        // Each entry is cast to AcutionTimer, so only timers of that type may be added to this
        // list.
        for (int i = 0; i < timers.size(); i++) {
            ((AcutionTimer) timers.get(i)).stop();
        }

        super.onDestroy();
    }
}
