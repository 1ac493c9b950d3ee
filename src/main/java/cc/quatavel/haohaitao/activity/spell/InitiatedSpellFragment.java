/*
 * Fragment form of the started-group-buy tab, with its view built once and kept in rootView. The
 * first build wires two pull-to-refresh lists: one for the user's started groups and one for
 * recommended goods under a notice header. It then requests the first page of started groups. The
 * two load methods send one page request each, reading initiatePage or recommendPage at call time.
 */
package cc.quatavel.haohaitao.activity.spell;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import cc.quatavel.haohaitao.BaseFragment;
import cc.quatavel.haohaitao.R;
import cc.quatavel.haohaitao.adapter.SpellGoodsAdapter;
import cc.quatavel.haohaitao.define.Constant.SpellOrderType;
import cc.quatavel.haohaitao.define.GoodList;
import cc.quatavel.haohaitao.define.SpellList;
import cc.quatavel.haohaitao.widget.SpellRecommendHead;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;

/**
 * 我发起的拼团fragment
 */
public class InitiatedSpellFragment extends BaseFragment {
	/**
	 * Kept across onCreateView calls, so the lists and their adapters are built only once per
	 * fragment instance.
	 */
	private View rootView;
	LinearLayout joinLayout;
	PullToRefreshListView joinList;
	ListView joinListView;
	ArrayList initiateItems = new ArrayList();// 我发起的
	SpellFragmentItemAdapter initiateAdapter;// 我发起的adapter
	LinearLayout emptyLayout;// 还没发起拼团
	PullToRefreshListView emptyList;
	ListView emptyListView;
	int recommendPage = 1;// 推荐
	SpellGoodsAdapter emptyAdapter;// 推荐
	ArrayList emptyItems = new ArrayList();// 推荐
	public int initiatePage = 1;// 我发起的

	/**
	 * 获取我发起的拼团列表
	 */
	void loadInitiatedGroups() {
		param = this.getBasicParam();
		param.put("status", SpellOrderType.INITIATE.getCode());
		// The page sent is whatever initiatePage holds now, so callers set it before calling;
		// groups come 10 per page.
		param.put("page", initiatePage);
		param.put("pageSize", 10);
		ajax("mobileFightGroup!myFightGroup.do", param, true, SpellList.class,
				new OrderJoinCallback(this));

	}

	/**
	 * 获取推荐列表
	 */
	void loadRecommendations() {
		param = this.getBasicParam();
		param.put("page", recommendPage);
		// Recommendations use a page size of 8, separate from the 10 used for started groups.
		param.put("pageSize", 8);
		ajax("mobileFightGroup!groupRecommend.do", param, true, GoodList.class,
				new OrderRecommendCallback(this));

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		// 如果rootView为null，创建并初始化
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.spell_list_fragment, null);
			joinLayout = (LinearLayout) rootView.findViewById(R.id.l_join);
			joinList = (PullToRefreshListView) rootView.findViewById(R.id.plv_join);
			emptyList = (PullToRefreshListView) rootView
					.findViewById(R.id.plv_empty_join);
			emptyLayout = (LinearLayout) rootView.findViewById(R.id.l_empty_join);
			joinListView = joinList.getRefreshableView();
			emptyListView = emptyList.getRefreshableView();
			initiateAdapter = new SpellFragmentItemAdapter(this, initiateItems,
					SpellOrderType.INITIATE.getCode());
			emptyAdapter = new SpellGoodsAdapter(emptyItems, this);
			joinListView.setAdapter(initiateAdapter);
			SpellRecommendHead head = new SpellRecommendHead(context);
			head.getNoticeTextview().setText("您还没有发起拼团!");
			// The header is added before setAdapter, because ListView on older Android rejects
			// addHeaderView once an adapter is set.
			emptyListView.addHeaderView(head);
			emptyListView.setDivider(null);
			emptyListView.setAdapter(emptyAdapter);
			// The recommendation list starts with pull-up only.
			emptyList.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
			joinList.setOnRefreshListener(new OrderJoinRefreshListener(this));
			emptyList.setOnRefreshListener(new OrderRecommendRefreshListener(this));
			// Only started groups are requested here; the recommendation list stays empty until
			// loadRecommendations runs.
			loadInitiatedGroups();
		} else {
			// 如果rootView不为null，就从rootView的父节点中删除
			ViewGroup parent = (ViewGroup) rootView.getParent();
			if (parent != null) {
				parent.removeView(rootView);
			}
		}
		return rootView;
	}
}
