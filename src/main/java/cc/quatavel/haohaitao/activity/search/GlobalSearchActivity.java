/*
 * Runs the global search screen, where the user picks a search kind (goods or stores), types or
 * taps a keyword and opens the result list. Each kind has its own history list and its own hot
 * keyword list, and the text of searchKindView decides which pair the activity, HistoryAdapter and
 * the listeners read and write. Both histories are loaded from SharedPreferences in onCreate and
 * written back when the list is cleared and in onDestroy. Hot keywords are fetched from the server
 * for the current kind at start and again whenever uiUpdate switches the kind. HotKeywordCallback
 * stores them and redraws the keyword layout.
 */
package cc.quatavel.haohaitao.activity.search;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.InputFilter;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import cc.quatavel.haohaitao.BaseActivity;
import cc.quatavel.haohaitao.R;
import cc.quatavel.haohaitao.activity.good.SearchGoodListActivity;
import cc.quatavel.haohaitao.popup.SearchKindPopup;
import cc.quatavel.haohaitao.define.Constant;
import cc.quatavel.haohaitao.define.KeywordList;

import com.androidquery.util.AQUtility;
import com.obsatia.mylibrary.util.DeviceUtil;
import com.obsatia.mylibrary.util.StringUtil;
import com.obsatia.mylibrary.util.UIUtil;
import com.obsatia.mylibrary.widget.edittext.DeleteEditText;
import com.obsatia.mylibrary.widget.labelayout.FlowLayout;
import com.obsatia.mylibrary.widget.listview.UnScrollListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

/**
 * 全局搜索
 * 
 */
@SuppressLint("InflateParams")
public class GlobalSearchActivity extends BaseActivity {

    /**
     * 商品历史记录集合
     */
    ArrayList goodHistory = new ArrayList();
    /**
     * 店铺历史记录集合
     */
    ArrayList storeHistory = new ArrayList();
    /**
     * 历史记录适配器
     */
    HistoryAdapter historyAdapter = new HistoryAdapter(this);

    // 输入框对象
    DeleteEditText searchEditText;
    // 搜索类型
    TextView searchKindView;

    // 清空按钮
    private Button clearButton;
    // 返回按钮
    private ImageButton backButton;
    // 搜索按钮
    private TextView searchView;
    /**
     * Both this icon and searchView are routed to the same branch of onClick, so either one starts
     * a search.
     */
    private ImageView searchIcon;
    // 网格
    private GridView gridView;
    // 历史记录
    private UnScrollListView historyListView;
    // 热词
    private FlowLayout hotKeywordLayout;

    // 启动时传入的值
    private String initialValue;

    /**
     * 商品热词数据
     */
    KeywordList goodKeywords;
    /**
     * 店铺热词数据
     */
    KeywordList storeKeywords;

    /**
     * 添加新历史记录 <br>
     * 1.查看历史记录中是否有该记录，有则将该记录放在第一条，否则将该条记录添加在第一条<br>
     * 2.刷新历史记录<br>
     * 3.刷新按钮状态
     * 
     * @param value
     */
    void addHistory(String value) {
        // An empty keyword is neither stored nor refreshed, so searching with an empty box leaves
        // the history unchanged.
        if (!value.equals("")) {
            ArrayList styles = new ArrayList();
            // Any kind text other than the goods name goes to the store history.
            if (searchKindView.getText().toString().equals(Constant.SearchKind.GOOD.getName())) {
                // A value already present is moved to the front. For example, [a, b, c] plus b
                // gives [b, a, c], while plus d gives [d, a, b, c]. The list has no size limit.
                if (goodHistory.contains(value)) {
                    styles.addAll(goodHistory);
                    styles.remove(value);
                    goodHistory.clear();
                    goodHistory.add(value);
                    goodHistory.addAll(styles);
                } else {
                    styles.addAll(goodHistory);
                    goodHistory.clear();
                    goodHistory.add(value);
                    goodHistory.addAll(styles);
                }
            } else {
                if (storeHistory.contains(value)) {
                    styles.addAll(storeHistory);
                    styles.remove(value);
                    storeHistory.clear();
                    storeHistory.add(value);
                    storeHistory.addAll(styles);
                } else {
                    styles.addAll(storeHistory);
                    storeHistory.clear();
                    storeHistory.add(value);
                    storeHistory.addAll(styles);
                }
            }
            // The list view cannot scroll by itself, so its height is recomputed after the row
            // count changes so that every entry stays visible.
            historyAdapter.notifyDataSetChanged();
            UIUtil.setListViewHeightBasedOnChildren(historyListView);
            refreshClearButton();
        }
    }

    /**
     * 加载热词
     * 
     * @param kind 商品或者是店铺
     */
    private void loadHotKeywords(String kind) {
        // Each request starts from a fresh base parameter map. If kind matches neither name, no
        // searchType is sent.
        param = this.getBasicParam();
        if (kind.equals(Constant.SearchKind.GOOD.getName())) {
            param.put("searchType", Constant.SearchKind.GOOD.getCode());
        } else if (kind.toString().equals(Constant.SearchKind.STORE.getName())) {
            param.put("searchType", Constant.SearchKind.STORE.getCode());
        }
        // The kind is handed to the callback, so the response is stored for the kind it was
        // requested for even if the user switches kinds before it arrives.
        ajax("mobileArticle!hotKeyword.do", param, false, KeywordList.class, new HotKeywordCallback(this, kind));
    }

