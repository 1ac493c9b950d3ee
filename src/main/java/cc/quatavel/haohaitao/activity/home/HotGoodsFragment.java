/*
 * Shows recommended goods in a pull-to-refresh list and sends favorite and unfavorite requests for
 * its rows. The page field drives paging: onResume, refresh and a pull-down set it to 1, a pull-up
 * in HotRefreshListener adds one, and loadRecommended sends it. GoodListCallback2 clears goods on
 * page 1, appends each reply to it and notifies HotGoodsAdapter, which reads the same list.
 */
package cc.quatavel.haohaitao.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;

import cc.quatavel.haohaitao.BaseFragment;
import cc.quatavel.haohaitao.R;
import cc.quatavel.haohaitao.define.Constant.HotType;
import cc.quatavel.haohaitao.define.GenralParam;
import cc.quatavel.haohaitao.define.GoodDetail;
import cc.quatavel.haohaitao.define.GoodList;
import cc.quatavel.haohaitao.define.GoodsArray;

import com.androidquery.util.AQUtility;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;

public class HotGoodsFragment extends BaseFragment {

	PullToRefreshListView refreshView;
	ListView listView;
	HotGoodsAdapter adapter;
	int imageSize;
	private View rootView;
	CheckBox favoriteBox;
	private String defaultId = "-1";

	ArrayList goods = new ArrayList();

	public int page = 1;

	boolean favoriteDefault = false;

	
	final void favoriteGoods(final GoodsArray goods, final CheckBox box) {
		param = getBasicParam();
		param.put("goodsId", goods.getGoodsId());
		ajax("mobileGoods!favoriteGoods.do", param, true, GoodDetail.class, new FavoriteCallback(this,goods,box));
	}

	
	final void loadRecommended() {
		param = getBasicParam();
		param.put("page", page);
		// With 10 per page, GoodListCallback2 turns off pull-up once totalCount <= page *
		// pageSize. For example, 25 items on page 3 gives 25 <= 30.
		param.put("pageSize", 10);

		param.put("tagId", HotType.RECOMMEND.getCode());

		ajax("mobileGoods!listRecommendGoods.do", param, true, GoodList.class,new GoodListCallback2(this));

	}

	
	final void cancelFavorite(final GoodsArray goods, final CheckBox box) {
		param = getBasicParam();

		param.put("goodsId", goods.getGoodsId());
		ajax("mobileGoods!cancelFavorite.do", param, false, GenralParam.class,new CancelFavoriteCallback(this,goods,box));
	}

	public void refresh() {
		page = 1;
		if (application != null) {
			loadRecommended();
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// -1 is Activity.RESULT_OK. Any other result leaves the box as it is, and a missing extra
		// falls back to favoriteDefault, which is false.
		if (resultCode == -1) {
			boolean isFavorite = data.getBooleanExtra(
					"cc.quatavel.haohaitaovalue", favoriteDefault);
			favoriteBox.setChecked(isFavorite);
		}

	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		
		}

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

		super.onCreateView(inflater, container, savedInstanceState);
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.hot_hot, null);


			refreshView = (PullToRefreshListView) rootView.findViewById(R.id.plv_hot);

			// Row images are square at 304/720 of the screen width, which is 456 px on a 1080 px
			// screen.
			imageSize = displayWidth * 304 / 720;

			listView = refreshView.getRefreshableView();

			// setDivider(null) sets the divider height to zero, so the 10 dp gap must be set after
			// it to keep the spacing without a drawn line.
			listView.setDivider(null);
			
			listView.setDividerHeight(AQUtility.dip2pixel(context,10));

			adapter = new HotGoodsAdapter(this,goods);

			listView.setAdapter(adapter);

			refreshView.setOnRefreshListener(new HotRefreshListener(this));
		} else {
			// The cached view may still be attached to the previous container. It has to be
			// removed before it is returned, because a view can have only one parent.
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
		page = 1;
		loadRecommended();
	}

}
