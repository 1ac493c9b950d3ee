/*
 * Shows the new-goods list, loaded page by page from the server with tag NEW and page size 10.
 * loadGoods sends the current page; PullRefreshListener changes page before each load and
 * GoodListCallback3 writes the reply into goodsList, which GoodsAdapter displays. addFavorite and
 * removeFavorite send favorite requests whose callbacks revert the row's checkbox on failure. The
 * box and pre-click state stored by GoodsItemClickListener are used by onActivityResult to set
 * that box after the detail screen.
 */
package cc.quatavel.haohaitao.activity.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;

import cc.quatavel.haohaitao.BaseFragment;
import cc.quatavel.haohaitao.R;
import cc.quatavel.haohaitao.define.Constant;
import cc.quatavel.haohaitao.define.GenralParam;
import cc.quatavel.haohaitao.define.GoodDetail;
import cc.quatavel.haohaitao.define.GoodList;
import cc.quatavel.haohaitao.define.GoodsArray;

import com.androidquery.util.AQUtility;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;

public class NewGoodsFragment extends BaseFragment {

	private String category = "-1";
	private View rootView;	
	ListView listView;
	PullToRefreshListView refreshList;
	GoodsAdapter adapter;
	ArrayList goodsList = new ArrayList();
	/**
	 * The page the next loadGoods will request; pull-down and resume set it to 1, pull-up adds
	 * one, and a failed load above page 1 takes one back.
	 */
	public int page = 1;
	int columnWidth;
	//暂时记录点击收藏打开时状态
	CheckBox  favoriteBox;
	/**
	 * The box state before the detail screen opened, used when the result carries no favorite
	 * value.
	 */
	boolean favoriteChecked = false;
	
	
	/**
	 * Starts again from page 1; nothing is sent until the base fragment's application is set.
	 */
	public void reload() {
		page = 1;
		if (application != null) {
			loadGoods();
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only an OK result changes the box, to the favorite value the detail screen returns.
		if (resultCode == Activity.RESULT_OK) {
			//同步收藏状态
			favoriteBox.setChecked(data.getBooleanExtra(
					"cc.quatavel.haohaitaovalue", favoriteChecked));
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		default:
			break;

		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.hot_hot, null);
			refreshList = (PullToRefreshListView) rootView
					.findViewById(R.id.plv_hot);
			
			

			// Image side as a share of the display width: 1080 × 304 / 720 = 456 pixels.
			columnWidth = displayWidth * 304 / 720;
			listView = refreshList.getRefreshableView();
			// With the default divider removed, a 10 dp gap separates the rows.
			listView.setDivider(null);
			listView.setDividerHeight(AQUtility.dip2pixel(context, 10));
			adapter = new GoodsAdapter(this, goodsList);

			listView.setAdapter(adapter);

			// The listener changes page and calls loadGoods for pull-down and pull-up.
			refreshList
					.setOnRefreshListener(new PullRefreshListener(this));
		} else {
			ViewGroup parent = (ViewGroup) rootView.getParent();
			if (parent != null) {
				parent.removeView(rootView);
			}
		}

		return rootView;
	}
	
	@Override
	public void onPause() {
		super.onPause();
		// The marketing manager is optional; its timing is stopped while this screen is paused and
		// started again on resume.
		if (application.getMarketingManager() != null) {
			application.getMarketingManager().setTiming(false);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		carUpdate();
		if (application.getMarketingManager() != null) {
			application.getMarketingManager().setTiming(true);
			application.getMarketingManager().setToken(this);
		}
		// Every resume reloads from the first page, so GoodListCallback3 clears the list before
		// adding rows.
		this.page = 1;
		this.loadGoods();
	}

	void loadGoods() {
		param = this.getBasicParam();
		// page and pageSize here are the values GoodListCallback3 reads back from the reply to
		// decide if more pages remain.
		param.put("page", page);
		param.put("pageSize", 10);

		param.put("tagId", Constant.HotType.NEW.getCode());

		this.ajax("mobileGoods!listRecommendGoods.do", param, true, GoodList.class,
				new GoodListCallback3(this));
	}

	/**
	 * The box goes with the request so FavoriteAddCallback2 can flip it back if the request fails.
	 */
	void addFavorite(GoodsArray good, CheckBox checkBox) {
		param = this.getBasicParam();
		param.put("goodsId", good.getGoodsId());

		this.ajax("mobileGoods!favoriteGoods.do", param, true, GoodDetail.class,
				new FavoriteAddCallback2(this, good, checkBox));
	}

	/**
	 * The box goes with the request so FavoriteRemoveCallback2 can flip it back if the request
	 * fails.
	 */
	void removeFavorite(GoodsArray good, CheckBox checkBox) {
		param = this.getBasicParam();
		param.put("goodsId", good.getGoodsId());

		this.ajax("mobileGoods!cancelFavorite.do", param, false, GenralParam.class,
				new FavoriteRemoveCallback2(this, good, checkBox));
	}
}
