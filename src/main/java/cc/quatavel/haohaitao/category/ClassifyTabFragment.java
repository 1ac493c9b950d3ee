/*
 * Hosts the two-page classify screen: a row of tabs with a sliding indicator, a search bar, and a
 * ViewPager holding CategoryFragment and CountryFragment. onCreateView builds one tab view per
 * title, then calls setIndicatorMargin, setupTabs and selectTab in that order, because tab width
 * is derived from the margin-reduced content width. setupTabs sizes and adds the tabs, then hands
 * the page list to TabPagerAdapter. The package-level position fields are shared with
 * TabPageChangeListener, which moves the indicator as pages scroll.
 */
package cc.quatavel.haohaitao.category;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cc.quatavel.haohaitao.BaseFragment;
import cc.quatavel.haohaitao.R;

import com.androidquery.util.AQUtility;

import java.util.ArrayList;

public class ClassifyTabFragment extends BaseFragment implements View.OnClickListener {

	private RelativeLayout indicatorBackground;
	private LinearLayout searchBar;
	ViewPager viewPager;
	private LinearLayout tabContainer;
	ImageView indicator;// 视图的animateview
	HorizontalScrollView tabScroll;// scrollview
	private RelativeLayout contentLayout;
	private View contentView;
	private ArrayList fragments = new ArrayList();// 存储各个fragements。
	private ArrayList tabViews = new ArrayList();// 存储各个tab的view。
	/**
	 * Pixel x at which the indicator's last animation ended; TabPageChangeListener starts the next
	 * drag animation from here.
	 */
	int lastIndicatorX;// 上一次指示器的位移坐标,左边位置
	int currentPage;
	int tabWidth;// 选项的宽度
	int indicatorX;
	/**
	 * Holds the last ViewPager scroll state: 0 idle, 1 dragging, 2 settling.
	 */
	int scrollState = 0;// 滑动的状态。按下，滑动，抬起。
	private int contentWidth;// tab栏可用的总宽度。

	/**
	 * Default only; setupTabs overwrites it with the number of tab views when the two lists match.
	 */
	private int tabCount = 1;// 总共的tab个数。
	private String[] tabTitles = new String[] { "分类","国家"};
	
	private CategoryFragment categoryFragment = new CategoryFragment();
	private CountryFragment countryFragment = new CountryFragment();

	/**
	 * Index i here pairs with tabTitles[i]; setupTabs requires the two lists built from these
	 * arrays to have equal length.
	 */
	private Fragment[] pages = new Fragment[] {categoryFragment, countryFragment};

	/**
	 * 设置fragment的pager。
	 * */
	private void setupPager() {
		// The adapter starts with the current list, and updateFragments then removes any of those
		// fragments the child fragment manager already holds before setting the list again.
		TabPagerAdapter pagerAdapter = new TabPagerAdapter(this,getChildFragmentManager(), fragments);

		viewPager.setAdapter(pagerAdapter);
		pagerAdapter.updateFragments(fragments);
		// 监听page的改变。为了修改滚动条的位移。
		viewPager.setOnPageChangeListener(new TabPageChangeListener(this));
	}

	/**
	 * 增加tab。
	 */
	private void addTabs() {
		// Each tab gets width tabWidth, so tabWidth must be set before this runs; each tab's index
		// is stored as its tag for onClick to read back.
		for (int i = 0; i < tabViews.size(); i++) {
			ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(tabWidth, ViewGroup.LayoutParams.MATCH_PARENT);
			tabContainer.addView((View) tabViews.get(i), params);
			
			((RelativeLayout) tabViews.get(i)).setOnClickListener(this);
			((RelativeLayout) tabViews.get(i)).setTag(i);
		}
	}

	/**
	 * 设置指示器的背景色。
	 */
	public void setIndicatorColor(int color) {
		tabScroll.setBackgroundColor(color);
	}

	/**
	 * 设置fragments。
	 */
	public void setFragments(ArrayList fragments) {
		this.fragments = fragments;

		setupPager();
	}

