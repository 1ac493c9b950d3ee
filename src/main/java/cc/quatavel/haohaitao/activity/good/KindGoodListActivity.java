/*
 * Product grid for one category, with sort checkboxes for reviews, price and sales, plus a filter
 * popup. onCreate binds the views, prepares the empty-state recommendation list and the sort
 * drawables, sets up a two-column grid and starts a pull refresh handled by
 * KindGoodRefreshListener. loadGoods turns the shared page, filters and sortType fields into a
 * search request whose result goes to KindGoodListCallback. Sort clicks and uiUpdate (new filter
 * choices) change that state and trigger another refresh, and updateEmptyView toggles between the
 * grid and the empty layout.
 */
package cc.quatavel.haohaitao.activity.good;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cc.quatavel.haohaitao.JPushActivity;
import cc.quatavel.haohaitao.R;
import cc.quatavel.haohaitao.adapter.GoodsListAdapter;
import cc.quatavel.haohaitao.define.Constant;
import cc.quatavel.haohaitao.define.GoodList;
import cc.quatavel.haohaitao.define.ScreeningArray;
import cc.quatavel.haohaitao.popup.AreaPickPopup;
import cc.quatavel.haohaitao.widget.GuessListView;

import com.obsatia.mylibrary.widget.pullrefresh.PullToRefreshGridView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/***
 * 分类商品列表
 **/
public class KindGoodListActivity extends JPushActivity {

	/**
	 * 加载可刷新gridview
	 **/
	PullToRefreshGridView refreshGridView;
	/***
	 * 商品列表的gridview
	 **/
	GridView gridView;
	/***
	 * 展示商品的adapter
	 **/
	GoodsListAdapter gridAdapter;
	/***
	 * 商品列表
	 **/
	ArrayList goods = new ArrayList();
	/***
	 * 当前页码
	 **/
	public int page = 1;
	/***
	 * 价格排序 销量排序 评论排序
	 **/
	private CheckBox priceCheckBox, salesCheckBox, evaluationCheckBox;
	/***
	 * 没有商品时显示的布局
	 **/
	private RelativeLayout emptyLayout;
	/***
	 * 筛选数组
	 **/
	ScreeningArray[] screeningArrays;
	/***
	 * 排序方式
	 **/
	private String sortType = "-1";
	/***
	 * 筛选条件的用户选择结果
	 **/
	Map filters = new HashMap();
	/***
	 * 被选中
	 **/
	Drawable selectedDrawable;
	/***
	 * 没有被选中
	 **/
	Drawable normalDrawable;
	/***
	 * 商品列表
	 **/
	GoodList goodList;
	/***
	 * 推荐
	 **/
	private GuessListView guessListView;
	/***
	 * 筛选条件
	 **/
	private TextView screenText;
	/***
	 * 筛选图片
	 **/
	private ImageView screenImage;

	/**
	 * 根据商品数量切换空布局和列表
	 ***/
	final void updateEmptyView() {
		// goods is the same list given to gridAdapter, so an empty list shows the recommendation
		// layout instead of the grid.
		if (goods.size() == 0) {
			emptyLayout.setVisibility(View.VISIBLE);
			refreshGridView.setVisibility(View.GONE);
		} else {
			emptyLayout.setVisibility(View.GONE);
			refreshGridView.setVisibility(View.VISIBLE);
		}

	}

