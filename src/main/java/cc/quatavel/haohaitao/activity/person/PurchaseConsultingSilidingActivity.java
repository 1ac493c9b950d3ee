/*
 * Builds a two-tab sliding screen for purchase consultations, with a replied tab followed by a
 * pending tab. Header views and fragments are kept in two parallel lists in the same order, so
 * index i refers to the same tab in tabTitles, tabViews and fragments. Both lists are handed to
 * SlidingNavigation, and then the first tab is selected.
 */
package cc.quatavel.haohaitao.activity.person;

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
import cc.quatavel.haohaitao.define.Constant;

import java.util.ArrayList;

/**
 * 购买咨询
 */
public class PurchaseConsultingSilidingActivity extends SlidingNavigation {

	private RepliedConsultFragment replied;

	private PendingConsultFragment pending;

	private ArrayList fragmentList = new ArrayList();

	private ArrayList tabViews = new ArrayList();

	private String[] tabTitles = { "已回复", "待回复" };

	/**
	 * The initializer also assigns replied and pending, so those fields and this array hold the
	 * same fragment instances. Field initializers run in declaration order, before onCreate.
	 */
	private Fragment[] fragments = {
			replied = new RepliedConsultFragment(),
			pending = new PendingConsultFragment() };

	// 状态
	String orderStatus = Constant.OrderStatus.ALL.getCode();

	// 搜索，筛选
	private LinearLayout screenLayout;

	private TextView screenText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setTitle("购买咨询");
		setLogoVisible(View.GONE);
		setTitleVisible(View.VISIBLE);

		// Each title gets its own RelativeLayout wrapper, which an inflated text view fills
		// completely. The wrapper, not the text view, is what goes into tabViews.
		for (int i = 0; i < tabTitles.length; i++) {
			RelativeLayout rl = new RelativeLayout(this);
			TextView tv = (TextView) LayoutInflater.from(context)
					.inflate(R.layout.order_siliding_tv, null);
			tv.setText(tabTitles[i]);
			rl.addView(tv, new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT));

			tabViews.add(rl);
		}

		// Copies the fragments into fragmentList in array order so they line up with tabViews.
		// Reordering only one of the two lists would pair a title with the wrong page.
		for (int i = 0; i < fragments.length; i++) {
			fragmentList.add(fragments[i]);
		}

		setScrollMargin(60);
		setTabsAndFragments(tabViews, fragmentList);
		// 指定Tab背景
		setScrollBackgroundColor(getResources().getColor(R.color.white));
		setIndicatorBackgroundColor(getResources().getColor(
				R.color.common_style));
		setIndicatorResource(R.drawable.classfiy_line);

		// 选中第一个Tab
		updateTabSelection(0);

		// 搜索，筛选
		screenLayout = (LinearLayout) findViewById(R.id.l_screen);
		screenText = (TextView) findViewById(R.id.tv_screen);
		// This class defines no onClick, so taps on the filter row go to the inherited handler.
		screenLayout.setOnClickListener(this);

		getIntent().getStringExtra("cc.quatavel.haohaitaotype");
	}

}
