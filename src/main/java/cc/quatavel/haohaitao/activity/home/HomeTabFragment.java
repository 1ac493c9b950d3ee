/*
 * Holds the home screen: a row of tab titles ("热荐" and "新品") over a ViewPager showing
 * HotGoodsFragment and NewGoodsFragment. onCreateView builds the views once and caches them, sets
 * margins, works out the tab width, adds the tab views and attaches the pager adapter, in that
 * order, since the width depends on the margin. Tapping a tab moves the pager through the index
 * kept in its tag. On each resume both children reload, and an alias stored on the application can
 * pick the page once.
 */
package cc.quatavel.haohaitao.activity.home;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cc.quatavel.haohaitao.BaseFragment;
import cc.quatavel.haohaitao.R;
import cc.quatavel.haohaitao.define.Constant;

import com.androidquery.util.AQUtility;

import java.util.ArrayList;

public class HomeTabFragment extends BaseFragment implements
		OnClickListener {

	int scrollState = 0;
	private View rootView;
	
	/**
	 * The two child fragments are made once with this fragment, so the pager and onResume always
	 * work with the same instances.
	 */
	private HotGoodsFragment recommendFragment = new HotGoodsFragment();
	private NewGoodsFragment newGoodsFragment = new NewGoodsFragment();
	private Fragment[] fragments = { recommendFragment, newGoodsFragment, };

	ImageView indicator;
	ViewPager viewPager;
	LinearLayout searchBar;

	HorizontalScrollView tabScroll;
	private LinearLayout tabContainer;
	private ArrayList<Fragment> fragmentList = new ArrayList<Fragment>();
	private ArrayList<View> tabViews = new ArrayList<View>();//tab标题
	private int contentWidth;
	int itemIndex, pendingIndex, spareIndex;

	int tabItemWidth;
	/**
	 * Set from the number of layouts in setupTabs and used to size the indicator background.
	 */
	private int tabCount = 1;
	private RelativeLayout contentLayout,indicatorBackground;//layout包含内容layout
	private String[] tabTitles = { "热荐", "新品" }; //tab标题


	/**
	 * The adapter uses the child fragment manager, since these pages live inside this fragment.
	 */
	private void setupPager() {
		HomeTabPagerAdapter pagerAdapter = new HomeTabPagerAdapter(this,
				getChildFragmentManager(), fragmentList);
		this.viewPager.setAdapter(pagerAdapter);
		pagerAdapter.setFragments(fragmentList);

		// TabPageChangeListener gets this fragment, so it can read the indicator, tab width and
		// views kept here.
		this.viewPager.setOnPageChangeListener(new TabPageChangeListener(this));
	}


	/**
	 * Each tab gets the shared tabItemWidth and the full height, and its position in the list is
	 * stored as its tag for onClick.
	 */
	private void addTabViews() {

		for (int i = 0; i < tabViews.size(); i++) {
			ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(tabItemWidth,
					ViewGroup.LayoutParams.MATCH_PARENT);
			tabContainer.addView(tabViews.get(i), params);

			((RelativeLayout) tabViews.get(i)).setOnClickListener(this);

			((RelativeLayout) tabViews.get(i)).setTag(i);

		}

	}

	public void setNavBackground(int background) {
		tabScroll.setBackgroundColor(background);
	}

	public void setFragments(ArrayList<Fragment> fragmentList) {

		this.fragmentList = fragmentList;
		this.setupPager();

	}
	
	/**
	 * The i-th layout is the title for the i-th fragment, so unequal counts show a toast and
	 * change nothing.
	 */
	public void setupTabs(ArrayList<View> layouts, ArrayList<Fragment> fragments,
			final int tabWidth) {
		if (layouts.size() != fragments.size()) {
			Toast.makeText(context, "layouts长度与fragments长度不匹配",
					Toast.LENGTH_SHORT).show();
			return;
		}

		tabCount = layouts.size();
		// A width of 0 asks for an automatic one: up to 4 tabs share contentWidth evenly, rounded
		// to nearest; more tabs use 120 dp each and scroll. For example contentWidth 520 with 2
		// tabs gives (int)(260 + 0.5) = 260.
		if (tabWidth == 0) {
			if (tabCount <= 4) {
				tabItemWidth = (int) (contentWidth * 1.0 / tabCount + 0.5);
			} else {
				tabItemWidth = AQUtility.dip2pixel(context, 120);
			}

		} else {

			tabItemWidth = tabWidth;
		}

		// The indicator is as wide as one tab, so it covers exactly one title.
		indicator.getLayoutParams().width = tabItemWidth;
		indicator.setBackground(getResources().getDrawable(
				R.drawable.classfiy_line));

		setTabViews(layouts);
		setFragments(fragments);

		RelativeLayout.LayoutParams rparams = (RelativeLayout.LayoutParams) indicatorBackground
				.getLayoutParams();
		// The line behind the indicator spans all tabs, for example 2 × 260 = 520 pixels.
		rparams.width = tabItemWidth * tabCount;
		indicatorBackground.setLayoutParams(rparams);
	}
	
	/**
	 * 指定其高亮tab
	 *   
	 */
	public void selectTab(int i) {

		// Each tab view must be a RelativeLayout whose first child is the title TextView, as
		// onCreateView builds them; only index i is marked selected.
		for (int j = 0; j < tabViews.size(); j++) {
			TextView tv = ((TextView) ((RelativeLayout) tabViews.get(j))
					.getChildAt(0));

			if (j == i) {
				tv.setSelected(true);
			} else {
				tv.setSelected(false);
			}

		}

	}




	public void setTabViews(ArrayList<View> tabViews) {
		this.tabViews = tabViews;
		this.addTabViews();
	}

	/**
	 * Margins are given in dp and converted to pixels; contentWidth loses both margins, so this
	 * must run before setupTabs computes the tab width.
	 */
	public void setTabMargin(int margin) {
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabScroll.getLayoutParams();

		params.leftMargin = AQUtility.dip2pixel(context, margin);
		params.rightMargin = AQUtility.dip2pixel(context, margin);
		tabScroll.setLayoutParams(params);

		this.contentWidth = displayWidth - AQUtility.dip2pixel(context, margin)
				* 2;

	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		// Only tab views carry a tag, so clicks on other views fall through without changing the
		// page.
		if (v.getTag() != null) {
			this.viewPager.setCurrentItem((int) v.getTag(), true);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		// The view tree is built only on the first call and kept for later calls.
		if (rootView == null) {
			rootView = inflater
					.inflate(R.layout.classify_sliding_navigation, null);

			// This value is replaced by setTabMargin below; it is the width used if no margin is
			// set.
			contentWidth = application.getScreenWidth();

			tabScroll = (HorizontalScrollView) rootView
					.findViewById(R.id.hsv_view);
			tabContainer = (LinearLayout) rootView
					.findViewById(R.id.hsv_content);
			indicator = (ImageView) rootView.findViewById(R.id.img1);
			viewPager = (ViewPager) rootView.findViewById(R.id.pager);
			indicatorBackground = (RelativeLayout) rootView
					.findViewById(R.id.r_line_bacground);
			contentLayout = (RelativeLayout) rootView.findViewById(R.id.r_content);
			
			int background = getResources().getColor(android.R.color.white);

			// The pager is handed to the application so other screens can reach it.
			application.setViewPager(viewPager);
			
			// Each title TextView is wrapped in a RelativeLayout, the shape that addTabViews and
			// selectTab cast to.
			for (int i = 0; i < tabTitles.length; i++) {
				RelativeLayout relativeLayout = new RelativeLayout(context);
				View item = LayoutInflater.from(context).inflate(
						R.layout.order_siliding_tv, null);
				TextView tv = (TextView) item;
				tv.setText(tabTitles[i]);
				relativeLayout.addView(tv, new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
				tabViews.add(relativeLayout);
			}
			
			for (int i = 0; i < fragments.length; i++) {
				fragmentList.add(fragments[i]);
			}
			// The margin is set first so setupTabs(…, 0) divides the reduced width.
			this.setTabMargin(100);
			this.setupTabs(tabViews, fragmentList,
					0);
			this.setNavBackground(getResources().getColor(R.color.white));
			selectTab(0);

			searchBar = (LinearLayout) rootView.findViewById(R.id.l_search);
			
			searchBar.setOnClickListener(new SearchClickListener(this));
			
			searchBar.setVisibility(View.GONE);

		} else {
			// A view can have only one parent, so the cached root is taken off its old container
			// before being returned again.
			ViewGroup parent = (ViewGroup) rootView.getParent();
			if (parent != null) {
				parent.removeView(rootView);
			}
			// Going back to this screen always shows the first tab.
			viewPager.setCurrentItem(0, false);
		}

		return rootView;
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Both children reload each time the home screen comes back to the front.
		recommendFragment.refresh();
		newGoodsFragment.reload();
		// A non-empty alias opens the new-goods tab when it equals the NEW code, otherwise the
		// first tab; it is then cleared, so it applies only once.
		if(!application.getAlias().equals("")){
			if(application.getAlias().equals(Constant.HotType.NEW.getCode())){
				this.viewPager.setCurrentItem(1, false);
			}
			else
				
				this.viewPager.setCurrentItem(0, false);
			
			application.setAlias("");
		}
	}
}