	/**
	 * 设置标题和每个tab的view.
	 */
	public void setupTabs(ArrayList tabViews, ArrayList pages, int tabWidth) {
		// On a size mismatch only a toast is shown, and no tabs, pager adapter or widths are set.
		if (tabViews.size() != pages.size()) {
			Toast.makeText(context, "layouts长度与fragments长度不匹配",
					Toast.LENGTH_SHORT).show();
		} else {
			tabCount = tabViews.size();
			if (tabWidth == 0) {// 如果等于0，则平分屏幕。
				if (tabCount <= 4) {// 不超过4个时平分宽度，四舍五入；否则固定120dp。
					// Example: contentWidth 481 with two tabs gives (int)(240.5 + 0.5) = 241
					// pixels per tab.
					this.tabWidth = (int) ((contentWidth * 1.0) / tabCount + 0.5);
				} else {
					this.tabWidth = AQUtility.dip2pixel(context, 120);
				}
			} else {
				this.tabWidth = tabWidth;
			}

			indicator.getLayoutParams().width = this.tabWidth;
			indicator.setBackground(this.getResources().getDrawable(
					R.drawable.classfiy_line));

			setTabs(tabViews);
			setFragments(pages);
			// 设置指示器背景的总宽度。
			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) indicatorBackground
					.getLayoutParams();
			// The indicator background spans all tabs; for example, 2 tabs of 240 px make it 480
			// px wide.
			params.width = this.tabWidth * tabCount;
			indicatorBackground.setLayoutParams(params);
		}
	}

	/**
	 * 根据位置，选中tab。
	 * */
	public void selectTab(int position) {
		for (int i = 0; i < tabViews.size(); i++) {// 查看每个tab
			// Child 0 of each tab layout is the title TextView added in onCreateView; only the tab
			// at position ends up selected.
			TextView tv = (TextView) (((RelativeLayout) tabViews.get(i))
					.getChildAt(0));
			if (i == position) {
				tv.setSelected(true);
			} else {
				tv.setSelected(false);
			}
		}
	}

	/**
	 * 设置title。
	 * */
	public void setTabs(ArrayList tabViews) {
		this.tabViews = tabViews;
		addTabs();
	}

	/**
	 * 设置边上的margin。
	 * */
	public void setIndicatorMargin(int pixels) {
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabScroll
				.getLayoutParams();
		params.leftMargin = AQUtility.dip2pixel(context, pixels);// 设置margin。
		params.rightMargin = AQUtility.dip2pixel(context, pixels);
		tabScroll.setLayoutParams(params);
		// contentWidth is the display width minus both margins, and setupTabs divides it among the
		// tabs, so this must be called first.
		contentWidth = displayWidth - AQUtility.dip2pixel(context, pixels) * 2;// 得出宽度。
	}

	/**
	 * 点击tab，切换fragment。
	 * */
	@Override
	public void onClick(View v) {
		super.onClick(v);
		// Only tab views carry an Integer tag; a view without one leaves the page unchanged.
		if (v.getTag() != null) {
			viewPager.setCurrentItem((Integer) v.getTag(), true);
		}

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		if (contentView == null) {
			contentView = inflater.inflate(R.layout.classify_sliding_navigation,null);
			// Provisional value; setIndicatorMargin below replaces it with the margin-reduced
			// width.
			contentWidth = application.getScreenWidth();

			tabScroll = (HorizontalScrollView) contentView.findViewById(R.id.hsv_view);
			tabContainer = (LinearLayout) contentView.findViewById(R.id.hsv_content);

			indicator = (ImageView)contentView.findViewById(R.id.img1);
			viewPager = (ViewPager) contentView.findViewById(R.id.pager);

			indicatorBackground = (RelativeLayout)contentView.findViewById(R.id.r_line_bacground);
			contentLayout =	(RelativeLayout)contentView.findViewById(R.id.r_content);
			searchBar = (LinearLayout)contentView.findViewById(R.id.l_search);

			getResources().getColor(android.R.color.white);

			for (int i = 0; i < tabTitles.length; i++) {// 为每个标题创建tab。
				RelativeLayout layout = new RelativeLayout(context);
				LayoutInflater inflater1 = LayoutInflater.from(context);
				TextView tv = (TextView) inflater1.inflate(
						R.layout.order_siliding_tv, null);
				tv.setText(tabTitles[i]);// 设置title。
				RelativeLayout.LayoutParams paramsTv = new RelativeLayout.LayoutParams(
						ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.MATCH_PARENT);
				layout.addView(tv, paramsTv);
				tabViews.add(layout);
		
			}
			// fragments receives the pages in array order, so page i sits under tab i.
			for (int i = 0; i < pages.length; i++) {// 添加page
				fragments.add(pages[i]);
			}

			// 设置边上空的margin。
			setIndicatorMargin(100);
			// 设置标题和每个tab的view.
			setupTabs(tabViews, fragments, 0);
			// 设置指示器背景颜色。
			setIndicatorColor(this.getResources().getColor(R.color.white));
			// 选中第一个tab。
			selectTab(0);
			
			searchBar.setOnClickListener(new SearchClickListener(this));
			
		} else {
			// On reuse, the kept view is detached from its old parent and the pager returns to the
			// first page without animation.
			ViewGroup parent = (ViewGroup) contentView.getParent();
			if (parent != null) {
				parent.removeView(contentView);
			}
			viewPager.setCurrentItem(0, false);
		}
		
		return contentView;
	}


}