    /**
     * 启动店铺搜索
     */
    final void startStoreSearch() {
        Intent intent = new Intent(this, SearchGoodListActivity.class);
        // The typed text, this kind's hot keyword list and the store kind code are passed to the
        // result screen.
        intent.putExtra("cc.quatavel.haohaitaosearch.keyword", this.searchEditText.getText().toString());
        intent.putExtra("cc.quatavel.haohaitaovalue", storeKeywords);
        intent.putExtra("cc.quatavel.haohaitaotype", Constant.SearchKind.STORE.getCode());
        startActivity(intent);
    }

    /**
     * 启动商品搜索
     */
    final void startGoodSearch() {
        Intent intent = new Intent(this, SearchGoodListActivity.class);
        // The same extras as the store search, but with the goods keyword list and the goods kind
        // code.
        intent.putExtra("cc.quatavel.haohaitaosearch.keyword", this.searchEditText.getText().toString());
        intent.putExtra("cc.quatavel.haohaitaovalue", goodKeywords);
        intent.putExtra("cc.quatavel.haohaitaotype", Constant.SearchKind.GOOD.getCode());
        startActivity(intent);
    }

    /**
     * 把搜索记录保存到本地<br>
     * 保存商品及店铺的内容：用逗号分割，拼接成字符串存到本地文件里
     */
    private void saveHistory() {
        // Both lists are kept in the "network_url" preferences file as comma-joined strings, one
        // key per kind. An empty list is written as "".
        SharedPreferences preferences = this.getSharedPreferences("network_url", Context.MODE_PRIVATE);
        // 商品的搜索记录字符串
        StringBuffer good = new StringBuffer();
        // A comma follows every entry but the last, so [a, b] is saved as "a,b".
        for (int i = 0; i < this.goodHistory.size(); i++) {
            if (i == goodHistory.size() - 1) {
                good.append((String) this.goodHistory.get(i));
            } else {
                good.append(goodHistory.get(i) + ",");
            }
        }
        // 店铺的搜索记录字符串
        StringBuffer store = new StringBuffer();
        for (int j = 0; j < this.storeHistory.size(); j++) {
            if (j == storeHistory.size() - 1) {
                store.append((String) this.storeHistory.get(j));
            } else {
                store.append(storeHistory.get(j) + ",");
            }
        }

        // 商品或店铺搜索内容存在到文件当中
        preferences.edit().putString("goodhistory", good.toString()).commit();
        // Each key is committed synchronously in its own editor.
        preferences.edit().putString("storehistory", store.toString()).commit();
    }

    /**
     * 从本地文件里加载搜索记录
     */
    private void loadHistory() {
        // This reads the same file and keys that saveHistory writes.
        SharedPreferences preferences = this.getSharedPreferences("network_url", Context.MODE_PRIVATE);
        String goodhistory = preferences.getString("goodhistory", "");
        // An empty stored string leaves the list as it is, so no entry made of an empty string
        // appears.
        if (!goodhistory.equals("")) {
            String[] history = goodhistory.split(",");
            // The array is copied into a new ArrayList so that later add and remove calls work.
            // The field is replaced, and the adapter picks it up because it reads the field on
            // each call.
            this.goodHistory = new ArrayList(Arrays.asList(history));
        }

        String storehistory = preferences.getString("storehistory", "");
        if (!storehistory.equals("")) {
            String[] history = storehistory.split(",");
            this.storeHistory = new ArrayList(Arrays.asList(history));
        }
        // This runs before the list view is sized in onCreate; refreshClearButton reads the list
        // of the current kind.
        historyAdapter.notifyDataSetChanged();
        refreshClearButton();
    }

    /**
     * 刷新【清空】按钮的状态(无搜索记录就不可以点并且变成灰色，有搜索记录就可以点并且是黑字)
     */
    public void refreshClearButton() {
        // Only the history of the kind shown now counts.
        int size = 0;
        if (this.searchKindView.getText().toString().equals(Constant.SearchKind.GOOD.getName())) {
            size = this.goodHistory.size();
        } else {
            size = this.storeHistory.size();
        }
        if (size == 0) {
            this.clearButton.setEnabled(false);
            this.clearButton.setTextColor(getResources().getColor(R.color.grey));
        } else {
            this.clearButton.setEnabled(true);
            this.clearButton.setTextColor(getResources().getColor(R.color.black));
        }
    }