	/**
	 * 加载商品列表
	 **/
	final void loadGoods() {
		// Page size is fixed at 10, and listChildren "1" is sent on every request.
		param = this.getBasicParam();
		param.put("page", page);
		param.put("pageSize", 10);
		param.put("listChildren", "1");
		// catId comes from the chosen category filter if it is non-empty, otherwise from the
		// intent's value extra; for example, filters {分类: ""} fall back to the intent's category.
		if (filters.containsKey("分类")) {
			if(!filters.get("分类").equals("")){
				param.put("catId", filters.get("分类"));
			}else {
				param.put("catId", getIntent().getStringExtra("cc.quatavel.haohaitaovalue"));
			}
		} else {
			param.put("catId", getIntent().getStringExtra("cc.quatavel.haohaitaovalue"));
		}
		// Brand and price are only sent when the key exists and its value is non-empty; otherwise
		// the parameter is left out.
		if (filters.containsKey("品牌")) {
			if(!filters.get("品牌").equals(""))
			param.put("brandId",  filters.get("品牌"));
		}
		if (filters.containsKey("价格")) {
		if(!	filters.get("价格").equals(""))
			param.put("price",  filters.get("价格"));
		}
		// Every other filter value is joined into prop with commas, skipping the three fixed keys,
		// keys containing "str" and empty values. For example {分类:"12", 颜色:"5", 尺寸:"8", 颜色str:"红"}
		// gives "5,8". The order follows HashMap iteration, and values must be non-null, since
		// equals is called on them.
		StringBuffer stringBuffer = new StringBuffer();
		Iterator iter = filters.entrySet().iterator();
		while (iter.hasNext()) {
			Map.Entry entry = (Map.Entry) iter.next();
			if (!(((String) entry.getKey()).equals("分类")
					|| ((String) entry.getKey()).equals("品牌") 
					|| ((String) entry.getKey()).equals("价格") 
					|| ((String) entry.getKey()).contains("str") 
					|| (entry.getValue()).equals("") )) {
				if (stringBuffer.length() > 0) {
					stringBuffer.append(",");
				}
				stringBuffer.append(entry.getValue());
			}
		}
		if(!stringBuffer.toString().equals("")){
			param.put("prop",  stringBuffer.toString());
		}
		// "-1" means no sort has been chosen, so no sort parameter is sent.
		if (!sortType.equals("-1")) {
			param.put("sort", sortType);
		}
		// The response is parsed as GoodList and handed to KindGoodListCallback with this
		// activity.
		this.ajax("mobileGoods!search.do", param, true, GoodList.class,
				new KindGoodListCallback(this));
	}

