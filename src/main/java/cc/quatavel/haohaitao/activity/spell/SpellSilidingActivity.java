/*
 * Sliding-tab form of the group-buy list. It builds two tab views and two fragments, hands them to
 * SlidingNavigation as matching lists, and opens on the tab named by the intent extra. Tab i shows
 * fragments8[i], so tabTitles and fragments8 must stay in the same order. onPause reports a page
 * view through Dplus, and onResume calls AnalyticsHelper.recordTimeEvent.
 */
package cc.quatavel.haohaitao.activity.spell;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cc.quatavel.haohaitao.R;
import cc.quatavel.haohaitao.SlidingNavigation;
import cc.quatavel.haohaitao.analytics.AnalyticsHelper;
import cc.quatavel.haohaitao.define.Constant;
import cc.quatavel.haohaitao.define.Constant.SpellOrderType;

import com.talrezo.sdk.dplus.Dplus;

import java.util.ArrayList;
import java.util.HashMap;

/*
 * 我的拼团类
 */
public class SpellSilidingActivity extends SlidingNavigation {
	private TextView screenText;
	private LinearLayout screenLayout;

	private ArrayList fragmentList = new ArrayList();
	private ArrayList tabViewList = new ArrayList();

	private String[] tabTitles = { "我参与的","我发起的" };// tab名字
	private SpellListFragment joinFragment = new SpellListFragment();// 我参与的
	private InitiatedSpellFragment initiateFragment = new InitiatedSpellFragment();// 我发起的

	private Fragment[] fragments8 = { joinFragment,
			initiateFragment};

	/**
	 * Starts as the ALL order status code and is replaced by the intent extra when one is given.
	 */
	String orderStatus = Constant.OrderStatus.ALL.getCode();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle("我的拼团");
		this.setLogoVisible(View.GONE);
		this.setTitleVisible(View.VISIBLE);

		// Each title gets an inflated order_siliding_tv, cast directly to TextView and wrapped in
		// a RelativeLayout that fills the tab.
		for (int i = 0; i < tabTitles.length; i++) {
			RelativeLayout rl = null;
			rl = new RelativeLayout(this);
			View v = LayoutInflater.from(context).inflate(
					R.layout.order_siliding_tv, null);
			((TextView) v).setText(tabTitles[i]);
			rl.addView(v, new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT));
			tabViewList.add(rl);
		}

		for (int i = 0; i < fragments8.length; i++) {
			fragmentList.add(fragments8[i]);
		}

		setScrollMargin(50);
		setTabsAndFragments(tabViewList, fragmentList);
		setScrollBackgroundColor(getResources().getColor(R.color.white));
		setIndicatorBackgroundColor(getResources().getColor(R.color.common_style));
		setIndicatorResource(R.drawable.classfiy_line);
		// Tab 0 is selected first, and the intent check below may then move to tab 1.
		updateTabSelection(0);
		screenLayout = (LinearLayout) this.findViewById(R.id.l_screen);
		screenText = (TextView) this.findViewById(R.id.tv_screen);
		screenLayout.setOnClickListener(this);
		// 获取activity传递的参数
		if (getIntent().getStringExtra("cc.quatavel.haohaitaotype") != null) {
			orderStatus = getIntent().getStringExtra("cc.quatavel.haohaitaotype");
			// JOIN maps to index 0 and INITIATE to index 1, matching the order of fragments8; any
			// other code leaves tab 0 selected.
			if (orderStatus.equals(SpellOrderType.JOIN.getCode())) {
				selectPage(0);
			}
			else if(orderStatus.equals(SpellOrderType.INITIATE.getCode())){
				selectPage(1);
			}
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// The page name is added to the base tracking parameters before the event is sent.
		HashMap pageParam = getUDpusBasicParam();
		pageParam.put("页面名称", "拼团列表页");
		Dplus.track("浏览页面", pageParam);
	}

	@Override
	protected void onResume() {
		super.onResume();
		AnalyticsHelper.recordTimeEvent();
	}
}
