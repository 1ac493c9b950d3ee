/*
 * Shows search results for a keyword as either a two-column goods grid or a store list, chosen by
 * the search kind in the intent, plus a flow of hot keyword labels. onCreate binds the views,
 * builds the no-result message, attaches adapters and refresh listeners, and loads hot keywords
 * when none were passed in. It then starts the first page of goods or stores. Paging state lives
 * in goodPage and storePage, and result rows live in goodList and storeList. Both sort radios
 * restart the goods search at page 1.
 */
package cc.quatavel.haohaitao.activity.good;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import cc.quatavel.haohaitao.BaseActivity;
import cc.quatavel.haohaitao.R;
import cc.quatavel.haohaitao.adapter.GoodsListAdapter;
import cc.quatavel.haohaitao.define.Constant.SearchKind;
import cc.quatavel.haohaitao.define.Constant.SortType;
import cc.quatavel.haohaitao.define.GoodList;
import cc.quatavel.haohaitao.define.KeywordList;
import cc.quatavel.haohaitao.define.StoreList;
import cc.quatavel.haohaitao.popup.HomeMenuPopup;
import cc.quatavel.haohaitao.widget.EmptyNotice;

import com.androidquery.util.AQUtility;
import com.obsatia.mylibrary.widget.labelayout.FlowLayout;
import com.obsatia.mylibrary.widget.pullrefresh.PullToRefreshGridView;
import com.obsatia.mylibrary.widget.pullrefresh.PullToRefreshListView;

import java.util.ArrayList;

public class SearchGoodListActivity extends BaseActivity {

	private LinearLayout backLayout;
	TextView keywordText;
	private ImageButton moreButton;

	private RadioButton defaultSortRadio;
	private RadioButton saleSortRadio;
	private RadioGroup sortGroup;

	private FlowLayout keywordFlow;

	LinearLayout resultLayout; // 有结果的布局。

	// 无结果的布局。
	ScrollView noResultScroll;
	private TextView noResultText;
	private EmptyNotice emptyNotice;

	PullToRefreshGridView pullGridView;
	GridView gridView;
	GoodsListAdapter goodAdapter;
	/**
	 * goodList is the list handed to GoodsListAdapter in onCreate.
	 */
	ArrayList goodList = new ArrayList();
	public int goodPage = 1;
	/**
	 * Ten rows per page are requested for both goods and store searches.
	 */
	private static final int PAGE_SIZE = 10;

	int goodsLoadIndex = 0;
	int storeLoadIndex = 0;

	PullToRefreshListView pullListView; // 商家的列表
	ListView listView;
	/**
	 * storeAdapter is built in a field initializer with this activity, so it exists before
	 * onCreate runs.
	 */
	StoreResultAdapter storeAdapter = new StoreResultAdapter(this);
	ArrayList storeList = new ArrayList();
	public int storePage = 1;

