/*
 * Activity form of the user's group-buy list, with joined and started tabs. Each tab has a list of
 * the user's groups and an empty-state list of recommended goods. That gives four pull-to-refresh
 * lists, each with its own adapter, item list and page counter. onCreate builds all of them,
 * requests the first page of both group lists, and shows the tab named by the intent extra. The
 * recommendation callbacks read and write the same counters and item lists that the load methods
 * use.
 */
package cc.quatavel.haohaitao.activity.spell;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;

import cc.quatavel.haohaitao.BaseActivity;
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
 * 我的拼团列表页
 */
public class SpellListActivity extends BaseActivity {

	private RadioButton radioInitiate;
	private RadioButton radioJoin;
	LinearLayout joinLayout;// 参与的
	LinearLayout initiateLayout;// 发起的
	PullToRefreshListView initiateList;// 发起的
	PullToRefreshListView joinList;// 参与的
	PullToRefreshListView initiateEmptyList;// 还没有发起
	PullToRefreshListView joinEmptyList;// 还没有参与
	LinearLayout initiateEmptyLayout;// 还没发起拼团
	LinearLayout joinEmptyLayout;// 还没参与拼团
	ListView initiateListView;
	ListView joinListView;
	ListView initiateEmptyListView;
	ListView joinEmptyListView;
	SpellActivityItemAdapter initiateAdapter;// 发起的拼团的adapter
	SpellActivityItemAdapter joinAdapter;// 参与的拼团的adapter
	SpellGoodsAdapter initiateEmptyAdapter;// 还没发起的拼团的adapter
	SpellGoodsAdapter joinEmptyAdapter;// 还没参与的拼团的adapter
	/**
	 * These are the same list objects the adapters were given, so they are filled in place for the
	 * rows to update.
	 */
	ArrayList joinItems = new ArrayList();
	ArrayList initiateItems = new ArrayList();
	public int joinPage = 1;// 我参与
	public int initiatePage = 1;// 我发起
	/**
	 * Page counters for the two recommendation lists; their callbacks step them back by one after
	 * a failed later page.
	 */
	int initiateRecommendPage = 1;//我发起的
	int joinRecommendPage = 1;//我参与的
	private LinearLayout layoutJoinTab;
	private LinearLayout layoutInitiateTab;
	/**
	 * Filled by JoinRecommendCallback and InitiateRecommendCallback, which clear them on page 1
	 * and append on later pages.
	 */
	ArrayList joinEmptyItems = new ArrayList();// 推荐商品
	ArrayList initiateEmptyItems = new ArrayList();// 推荐商品

	/**
	 * 获取我发起列表
	 */
	void loadInitiatedGroups() {
		param = this.getBasicParam();
		param.put("status", SpellOrderType.INITIATE.getCode());
		param.put("page", initiatePage);
		// Both group lists use the same endpoint and page size of 10 and differ only in the status
		// code sent.
		param.put("pageSize", 10);
		ajax("mobileFightGroup!myFightGroup.do", param, true, SpellList.class,
				new SpellListCallback(this));

	}

	/**
	 * 获取我参与列表
	 */
	void loadJoinedGroups() {
		param = this.getBasicParam();
		param.put("status", SpellOrderType.JOIN.getCode());
		param.put("page", joinPage);
		param.put("pageSize", 10);
		ajax("mobileFightGroup!myFightGroup.do", param, true, SpellList.class,
				new SpellTabListCallback(this));

	}

	/**
	 * 我发起的拼团列表为空时，推荐商品
	 */
	void loadInitiateRecommendations() {
		param = this.getBasicParam();
		param.put("page", initiateRecommendPage);
		// Recommendations come 8 per page for either tab.
		param.put("pageSize", 8);
		ajax("mobileFightGroup!groupRecommend.do", param, true, GoodList.class,
				new InitiateRecommendCallback(this));

	}

	/**
	 * 我参与的拼团列表为空时，推荐商品
	 */
	void loadJoinRecommendations() {
		param = this.getBasicParam();
		param.put("page", joinRecommendPage);
		param.put("pageSize", 8);
		ajax("mobileFightGroup!groupRecommend.do", param, true, GoodList.class,
				new JoinRecommendCallback(this));

	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		// The two radio ids choose which tab container is visible; other clicks go only to the
		// base class call above.
		switch (v.getId()) {
		case R.id.rab_join:
			layoutJoinTab.setVisibility(View.VISIBLE);
			layoutInitiateTab.setVisibility(View.GONE);
			break;
		case R.id.rab_initiate:
			layoutJoinTab.setVisibility(View.GONE);
			layoutInitiateTab.setVisibility(View.VISIBLE);
			break;
		}
	}

