/*
 * Fragment that lists the user's followed activities with pull-to-refresh, per-row check boxes, a
 * select-all box and a delete bar. checkedStates is the shared selection state, mapping favorite
 * ids to Boolean flags. The private helpers scan it to set every flag, to test whether all or any
 * are set, and to collect the set ids for deleteFavorites. Each resume triggers a pull refresh,
 * and loadFavorites asks for one page of 10 using the page field. refreshEmptyView swaps between
 * the empty notice and the list depending on whether goods holds anything.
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
import cc.quatavel.haohaitao.define.GenralParam;
import cc.quatavel.haohaitao.define.GoodList;
import cc.quatavel.haohaitao.widget.EmptyNotice;

import com.androidquery.util.AQUtility;
import com.obsatia.mylibrary.widget.pullrefresh.PullToRefreshListView;
import com.obsatia.mylibrary.widget.time.AcutionTimer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class CollectionActivity2 extends BaseFragment {
	PullToRefreshListView pullListView;
	CheckBox selectAllBox;
	private TextView deleteButton;
	ListView goodsListView;

	private EmptyNotice emptyNotice;
	private LinearLayout contentLayout;
	private RelativeLayout emptyLayout;

	private View rootView;

	/**
	 * Raw list of loaded items. Its size alone decides, in refreshEmptyView, whether the empty
	 * notice or the list is shown.
	 */
	ArrayList goods = new ArrayList();
	GoodsListAdapter adapter = new GoodsListAdapter(this);
	private View divider;
	private LinearLayout deleteBar;

	/**
	 * Keys must be String ids and values Boolean. getCheckedIds casts each key to String, and the
	 * scans unbox each value.
	 */
	Map checkedStates = new HashMap();
	boolean allChecked = false;
	/**
	 * Page number that loadFavorites sends with each request. Nothing in this class changes it.
	 */
	public int page = 1;

	/**
	 * Holds AcutionTimer objects. onDestroy casts each entry and stops it before the fragment goes
	 * away.
	 */
	ArrayList timers = new ArrayList();

	/**
	 * Joins the ids with the application's joinArray and posts them as favoriteIds. The reply,
	 * including after the progress dialog shown here, goes to GoodsDeleteCallback.
	 */
	void deleteFavorites(String ids[]) {
		param = getBasicParam();
		
		param.put("favoriteIds", application.joinArray(ids));

		progressDialogShow();
		ajax("mobileMember!deleteFavorite.do", param, true, GenralParam.class,
				new GoodsDeleteCallback(this));
	}

	/**
	 * Writes flag into every existing key. Replacing the value of a key that is already present is
	 * not a structural change, so putting during the entry-set iteration does not throw. The put
	 * sits in the for update clause and runs after each next().
	 */
	private void setAllChecked(Map map, boolean flag) {
		Set set = map.entrySet();
		Map.Entry entry;

		for (Iterator iterator = set.iterator(); iterator.hasNext(); map
				.put(entry.getKey(), flag))
			entry = (java.util.Map.Entry) iterator.next();

	}

	/**
	 * Walks entries until one is false. For example, {a:true, b:false} returns false at b, while
	 * an empty map returns true.
	 */
	boolean isAllChecked(Map map) {
		Set set = map.entrySet();
		Map.Entry entry;
		Iterator iterator = set.iterator();
		do {
			if (!iterator.hasNext())
				return true;

			entry = (Map.Entry) iterator.next();
		} while (((Boolean) entry.getValue()).booleanValue());
		return false;
	}

	final void loadFavorites() {
		param = getBasicParam();
		
		param.put("page", page);
		param.put("pageSize", 10);
		ajax("mobileMember!activityFavorite.do", param, true, GoodList.class,
				new GoodsListCallback(this));
	}

	/**
	 * Mirror of isAllChecked: it stops at the first true value. An empty map returns false, so
	 * pressing delete with nothing loaded shows the toast.
	 */
	private boolean hasChecked(Map map) {
		Set set = map.entrySet();
		Map.Entry entry;
		Iterator iterator = set.iterator();
		do {
			if (!iterator.hasNext())
				return false;

			entry = (Map.Entry) iterator.next();
		} while (!((Boolean) entry.getValue()).booleanValue());
		return true;
	}

	/**
	 * Gathers the keys whose value is true, in HashMap iteration order, which carries no meaning.
	 * toArray fills the presized array and returns it.
	 */
	private String[] getCheckedIds(Map map) {
		ArrayList ids = new ArrayList();
		Set set = map.entrySet();
		java.util.Map.Entry entry;

		for (Iterator iterator = set.iterator(); iterator.hasNext();) {
			entry = (java.util.Map.Entry) iterator.next();
			if (((Boolean) entry.getValue()).booleanValue())
				ids.add((String) entry.getKey());
		}

		String[] idstrs = new String[ids.size()];
		return (String[]) ((ArrayList) ids).toArray(idstrs);
	}

	public void refreshEmptyView() {
		emptyNotice.getNoticeTextview().setText("您还没有关注任何活动哦!\n去首页看看吧！");
		emptyNotice.getHeadImageview().setImageResource(R.drawable.collect_empty);

		if (goods.size() == 0) {
			emptyLayout.setVisibility(View.VISIBLE);
			pullListView.setVisibility(View.GONE);
			divider.setVisibility(View.GONE);
			deleteBar.setVisibility(View.GONE);
		} else {
			emptyLayout.setVisibility(View.GONE);
			pullListView.setVisibility(View.VISIBLE);
			divider.setVisibility(View.VISIBLE);
			deleteBar.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.cbx_all: // 设置当前选中状
			// The new state comes from flipping allChecked, not from reading the box, and it is
			// then pushed to every entry and redrawn.
			allChecked = !allChecked;
			setAllChecked(checkedStates, allChecked);
			adapter.notifyDataSetChanged();
			break;
		case R.id.tv_delete:
			if (hasChecked(checkedStates))
				deleteFavorites(getCheckedIds(checkedStates));
			else
				showShortToast("请选择要取消的提醒");
			break;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		// The view is inflated once and cached. On later calls it is detached from its old parent
		// so the container can attach it again, since a view can have only one parent.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.collection_good, null);
			
			pullListView = (PullToRefreshListView) rootView.findViewById(R.id.plv);
			selectAllBox = (CheckBox) rootView.findViewById(R.id.cbx_all);
			deleteButton = (TextView) rootView.findViewById(R.id.tv_delete);
			
			divider = rootView.findViewById(R.id.v_line);
			deleteBar = (LinearLayout) rootView.findViewById(R.id.l_delete_oper);
			
			emptyNotice = (EmptyNotice) rootView.findViewById(R.id.en);
			contentLayout = (LinearLayout) rootView.findViewById(R.id.l_noempty);
			emptyLayout = (RelativeLayout) rootView.findViewById(R.id.r_empty);
			
			// API level 16 and below gets 30dp of left padding on the select-all box, newer levels
			// 10dp.
			if (Build.VERSION.SDK_INT <= 16)
				selectAllBox.setPadding(AQUtility.dip2pixel( context, 30), 0, 0, 0);
			else
				selectAllBox.setPadding(AQUtility.dip2pixel( context, 10), 0, 0, 0);
			
			emptyNotice.getGoButton().setVisibility(View.VISIBLE);
			emptyNotice.getGoButton().setText("去首页");
			emptyNotice.getGoButton().setOnClickListener(new OpenHomeListener( this));

			selectAllBox.setOnClickListener(this);
			deleteButton.setOnClickListener(this);

			goodsListView = (ListView) pullListView.getRefreshableView();
			goodsListView.setAdapter(adapter);

			pullListView.setOnRefreshListener(new GoodsRefreshListener( this));
		} else {
			ViewGroup parent = (ViewGroup) rootView.getParent();
			if (parent != null) {
				parent.removeView(rootView);
			}
		}
		return rootView;
	}

	@Override
	public void onDestroy() {
		for (int index = 0; index < timers.size(); index++)
			((AcutionTimer) timers.get(index)).stop();
		super.onDestroy();
	}

	@Override
	public void onResume() {
		super.onResume();

		// Every resume starts a pull refresh through the refresh listener, so the list is reloaded
		// each time the fragment returns to view.
		pullListView.doPullRefreshing(true, 500l);
	}

}