	KeywordList keywordList;
	/**
	 * This default is overwritten in onCreate from the "cc.quatavel.haohaitaotype" extra.
	 */
	String searchKind = SearchKind.GOOD.getCode(); // 搜索类型

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.l_search_back: // 返回
			this.finish();
			break;
		case R.id.btn_search_more:
			HomeMenuPopup morePopup = new HomeMenuPopup(this);
			// The popup drops below the v_line view and is shifted right by displayWidth.
			morePopup.showAsDropDown(findViewById(R.id.v_line), displayWidth, 0);
			break;
		// Both sort radios reload from page 1. loadGoods reads which radio is checked, so the
		// request carries the newly chosen order.
		case R.id.rab_default:
			goodPage = 1;
			loadGoods();
			break;
		case R.id.rab_sale:
			goodPage = 1;
			loadGoods();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.search_good_list);
		setTitleVisible(View.GONE);

		pullGridView = (PullToRefreshGridView) findViewById(R.id.pgv);
		backLayout = (LinearLayout) findViewById(R.id.l_search_back);
		keywordText = (TextView) findViewById(R.id.tv_keyword);
		moreButton = (ImageButton) findViewById(R.id.btn_search_more);

		defaultSortRadio = (RadioButton) findViewById(R.id.rab_default);
		saleSortRadio = (RadioButton) findViewById(R.id.rab_sale);

		keywordFlow = (FlowLayout) findViewById(R.id.fl);

		resultLayout = (LinearLayout) findViewById(R.id.l_search_has);

		noResultScroll = (ScrollView) findViewById(R.id.l_search_none);

		pullListView = (PullToRefreshListView) findViewById(R.id.plv);

		noResultText = (TextView) findViewById(R.id.tv_none_notice);
		sortGroup = (RadioGroup) findViewById(R.id.rg);
		this.emptyNotice = (EmptyNotice) findViewById(R.id.en);
		backLayout.setOnClickListener(this);
		moreButton.setOnClickListener(this);
		defaultSortRadio.setOnClickListener(this);
		saleSortRadio.setOnClickListener(this);

		keywordText.setText(getIntent().getStringExtra("cc.quatavel.haohaitaosearch.keyword"));
		// This is null when the caller passed no hot keywords; that case is fetched from the
		// server further down.
		keywordList = (KeywordList) getIntent().getSerializableExtra("cc.quatavel.haohaitaovalue");
		// The extra must be present, because equals is called on searchKind right after.
		searchKind = getIntent().getStringExtra("cc.quatavel.haohaitaotype");
		if (searchKind.equals(SearchKind.GOOD.getCode())) {
			pullListView.setVisibility(View.GONE);
			pullGridView.setVisibility(View.VISIBLE);

			noResultText.setText("商品搜索无结果");
			emptyNotice.getHeadImageview().setImageResource(R.drawable.classify_empty);
			String text = "抱歉，没有找到与\"" + getIntent().getStringExtra("cc.quatavel.haohaitaosearch.keyword") + "\"相关的商品，换个词试试呗！";
			SpannableString s = new SpannableString(text);
			// The span offsets count characters. The prefix "抱歉，没有找到与\"" is 9 characters and is
			// grey, the keyword runs from 9 to 9 plus its length in the common style, and the rest
			// is grey. A keyword of length 3 covers 9 to 12. The keyword extra must not be null,
			// or length() throws.
			s.setSpan(new TextAppearanceSpan(context, R.style.color_grey), 0, 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			s.setSpan(new TextAppearanceSpan(context, R.style.color_common_style), 9, 9
					+ getIntent().getStringExtra("cc.quatavel.haohaitaosearch.keyword").length(),
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			s.setSpan(new TextAppearanceSpan(context, R.style.color_grey), 9
					+ getIntent().getStringExtra("cc.quatavel.haohaitaosearch.keyword").length(), text.length(),
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			emptyNotice.getNoticeTextview().setText(s);
			sortGroup.setVisibility(View.VISIBLE);
		} else {
			pullListView.setVisibility(View.VISIBLE);
			pullGridView.setVisibility(View.GONE);
			noResultText.setText("店铺搜索无结果");
			emptyNotice.getHeadImageview().setImageResource(R.drawable.store_empty);
			String text = "抱歉，没有找到与\"" + getIntent().getStringExtra("cc.quatavel.haohaitaosearch.keyword") + "\"相关的店铺，换个词试试呗！";
			SpannableString s = new SpannableString(text);
			s.setSpan(new TextAppearanceSpan(context, R.style.color_grey), 0, 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			s.setSpan(new TextAppearanceSpan(context, R.style.color_common_style), 9, 9
					+ getIntent().getStringExtra("cc.quatavel.haohaitaosearch.keyword").length(),
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			s.setSpan(new TextAppearanceSpan(context, R.style.color_grey), 9
					+ getIntent().getStringExtra("cc.quatavel.haohaitaosearch.keyword").length(), text.length(),
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			emptyNotice.getNoticeTextview().setText(s);
			sortGroup.setVisibility(View.GONE);
		}

		gridView = pullGridView.getRefreshableView();
		// Goods results use two columns.
		gridView.setNumColumns(2);
		goodAdapter = new GoodsListAdapter(goodList, this, true);
		gridView.setAdapter(goodAdapter);

		// 列表
		listView = pullListView.getRefreshableView();
		listView.setDivider(getResources().getDrawable(R.drawable.common_background));
		// The divider height is 10 dp converted to pixels for this device.
		listView.setDividerHeight(AQUtility.dip2pixel(context, 10));
		listView.setAdapter(storeAdapter);

		// 下拉刷新与加载更多
		pullGridView.setOnRefreshListener(new SearchGoodsRefreshListener(this)); // 搜索商品下拉刷新，加载更多监听

		pullListView.setOnRefreshListener(new SearchStoreRefreshListener(this)); // 搜索店铺下拉刷新，加载更多监听

		// 标签
		keywordFlow.setHorizontalSpacing(AQUtility.dip2pixel(context, 10));
		keywordFlow.setVerticalSpacing(AQUtility.dip2pixel(context, 10));

		// Hot keywords passed in the intent are shown directly; otherwise a request is made.
		if (keywordList == null) {
			loadHotKeywords();
		} else {
			showHotKeywords();
		}

		if (searchKind.equals(SearchKind.GOOD.getCode())) {
			loadGoods();
		} else {
			loadStores();
		}

		// The dialog opens after the first search call and can be cancelled by the user.
		progressDialogShow();
		setProgressCancelable(true);

	}

	final void loadGoods() {
		// Each call builds a new parameter map, so no fields carry over from an earlier search.
		param = getBasicParam();
		param.put("page", goodPage);
		param.put("pageSize", PAGE_SIZE);
		param.put("keyword", keywordText.getText().toString());
		// When a category id extra is present, the category id is sent and the keyword is replaced
		// by an empty string.
		if (getIntent().getStringExtra("cc.quatavel.haohaitaointent.catid") != null) {// 从分类跳转到商品列表
			param.put("catId", getIntent().getStringExtra("cc.quatavel.haohaitaointent.catid"));
			param.put("keyword", "");

		}
		// Only the sales radio adds a sort field; the default sort sends none.
		if (saleSortRadio.isChecked()) {
			param.put("sort", SortType.BUYCOUNTDESC.getCode());
		}
		ajax("mobileGoods!search.do", param, true, GoodList.class, new SearchGoodsCallback(this));

	}

	final void loadStores() {
		// Store searches send the page, page size and keyword only, with no sort or category.
		param = getBasicParam();
		param.put("page", storePage);
		param.put("pageSize", PAGE_SIZE);
		param.put("keyword", keywordText.getText().toString());
		ajax("mobileStore!search.do", param, true, StoreList.class, new SearchStoreCallback(this));
	}

	private void loadHotKeywords() {
		param = getBasicParam();
		// searchType is sent only for the GOOD or STORE codes; any other kind sends no searchType.
		if (searchKind.equals(SearchKind.GOOD.getCode())) {
			param.put("searchType", SearchKind.GOOD.getCode());
		} else if (searchKind.equals(SearchKind.STORE.getCode())) {
			param.put("searchType", SearchKind.STORE.getCode());
		}
		ajax("mobileArticle!hotKeyword.do", param, false, KeywordList.class, new SearchKeywordCallback(this));
	}

	public void showHotKeywords() {
		// Existing labels are removed first, so repeated calls do not duplicate them. A null
		// keywordList leaves the flow empty.
		keywordFlow.removeAllViews();
		if (keywordList != null) {
			for (int i = 0; i < keywordList.getKeywordArray().length; i++) {
				TextView textView = (TextView) LayoutInflater.from(context).inflate(R.layout.hot_search_tv, null);
				textView.setText(keywordList.getKeywordArray()[i].getKeyword());
				// Each label's listener receives its index i into keywordArray.
				textView.setOnClickListener(new KeywordClickListener(this, i));
				keywordFlow.addView(textView);
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
