/*
 * Each tab has its own refreshable view, adapter, page counter and load method. A load builds
 * params from getBasicParam, the store id extra, its page, a page size of 10 and the optional
 * "scId" and "sort" filters, then posts to that tab's endpoint with its own callback. Tab taps,
 * the price box and a category chosen in the popup (delivered through uiUpdate) switch which view
 * is visible and then start a pull refresh on it. Store categories are requested in onCreate, and
 * again whenever the category area is tapped before they have been stored.
 */
package cc.quatavel.haohaitao.activity.store;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import cc.quatavel.haohaitao.BaseActivity;
import cc.quatavel.haohaitao.R;
import cc.quatavel.haohaitao.activity.search.StoreInsideSearchActivity;
import cc.quatavel.haohaitao.adapter.GoodsListAdapter;
import cc.quatavel.haohaitao.analytics.AnalyticsHelper;
import cc.quatavel.haohaitao.define.Constant;
import cc.quatavel.haohaitao.define.Constant.SortType;
import cc.quatavel.haohaitao.define.GoodList;
import cc.quatavel.haohaitao.define.StoreCategory;
import cc.quatavel.haohaitao.popup.CategoryPickPopup;

import com.talrezo.sdk.dplus.Dplus;
import com.obsatia.mylibrary.util.IntentUtil;
import com.obsatia.mylibrary.widget.pullrefresh.PullToRefreshExpandableListView;
import com.obsatia.mylibrary.widget.pullrefresh.PullToRefreshGridView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Lists one store's goods in three tabs: all (two-column grid, price-sortable), hot (two-column
 * grid) and new (expandable list). The "cc.quatavel.haohaitaotype" extra picks the starting tab.
 */
public class StoreGoodListActivity extends BaseActivity {
    private RadioButton allRadio;
    private RadioButton hotRadio;
    private RadioButton newRadio;
    private LinearLayout searchLayout;
    private TextView allView;
    private TextView hotView;
    private TextView newView;
    private TextView searchView;
    private CheckBox priceCheckBox;
    /**
     * Wrappers whose inner views (allGrid, hotGrid, categoryListView) are taken with
     * getRefreshableView in onCreate.
     */
    PullToRefreshGridView allGridView;
    PullToRefreshExpandableListView newListView;

    PullToRefreshGridView hotGridView;

    GridView allGrid;
    /**
     * Built over allGoods; hotAdapter is built over hotGoods the same way.
     */
    GoodsListAdapter allAdapter;

    GridView hotGrid;
    GoodsListAdapter hotAdapter;

    private ImageButton backButton;

    ExpandableListView categoryListView;

    private TextView detailView;

    private TextView serviceView;