	@SuppressLint("SimpleDateFormat")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.spell_list);
		setTitle("我的拼团");
		radioInitiate = (RadioButton) this.findViewById(R.id.rab_initiate);
		radioJoin = (RadioButton) this.findViewById(R.id.rab_join);
		initiateLayout = (LinearLayout) findViewById(R.id.l_initiate);
		joinLayout = (LinearLayout) findViewById(R.id.l_join);
		initiateList = (PullToRefreshListView) findViewById(R.id.plv_initiate);
		joinList = (PullToRefreshListView) findViewById(R.id.plv_join);
		initiateEmptyList = (PullToRefreshListView) findViewById(R.id.plv_empty_initiate);
		joinEmptyList = (PullToRefreshListView) findViewById(R.id.plv_empty_join);
		initiateEmptyLayout = (LinearLayout) findViewById(R.id.l_empty_initiate);
		joinEmptyLayout = (LinearLayout) findViewById(R.id.l_empty_join);
		layoutJoinTab = (LinearLayout) findViewById(R.id.l_join_tab);
		layoutInitiateTab = (LinearLayout) findViewById(R.id.l_initiate_tab);
		initiateListView = initiateList.getRefreshableView();
		joinListView = joinList.getRefreshableView();
		initiateEmptyListView = initiateEmptyList.getRefreshableView();
		joinEmptyListView = joinEmptyList.getRefreshableView();
		initiateAdapter = new SpellActivityItemAdapter(this, initiateItems,
				SpellOrderType.INITIATE.getCode());
		joinAdapter = new SpellActivityItemAdapter(this, joinItems,
				SpellOrderType.JOIN.getCode());
		initiateEmptyAdapter = new SpellGoodsAdapter(initiateEmptyItems, this);
		joinEmptyAdapter = new SpellGoodsAdapter(joinEmptyItems, this);
		initiateListView.setAdapter(initiateAdapter);
		joinListView.setAdapter(joinAdapter);
		radioInitiate.setOnClickListener(this);
		radioJoin.setOnClickListener(this);
		SpellRecommendHead head1 = new SpellRecommendHead(this);
		SpellRecommendHead head2 = new SpellRecommendHead(this);
		head1.getNoticeTextview().setText("您还没有发起拼团!");
		// Headers go in before setAdapter, since ListView on older Android rejects addHeaderView
		// after an adapter is set. Only head1 receives the no-started-groups text.
		initiateEmptyListView.addHeaderView(head1);
		joinEmptyListView.addHeaderView(head2);
		initiateEmptyListView.setDivider(null);
		joinEmptyListView.setDivider(null);
		initiateEmptyListView.setAdapter(initiateEmptyAdapter);
		joinEmptyListView.setAdapter(joinEmptyAdapter);
		// Both empty-state lists begin with pull-up only; their recommendation callbacks turn
		// pulling off when the last page arrives.
		initiateEmptyList.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
		joinEmptyList.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
		// Each of the four lists gets its own refresh listener that holds this activity.
		initiateList.setOnRefreshListener(new SpellPageRefreshListener(this));
		joinList.setOnRefreshListener(new SpellListRefreshListener(this));
		initiateEmptyList.setOnRefreshListener(new SpellUnitRefreshListener(this));
		joinEmptyList.setOnRefreshListener(new SpellCountRefreshListener(this));
		// Both group lists are requested up front, so switching tabs needs no new load;
		// recommendations are not requested here.
		loadJoinedGroups();
		loadInitiatedGroups();
		// The extra picks the starting tab and checks its radio button. With no extra or an
		// unknown code, the visibility set in the layout stays.
		String status = getIntent().getStringExtra("cc.quatavel.haohaitaotype");
		if (status != null) {
			if (status.equals(SpellOrderType.INITIATE.getCode())) {//发起的
				layoutInitiateTab.setVisibility(View.VISIBLE);
				layoutJoinTab.setVisibility(View.GONE);
				radioInitiate.setChecked(true);
			} else if (status.equals(SpellOrderType.JOIN.getCode())) {//参与的
				layoutInitiateTab.setVisibility(View.GONE);
				layoutJoinTab.setVisibility(View.VISIBLE);
				radioJoin.setChecked(true);
			}
		}
	}
}