    /**
     * 显示热词<br>
     * 无热词时只显示历史记录
     */
    public void showHotKeywords() {
        // Old keyword views are removed first, so the layout never holds words from both kinds at
        // once.
        hotKeywordLayout.removeAllViews();
        KeywordList keywords;
        // The cached list of the selected kind is used. It stays null until its HotKeywordCallback
        // has run, and in that case only the history is shown.
        if (this.searchKindView.getText().equals(Constant.SearchKind.GOOD.getName())) {
            keywords = goodKeywords;
        } else {
            keywords = storeKeywords;
        }
        if (keywords != null) {
            for (int i = 0; i < keywords.getKeywordArray().length; i++) {
                // Each word gets its own inflated view and a listener bound to its index in this
                // list.
                TextView item = (TextView) LayoutInflater.from(context).inflate(R.layout.hot_search_tv, null);
                item.setText(keywords.getKeywordArray()[i].getKeyword());
                item.setOnClickListener(new HotKeywordClickListener(this, keywords, i));
                hotKeywordLayout.addView(item);
            }
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // The base class gets the click first, and the view id then picks the action.
        switch (view.getId()) {
        case R.id.btn_search_back:
            finish();
            break;
        case R.id.btn_search:
        case R.id.tv_search:
            // Text with emoji is refused with a toast, and no search is started and no history is
            // added.
            if (StringUtil.containsEmoji(searchEditText.getText().toString())) {
                showShortToast(getResources().getString(R.string.intput_forbid_expression));
                progressDialogDissmiss();
            } else {
                if (this.searchKindView.getText().equals(Constant.SearchKind.GOOD.getName())) {
                    startGoodSearch();
                } else {
                    startStoreSearch();
                }
                // The history is updated after the result screen is launched, using the same text
                // that the search used.
                addHistory(this.searchEditText.getText().toString());
            }
            break;
        case R.id.btn_clear:
            // Clearing affects only the history of the current kind and is saved at once, not only
            // in onDestroy.
            if (this.searchKindView.getText().toString().equals(Constant.SearchKind.GOOD.getName())) {
                this.goodHistory.clear();
            } else {
                this.storeHistory.clear();
            }
            historyAdapter.notifyDataSetChanged();
            saveHistory();
            refreshClearButton();
            break;
        case R.id.tv_search_kind:
            // The kind popup drops 10dip below the kind label.
            new SearchKindPopup(this).showAsDropDown(searchKindView, 0, AQUtility.dip2pixel(context, 10.0F));
            // The soft keyboard is hidden so that it does not cover the popup.
            DeviceUtil.hideInput(context, searchEditText.getEditText());
            break;
        default:
            break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.global_search);
        setTitleVisible(View.GONE);
        // The value extra is read into initialValue, which nothing else in this class reads.
        initialValue = getIntent().getStringExtra("cc.quatavel.haohaitaovalue");
        searchEditText = (DeleteEditText) findViewById(R.id.edt_search);
        searchKindView = (TextView) findViewById(R.id.tv_search_kind);
        clearButton = (Button) findViewById(R.id.btn_clear);
        backButton = (ImageButton) findViewById(R.id.btn_search_back);
        searchIcon = (ImageView) findViewById(R.id.btn_search);
        searchView = (TextView) findViewById(R.id.tv_search);
        gridView = (GridView) findViewById(R.id.gv);
        historyListView = (UnScrollListView) findViewById(R.id.lv);
        hotKeywordLayout = (FlowLayout) findViewById(R.id.fl);
        // Hot keyword chips get 10dip of spacing both across and down.
        hotKeywordLayout.setHorizontalSpacing(AQUtility.dip2pixel(context, 10.0F));
        hotKeywordLayout.setVerticalSpacing(AQUtility.dip2pixel(context, 10.0F));

        searchEditText.setCloseImageResource(R.drawable.close);
        // The search text is limited to 15 characters on one line, with a 13dip font and a 35dip
        // box.
        searchEditText.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});// 限制字符输入
        searchEditText.getEditText().setSingleLine();
        searchEditText.getEditText().setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13.0f);
        searchEditText.getEditText().getLayoutParams().height = AQUtility.dip2pixel(context, 35.0F);
        searchEditText.setCloseImageResource(R.drawable.back);
        clearButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        searchKindView.setOnClickListener(this);
        searchIcon.setOnClickListener(this);
        searchView.setOnClickListener(this);
        // The adapter must be attached before loadHistory calls notifyDataSetChanged and before
        // any kind-dependent refresh.
        historyListView.setAdapter(historyAdapter);
        // The history is loaded before hot keywords are requested. Both read the kind from the
        // label as set by the layout.
        loadHistory();
        loadHotKeywords(searchKindView.getText().toString());

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both histories are saved when the screen is destroyed, which keeps any additions made
        // since the last clear.
        saveHistory();// 保存搜索历史记录
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void uiUpdate(Map data) {
        super.uiUpdate(data);
        // The map carries the newly chosen kind name, and every later call reads the kind from
        // this label.
        this.searchKindView.setText((String) data.get("cc.quatavel.haohaitaosearch.kind"));
        // Cached hot keywords for the new kind are drawn at once, and the request below refreshes
        // them when its response arrives.
        this.showHotKeywords();
        historyAdapter.notifyDataSetChanged();
        // This is followed by the clear button refresh, so its enabled state matches the history
        // of the new kind.
        this.loadHotKeywords(searchKindView.getText().toString());
        this.refreshClearButton();
    }
}