    private LinearLayout classLayout;
    /**
     * Created during field initialization with this activity, before onCreate runs; it backs the
     * new-goods expandable list.
     */
    GoodGroupAdapter categoryAdapter = new GoodGroupAdapter(this);
    /**
     * Needed by the category popup; while it is null, a tap on the category area requests the
     * categories instead of opening the popup.
     */
    StoreCategory storeCategory;
    ArrayList allGoods = new ArrayList();
    /**
     * Page numbers sent as "page" by the matching load method, each starting at 1; nothing in this
     * class changes them.
     */
    public int allPage = 1;
    ArrayList hotGoods = new ArrayList();
    public int hotPage = 1;
    public int newPage = 1;
    ArrayList newGoods = new ArrayList();
    ArrayList categoryGoods = new ArrayList();
    // "-1" means no sort order / no category filter
    private String sortType = "-1";
    private String categoryId = "-1";
    /**
     * The default arrow shows on the price box after a hot or new tab switch, and the selected
     * arrow shows after a price tap.
     */
    Drawable defaultArrowDrawable;
    Drawable selectedArrowDrawable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.store_good_list);
        // The starting category filter comes from the launching intent and replaces the "-1"
        // default before any request is built.
        categoryId = getIntent().getStringExtra("cc.quatavel.haohaitaovalue");
        setTitleVisible(View.GONE);
        classLayout = findViewById(R.id.l_class);
        searchLayout = (LinearLayout) findViewById(R.id.l_search);
        allView = (TextView) findViewById(R.id.tv_all);
        detailView = (TextView) findViewById(R.id.tv_detail);
        hotView = (TextView) findViewById(R.id.tv_hot);
        newView = (TextView) findViewById(R.id.tv_new);
        searchView = (TextView) findViewById(R.id.tv_search);
        serviceView = (TextView) findViewById(R.id.tv_service);
        allRadio = (RadioButton) findViewById(R.id.rab_all);
        hotRadio = (RadioButton) findViewById(R.id.rab_hot);
        newRadio = (RadioButton) findViewById(R.id.rab_new);
        priceCheckBox = (CheckBox) findViewById(R.id.cbx_price);
        newListView = (PullToRefreshExpandableListView) findViewById(R.id.pev);

        allGridView = (PullToRefreshGridView) findViewById(R.id.pgv_all);
        hotGridView = (PullToRefreshGridView) findViewById(R.id.pgv_hot);
        backButton = (ImageButton) findViewById(R.id.btn_store_back);
        allRadio.setOnClickListener(this);
        hotRadio.setOnClickListener(this);
        newRadio.setOnClickListener(this);
        priceCheckBox.setOnClickListener(this);
        backButton.setOnClickListener(this);
        searchLayout.setOnClickListener(this);
        classLayout.setOnClickListener(this);
        detailView.setOnClickListener(this);
        searchView.setOnClickListener(this);
        serviceView.setOnClickListener(this);
        defaultArrowDrawable = getResources().getDrawable(R.drawable.screen_cbx);
        selectedArrowDrawable = getResources().getDrawable(R.drawable.screen_style_cbx);
        // setCompoundDrawables draws with each drawable's own bounds, so both arrows are given
        // their minimum size here; with empty bounds they would not show.
        defaultArrowDrawable.setBounds(0, 0, defaultArrowDrawable.getMinimumWidth(),
                defaultArrowDrawable.getMinimumHeight());
        selectedArrowDrawable.setBounds(0, 0, selectedArrowDrawable.getMinimumWidth(),
                selectedArrowDrawable.getMinimumHeight());
        priceCheckBox.setCompoundDrawables(null, null, defaultArrowDrawable, null);

        // The inner grid gets the column count and adapter, and the wrapper gets the refresh
        // listener.
        allGrid = allGridView.getRefreshableView();
        allGrid.setNumColumns(2);
        allAdapter = new GoodsListAdapter(allGoods, this);
        allGrid.setAdapter(allAdapter);
        allGridView.setOnRefreshListener(new StoreGoodListRefreshListener(this));

        hotGrid = hotGridView.getRefreshableView();
        hotGrid.setNumColumns(2);
        hotAdapter = new GoodsListAdapter(hotGoods, this);
        hotGrid.setAdapter(hotAdapter);
        hotGridView.setOnRefreshListener(new GoodListPageRefreshListener(this));

        categoryListView = newListView.getRefreshableView();
        // Hides the default group expand indicator and uses a transparent divider between
        // children.
        categoryListView.setGroupIndicator(null);
        categoryListView.setAdapter(categoryAdapter);
        categoryListView.setChildDivider(getResources().getDrawable(R.drawable.transparent));
        newListView.setOnRefreshListener(new GoodGridRefreshListener(this));
        // The "cc.quatavel.haohaitaotype" extra is compared with GoodType codes: ALL opens the all
        // tab, HOT opens the hot tab, and any other value opens the new tab. Each branch then
        // calls doPullRefreshing(true, 500) on the chosen view.
        if (getIntent().getStringExtra("cc.quatavel.haohaitaotype").equals(Constant.GoodType.ALL.getCode())) {
            allGridView.setVisibility(View.VISIBLE);
            allView.setVisibility(View.VISIBLE);
            newView.setVisibility(View.INVISIBLE);
            hotView.setVisibility(View.INVISIBLE);
            allGridView.doPullRefreshing(true, 500);
        } else if (getIntent().getStringExtra("cc.quatavel.haohaitaotype").equals(Constant.GoodType.HOT.getCode())) {
            allGridView.setVisibility(View.INVISIBLE);
            hotGridView.setVisibility(View.VISIBLE);
            newListView.setVisibility(View.INVISIBLE);
            allView.setVisibility(View.INVISIBLE);
            newView.setVisibility(View.INVISIBLE);
            hotView.setVisibility(View.VISIBLE);
            hotRadio.setChecked(true);
            hotGridView.doPullRefreshing(true, 500);
        } else {
            allGridView.setVisibility(View.INVISIBLE);
            hotGridView.setVisibility(View.INVISIBLE);
            newListView.setVisibility(View.VISIBLE);
            allView.setVisibility(View.INVISIBLE);
            newView.setVisibility(View.VISIBLE);
            hotView.setVisibility(View.INVISIBLE);
            newRadio.setChecked(true);
            newListView.doPullRefreshing(true, 500);
        }
        // Categories are requested whichever tab the screen starts on.
        loadCategories();
    }

    /**
     * Posts the all-goods query, parsed as GoodList. "scId" and "sort" are sent only when
     * categoryId and sortType differ from "-1"; for example, with categoryId "-1" and a price sort
     * set, only "sort" is added.
     */
    final void loadAllGoods() {
        param = getBasicParam();
        param.put("page", allPage);
        param.put("pageSize", 10);
        param.put("storeId", getIntent().getStringExtra("cc.quatavel.haohaitaostore.id"));
        if (!categoryId.equals("-1")) {
            param.put("scId", categoryId);
        }
        if (!sortType.equals("-1")) {
            param.put("sort", sortType);
        }
        ajax("mobileStore!goodsSearch.do", param, true, GoodList.class, new GoodGridCallback(this));
    }

    private void loadCategories() {
        param = getBasicParam();
        param.put("storeId", getIntent().getStringExtra("cc.quatavel.haohaitaostore.id"));
        ajax("mobileStore!storeCategory.do", param, true, StoreCategory.class,
                new StoreCategoryCallback(this));
    }

    /**
     * Same param rules as loadAllGoods, but with hotPage and the hot goods endpoint.
     */
    final void loadHotGoods() {
        param = getBasicParam();
        param.put("page", hotPage);
        param.put("pageSize", 10);
        param.put("storeId", getIntent().getStringExtra("cc.quatavel.haohaitaostore.id"));
        if (!categoryId.equals("-1")) {
            param.put("scId", categoryId);
        }
        if (!sortType.equals("-1")) {
            param.put("sort", sortType);
        }
        ajax("mobileStore!hotGoods.do", param, true, GoodList.class, new GoodListCallback(this));
    }

    /**
     * Same param rules again, with newPage and the new goods endpoint; the response type is
     * GoodList here too.
     */
    final void loadNewGoods() {
        param = getBasicParam();
        param.put("page", newPage);
        param.put("pageSize", 10);
        param.put("storeId", getIntent().getStringExtra("cc.quatavel.haohaitaostore.id"));
        if (!categoryId.equals("-1")) {
            param.put("scId", categoryId);
        }
        if (!sortType.equals("-1")) {
            param.put("sort", sortType);
        }
        ajax("mobileStore!newGoods.do", param, true, GoodList.class,
                new GoodListGroupedCallback(this));
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onClick(View v) {
        super.onClick(v);
        Intent intent;
        switch (v.getId()) {
            case R.id.tv_detail:
                intent = new Intent(context, StoreDetailActivity.class);
                intent.putExtra("cc.quatavel.haohaitaostore.id",
                        getIntent().getStringExtra("cc.quatavel.haohaitaostore.id"));
                // Opens the details screen for the same store id with request code 1.
                startActivityForResult(intent, 1);
                break;

            // The search text and the search area both open the in-store search for this store.
            case R.id.tv_search:
            case R.id.l_search:
                intent = new Intent(context, StoreInsideSearchActivity.class);
                intent.putExtra("cc.quatavel.haohaitaostore.id",
                        getIntent().getStringExtra("cc.quatavel.haohaitaostore.id"));
                startActivity(intent);
                break;

            case R.id.rab_hot:
                // Tab taps hide the other views with GONE, while onCreate uses INVISIBLE; the
                // three markers allView, hotView and newView only switch between VISIBLE and
                // INVISIBLE.
                allGridView.setVisibility(View.GONE);
                hotGridView.setVisibility(View.VISIBLE);
                newListView.setVisibility(View.GONE);
                allView.setVisibility(View.INVISIBLE);
                newView.setVisibility(View.INVISIBLE);
                hotView.setVisibility(View.VISIBLE);
                priceCheckBox.setTextColor(getResources().getColor(R.color.grey));
                priceCheckBox.setCompoundDrawables(null, null, defaultArrowDrawable, null);
                priceCheckBox.setChecked(false);
                // Switching to hot clears any price sort and gives the price box its grey,
                // unchecked look, so loadHotGoods sends no "sort" until another filter is set.
                sortType = "-1";
                hotGridView.doPullRefreshing(true, 500);
                break;

            case R.id.rab_new:
                allGridView.setVisibility(View.GONE);
                hotGridView.setVisibility(View.GONE);
                newListView.setVisibility(View.VISIBLE);
                allView.setVisibility(View.INVISIBLE);
                newView.setVisibility(View.VISIBLE);
                hotView.setVisibility(View.INVISIBLE);
                // The same reset as the hot tab, done before the new-goods list refreshes.
                sortType = "-1";
                priceCheckBox.setTextColor(getResources().getColor(R.color.grey));
                priceCheckBox.setCompoundDrawables(null, null, defaultArrowDrawable, null);
                priceCheckBox.setChecked(false);

                newListView.doPullRefreshing(true, 500);
                break;

            case R.id.cbx_price:
                allGridView.setVisibility(View.VISIBLE);
                hotGridView.setVisibility(View.GONE);
                newListView.setVisibility(View.GONE);
                allView.setVisibility(View.VISIBLE);
                newView.setVisibility(View.INVISIBLE);
                hotView.setVisibility(View.INVISIBLE);
                // A price tap always moves to the all tab and checks its radio button, whichever
                // tab was showing.
                allRadio.setChecked(true);
                priceCheckBox.setTextColor(getResources().getColor(R.color.common_style));
                priceCheckBox.setCompoundDrawables(null, null, selectedArrowDrawable, null);
                priceCheckBox.setChecked(priceCheckBox.isChecked());
                // The checkbox has already toggled when onClick runs. Starting unchecked, the
                // first tap leaves it checked and picks PRICEDESC's code, the second picks
                // PRICEASC's code, and later taps keep alternating.
                if (!priceCheckBox.isChecked()) {
                    sortType = SortType.PRICEASC.getCode();
                } else {
                    sortType = SortType.PRICEDESC.getCode();
                }
                allGridView.doPullRefreshing(true, 500);
                break;

            // Unlike hot and new, returning to all leaves sortType and the price box as they are.
            case R.id.rab_all:
                allGridView.setVisibility(View.VISIBLE);
                hotGridView.setVisibility(View.GONE);
                newListView.setVisibility(View.GONE);
                allView.setVisibility(View.VISIBLE);
                newView.setVisibility(View.INVISIBLE);
                hotView.setVisibility(View.INVISIBLE);
                allGridView.doPullRefreshing(true, 500);
                break;

            case R.id.btn_store_back:
                this.finish();
                break;

            case R.id.l_class:
                // Without stored categories the tap only requests them again, so a second tap is
                // needed to see the popup.
                if (storeCategory != null) {
                    CategoryPickPopup cat = new CategoryPickPopup(this, storeCategory, false);
                    // The popup is anchored at the bottom center of the R.id.main view.
                    cat.showAtLocation((View) this.findViewById(R.id.main), Gravity.BOTTOM | Gravity.CENTER, 0, 0);
                } else {
                    loadCategories();
                }

                break;

            case R.id.tv_service:
                // The contact target is the "cc.quatavel.haohaitaoqq" extra, passed to
                // IntentUtil.jumpToQQ.
                IntentUtil.jumpToQQ(getIntent().getStringExtra("cc.quatavel.haohaitaoqq"), context);
                break;

            default:
                break;
        }
    }

    @Override
    public void uiUpdate(Map data) {
        // The map's "cc.quatavel.haohaitaovalue" entry becomes the new category filter. The current
        // tab is reloaded with it, and sortType is kept.
        categoryId = (String) data.get("cc.quatavel.haohaitaovalue");
        // The checked radio button decides which tab reloads; when neither all nor hot is checked,
        // the new tab reloads.
        if (allRadio.isChecked()) {
            allGridView.setVisibility(View.VISIBLE);
            hotGridView.setVisibility(View.GONE);
            newListView.setVisibility(View.GONE);
            allView.setVisibility(View.VISIBLE);
            newView.setVisibility(View.INVISIBLE);
            hotView.setVisibility(View.INVISIBLE);
            allGridView.doPullRefreshing(true, 500);
        } else if (hotRadio.isChecked()) {
            allGridView.setVisibility(View.GONE);
            hotGridView.setVisibility(View.VISIBLE);
            newListView.setVisibility(View.GONE);
            allView.setVisibility(View.INVISIBLE);
            newView.setVisibility(View.INVISIBLE);
            hotView.setVisibility(View.VISIBLE);
            hotGridView.doPullRefreshing(true, 500);
        } else {
            allGridView.setVisibility(View.GONE);
            hotGridView.setVisibility(View.GONE);
            newListView.setVisibility(View.VISIBLE);
            allView.setVisibility(View.INVISIBLE);
            newView.setVisibility(View.VISIBLE);
            hotView.setVisibility(View.INVISIBLE);
            newListView.doPullRefreshing(true, 500);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        HashMap hashMap = getUDpusBasicParam();
        // The page-view event for this screen takes the store name from the
        // "cc.quatavel.haohaitaostore.name" extra, not from loaded data.
        hashMap.put("页面名称",
                "店铺全部商品列表页");
        hashMap.put("店铺名称", getIntent().getStringExtra("cc.quatavel.haohaitaostore.name"));
        Dplus.track("浏览页面", hashMap);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with the page-view event sent in onPause.
        AnalyticsHelper.recordTimeEvent();
    }
}
