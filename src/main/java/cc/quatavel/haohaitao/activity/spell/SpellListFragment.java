/*
 * Hosts a joined-group list and a recommended-goods list with a header, each a pull-to-refresh
 * ListView. The view tree is built once and reused across onCreateView calls; the first build
 * wires adapters and pull listeners and requests page 1 of joined groups. The listeners set page
 * or recommendPage and call loadJoinList or loadRecommendList, which post that page to the server
 * and hand the parsed SpellList or GoodList to SpellHomeListCallback or SpellHomeGoodsCallback.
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
import cc.quatavel.haohaitao.adapter.SpellRecommendAdapter;
import cc.quatavel.haohaitao.define.Constant;
import cc.quatavel.haohaitao.define.GoodList;
import cc.quatavel.haohaitao.define.SpellList;
import cc.quatavel.haohaitao.widget.SpellRecommendHead;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;

public class SpellListFragment extends BaseFragment {

	/**
	 * Kept across onCreateView calls so lists, adapters and loaded items survive the view being
	 * recreated.
	 */
	private View rootView;
	
	LinearLayout joinLayout;
	PullToRefreshListView joinListView;
	ListView joinList;
	SpellGoodsAdapter joinAdapter;
	
	LinearLayout emptyJoinLayout;
	PullToRefreshListView emptyJoinListView;
	ListView emptyJoinList;
	SpellRecommendAdapter recommendAdapter;
	
	/**
	 * Shared with joinAdapter, which reads this list itself.
	 */
	ArrayList joinItems = new ArrayList();
	
	public int page = 1;
	int recommendPage = 1;

	ArrayList recommendItems = new ArrayList();
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		
		// Only the first creation builds the views and fires a load; later calls return the cached
		// tree.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.spell_list_fragment, null);
			
			joinLayout = (LinearLayout) rootView.findViewById(R.id.l_join);
			joinListView = (PullToRefreshListView) rootView.findViewById(R.id.plv_join);
			emptyJoinListView = (PullToRefreshListView) rootView.findViewById(R.id.plv_empty_join);
			emptyJoinLayout = (LinearLayout) rootView.findViewById(R.id.l_empty_join);
			
			joinList = joinListView.getRefreshableView();
			emptyJoinList = emptyJoinListView.getRefreshableView();
			
			joinAdapter = new SpellGoodsAdapter(this, joinItems, Constant.SpellOrderType.JOIN.getCode());
			recommendAdapter = new SpellRecommendAdapter(recommendItems, this);
			
			joinList.setAdapter(joinAdapter);
			
			SpellRecommendHead recommendHead = new SpellRecommendHead(this.context);
			// The header goes in before setAdapter, as older ListView versions require, and shifts
			// adapter positions down by one row.
			emptyJoinList.addHeaderView(recommendHead);
			emptyJoinList.setDivider(null);
			emptyJoinList.setAdapter(recommendAdapter);
			// Recommendations page only by pulling up from the end.
			emptyJoinListView.setMode(Mode.PULL_FROM_END);
			
			joinListView.setOnRefreshListener(new SpellListJoinRefreshListener(this));
			emptyJoinListView.setOnRefreshListener(new SpellListRecommendRefreshListener(this));
			
			loadJoinList();
		} else {
			// A view can have one parent only, so the cached root is detached from its old
			// container before being returned.
			ViewGroup group = (ViewGroup) rootView.getParent();
			if (group != null) {
				group.removeView(rootView);
			}
		}
		
		return rootView;
	}
	
	/**
	 * Requests the joined-group page held in page, 10 records per page, with the JOIN status code.
	 */
	final void loadJoinList() {
		param = getBasicParam();
		param.put("status", Constant.SpellOrderType.JOIN.getCode());
		param.put("page", page);
		param.put("pageSize", 10);
		
		ajax("mobileFightGroup!myFightGroup.do",
				param, true, SpellList.class, new SpellHomeListCallback(this));
	}
	
	/**
	 * Requests recommendPage of recommended goods, 8 per page; unlike the join list, no status is
	 * sent.
	 */
	final void loadRecommendList() {
		param = getBasicParam();
		param.put("page", this.recommendPage);
		param.put("pageSize", 8);
		
		ajax("mobileFightGroup!groupRecommend.do", 
				param, true, GoodList.class, new SpellHomeGoodsCallback(this));
	}
}