	@Override
	public void onClick(View view) {
		super.onClick(view);
		switch (view.getId()) {
		// A CheckBox toggles itself before onClick runs, so setChecked(isChecked()) keeps the
		// tapped box's new state while the other two are cleared. A box that was cleared becomes
		// checked on its first tap, giving COMMENTASC here, and the next tap gives COMMENTDESC.
		case R.id.cbx_evaluation:
			evaluationCheckBox.setTextColor(this.getResources().getColor(
					R.color.common_style));
			priceCheckBox.setTextColor(this.getResources().getColor(
					R.color.grey));
			salesCheckBox.setTextColor(this.getResources().getColor(
					R.color.grey));
			evaluationCheckBox.setCompoundDrawables(null, null, selectedDrawable, null);
			priceCheckBox.setCompoundDrawables(null, null, normalDrawable, null);
			salesCheckBox.setCompoundDrawables(null, null, normalDrawable, null);
			evaluationCheckBox.setChecked(evaluationCheckBox.isChecked());
			priceCheckBox.setChecked(false);
			salesCheckBox.setChecked(false);
			// 排序商品列表
			if (!evaluationCheckBox.isChecked()) {
				sortType = Constant.SortType.COMMENTDESC.getCode();
			} else {
				sortType = Constant.SortType.COMMENTASC.getCode();
			}
			// The grid is reloaded through the pull-refresh path, so the new sortType goes out
			// with the next request.
			refreshGridView.doPullRefreshing(true, 500);
			break;
		case R.id.cbx_price:
			evaluationCheckBox.setTextColor(this.getResources().getColor(
					R.color.grey));
			priceCheckBox.setTextColor(this.getResources().getColor(
					R.color.common_style));
			salesCheckBox.setTextColor(this.getResources()
					.getColor(R.color.grey));

			evaluationCheckBox.setCompoundDrawables(null, null, normalDrawable, null);
			priceCheckBox.setCompoundDrawables(null, null, selectedDrawable, null);
			salesCheckBox.setCompoundDrawables(null, null, normalDrawable, null);
			evaluationCheckBox.setChecked(false);
			priceCheckBox.setChecked(priceCheckBox.isChecked());
			salesCheckBox.setChecked(false);

			if (!priceCheckBox.isChecked()) {
				// For price, the first tap (checked) gives PRICEDESC and the second gives
				// PRICEASC.
				sortType = Constant.SortType.PRICEASC.getCode();
			} else {
				sortType = Constant.SortType.PRICEDESC.getCode();
			}
			refreshGridView.doPullRefreshing(true, 500);
			break;
		case R.id.cbx_sales:
			evaluationCheckBox.setTextColor(this.getResources().getColor(
					R.color.grey));
			priceCheckBox.setTextColor(this.getResources().getColor(
					R.color.grey));
			salesCheckBox.setTextColor(this.getResources().getColor(
					R.color.common_style));

			evaluationCheckBox.setCompoundDrawables(null, null, normalDrawable, null);
			priceCheckBox.setCompoundDrawables(null, null, normalDrawable, null);
			salesCheckBox.setCompoundDrawables(null, null, selectedDrawable, null);
			evaluationCheckBox.setChecked(false);
			priceCheckBox.setChecked(false);
			salesCheckBox.setChecked(salesCheckBox.isChecked());
			if (!salesCheckBox.isChecked()) {
				// For sales, checked gives BUYCOUNTASC and unchecked gives BUYCOUNTDESC.
				sortType = Constant.SortType.BUYCOUNTDESC.getCode();
			} else {
				sortType = Constant.SortType.BUYCOUNTASC.getCode();
			}
			refreshGridView.doPullRefreshing(true, 500);
			break;
		// Both the filter label and its icon open the popup, but only after a result has been
		// stored in goodList. The check uses goodList's own screening array, while the popup
		// receives the screeningArrays field and the shared filters map.
		case R.id.tv_good_screen:
		case R.id.img_screen:
			if (goodList != null) {
				if (goodList.getScreeningArray() == null
						|| goodList.getScreeningArray().length == 0) {
					this.showShortToast("此类商品无筛选条件");
				} else {
					AreaPickPopup endTimePickPopup = new AreaPickPopup(this,
							screeningArrays, filters);
					endTimePickPopup.showAtLocation(
							(View) this.findViewById(R.id.main), Gravity.RIGHT, 0, 0);
				}
			}
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.kind_good_list);
		// 设置标题
		setTitle(this.getIntent().getStringExtra("cc.quatavel.haohaitaotitle"));
		setSettingVisible(View.VISIBLE);
		evaluationCheckBox = (CheckBox) this.findViewById(R.id.cbx_evaluation);
		priceCheckBox = (CheckBox) this.findViewById(R.id.cbx_price);
		salesCheckBox = (CheckBox) this.findViewById(R.id.cbx_sales);
		screenText = (TextView) this.findViewById(R.id.tv_good_screen);
		screenImage = (ImageView) findViewById(R.id.img_screen);
		refreshGridView = (PullToRefreshGridView) this.findViewById(R.id.pgv);
		guessListView = (GuessListView) findViewById(R.id.glv);
		emptyLayout = (RelativeLayout) this.findViewById(R.id.r_empty);
		// 初始化无数据情况
		guessListView.init(this);
		guessListView.getEmptyHead().getHeadImageview()
				.setImageResource(R.drawable.classify_empty);
		guessListView.getEmptyHead()
				.getNoticeTextview()
				.setText("此分类商品已售罄啦！\n看看我们为您推荐的商品吧！");
		guessListView.getEmptyHead().getTypeTextview().setText("猜你喜欢");
		guessListView.refresh();
		// 添加按钮监听器
		evaluationCheckBox.setOnClickListener(this);
		priceCheckBox.setOnClickListener(this);
		salesCheckBox.setOnClickListener(this);
		screenText.setOnClickListener(this);
		screenImage.setOnClickListener(this);
		normalDrawable = this.getResources().getDrawable(R.drawable.screen_cbx);
		selectedDrawable = this.getResources().getDrawable(
				R.drawable.screen_style_cbx);
		// setCompoundDrawables draws using each drawable's own bounds, so the bounds must be set
		// first; with zero-size bounds the icons would not appear.
		normalDrawable.setBounds(0, 0, normalDrawable.getMinimumWidth(),
				normalDrawable.getMinimumHeight());
		selectedDrawable.setBounds(0, 0, selectedDrawable.getMinimumWidth(),
				selectedDrawable.getMinimumHeight());
		evaluationCheckBox.setCompoundDrawables(null, null, normalDrawable,
				null);
		priceCheckBox
				.setCompoundDrawables(null, null, normalDrawable, null);
		salesCheckBox
				.setCompoundDrawables(null, null, normalDrawable, null);
		// Finds the same view as the earlier lookup with this id.
		refreshGridView = (PullToRefreshGridView) this
				.findViewById(R.id.pgv);
		gridView = refreshGridView.getRefreshableView();
		gridView.setNumColumns(2);
		gridAdapter = new GoodsListAdapter(goods, this);
		gridView.setAdapter(gridAdapter);
		// 刷新数据
		refreshGridView.doPullRefreshing(true, 500);
		refreshGridView.setOnRefreshListener(new KindGoodRefreshListener(this));

	}

	/****
	 * 刷新商品列表
	 **/
	@Override
	public void uiUpdate(Map filters) {
		// Replaces the filters field with the map passed in, which loadGoods reads on the refresh
		// started here.
		super.uiUpdate(filters);
		this.filters = filters;
		refreshGridView.doPullRefreshing(true, 500);
	}

}
