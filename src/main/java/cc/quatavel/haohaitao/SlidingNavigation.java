/*
 * Base activity that pairs a horizontally scrolling tab strip with a ViewPager of fragments.
 * onCreate must run first: it reads the screen width and finds the strip, indicator, line and
 * pager views that every setter uses. Subclasses then call setTabsAndFragments or its width
 * variant, which sizes the tabs, adds them to the strip with their index as tag, and installs a
 * SlidingPagerAdapter and a SlidingPageChangeListener. Tab clicks move the pager through onClick,
 * and updateTabSelection marks the matching tab's text as selected.
 */
package cc.quatavel.haohaitao;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.androidquery.util.AQUtility;

import java.util.ArrayList;

public class SlidingNavigation extends JPushActivity implements View.OnClickListener {
    
	ViewPager pager;
	
	protected HorizontalScrollView scrollView;
	private LinearLayout contentLayout;
	
	ImageView indicatorImage;
	
	private RelativeLayout lineBackground;
	
	/**
	 * Width of every tab in pixels; the indicator also uses it, and the line background uses it
	 * multiplied by tabCount.
	 */
	int itemWidth;
	private ArrayList fragments;
	
	private RelativeLayout contentView;
	
	private ArrayList tabViews;
	
	int initialPage = 0;
	
	int marginDip;
	
	private int tabCount = 1;
	
	/**
	 * Width the tabs may share, in pixels: the display width measured in onCreate, narrowed by
	 * setScrollMargin.
	 */
	private int screenWidth;
	int selectedIndex;
	int pageCount;
	
	/**
	 * Builds a new adapter on each call, so calling setFragments again replaces the pager's pages.
	 */
	private void setupPager() {
		SlidingPagerAdapter adapter = new SlidingPagerAdapter(this,getSupportFragmentManager(), fragments);
		pager.setAdapter(adapter);
		adapter.setFragments(fragments);
		pager.setOnPageChangeListener(new SlidingPageChangeListener(this));
	}
	
	/**
	 * Appends each tab at width itemWidth, so itemWidth must be set before this runs; the index
	 * stored as tag is what onClick passes to the pager.
	 */
	private void addTabViews() {		
		
		for (int i=0;i<tabViews.size();i++)
		{
			ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(itemWidth, ViewGroup.LayoutParams.MATCH_PARENT);		
			contentLayout.addView((View)tabViews.get(i), params);		
			((RelativeLayout)tabViews.get(i)).setOnClickListener(this);		
			((RelativeLayout)tabViews.get(i)).setTag(i);
		}
	}
	
	public void setIndicatorResource(int resId)
	{
		indicatorImage.setBackgroundResource(resId);
	}
	
	public void setFragments(ArrayList frgmts) {
		this.fragments = frgmts;
		setupPager();
	}
	
	@SuppressLint("NewApi")
    public void setTabsAndFragments(ArrayList tabViews, ArrayList frgmts)
	{
		setTabsAndFragmentsWithWidth(tabViews, frgmts, 0);
	}
	
	public void setTabsAndFragmentsWithWidth(ArrayList tabViews, ArrayList frgmts, int defaultWidth)
	{		
		// When the sizes differ, only a toast is shown; tabs, fragments and widths stay as they
		// were.
		if (tabViews.size() != frgmts.size())
		{
			Toast.makeText(this, "layouts长度与fragments长度不匹配", Toast.LENGTH_SHORT).show();
		}
		else
		{
			tabCount = tabViews.size();
			
			// A width of 0 means automatic. Up to four tabs split the available width evenly,
			// rounded to the nearest pixel: 1080 px over 3 tabs gives (int)(360.0 + 0.5) = 360.
			// Five or more tabs get a fixed 120 dip each, and the strip scrolls.
			if (defaultWidth == 0) {
				if (tabCount <= 4) {//tab数不超过四个时满屏显示
					itemWidth = (int)(screenWidth * 1.0 / tabCount + 0.5);
				}
				else {
					itemWidth = AQUtility.dip2pixel(context, 120);
				}
			}
			else {
				itemWidth = defaultWidth;
			}
			
			//设置indicator的宽度
			indicatorImage.getLayoutParams().width = itemWidth;
			
			// Tabs are added before the pager is built, so both use the width computed above.
			this.setTabViews(tabViews);
			this.setFragments(frgmts);
			
			// The line background spans every tab: 5 tabs at 120 dip each give 600 dip.
			RelativeLayout.LayoutParams fp = (RelativeLayout.LayoutParams) lineBackground.getLayoutParams();
			fp.width = tabCount * itemWidth;
			lineBackground.setLayoutParams(fp);
		}		
	}
	
	public void setScrollBackgroundColor(int colorId)
	{
		scrollView.setBackgroundColor(colorId);
	}
	
	public void setTabViews(ArrayList vs)
	{
		this.tabViews = vs;
		this.addTabViews();
	}
	
	public void setIndicatorBackgroundColor(int colorId)
	{
		indicatorImage.setBackgroundColor(colorId);
	}
	
	public void setLineVisibility(int visibility)
	{
		lineBackground.setVisibility(visibility);
		indicatorImage.setVisibility(visibility);
	}
	
	/**
	 * Stores the value unchanged as itemWidth; only tabs and the indicator sized after this call
	 * pick it up.
	 */
	public void setItemWidth(int dp)
	{
		itemWidth = dp;
	}
	
	@SuppressLint("NewApi")
    public void updateTabSelection(int index)
	{
		for (int i=0;i<tabViews.size();i++)
		{
			
			TextView tv = (TextView)((RelativeLayout) tabViews.get(i)).getChildAt(0);
			if (i == index)
			{
				tv.setSelected(true);
			}
			else
			{
				tv.setSelected(false);
			}
		}
	}
	
	public void selectPage(int pageIndex)
	{
		pager.setCurrentItem(pageIndex);
	}
	
	/**
	 * Only updates screenWidth, so it must run before setTabsAndFragments to change automatic tab
	 * widths. The new width is taken from displayWidth, not from the onCreate measurement: a 1080
	 * px display with a 15 dip margin at density 2 leaves 1080 - 60 = 1020.
	 */
	public void setScrollMargin(int dip)
	{
		 LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams)scrollView.getLayoutParams();
		 lp.leftMargin = (int)AQUtility.dip2pixel(context, dip);
		 lp.rightMargin = (int)AQUtility.dip2pixel(context, dip);
		 scrollView.setLayoutParams(lp);
		 
		 screenWidth = displayWidth - (int)AQUtility.dip2pixel(context, dip) * 2;
	}

	/**
	 * Only tab views carry a tag here. Untagged clicks go only to the base handler, while tagged
	 * ones smoothly scroll the pager to that index.
	 */
	@Override
	public void onClick(View v) {
		super.onClick(v);
		if (v.getTag() != null)
		{
			pager.setCurrentItem((Integer)v.getTag(), true);			
		}
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.sliding_navigation);

		DisplayMetrics dm = new DisplayMetrics();
		SlidingNavigation.this.getWindowManager().getDefaultDisplay().getMetrics(dm);
		// Starting value for tab sizing until setScrollMargin narrows it.
		screenWidth = dm.widthPixels;
		
		scrollView = (HorizontalScrollView)findViewById(R.id.hsv_view);
		contentLayout = (LinearLayout)findViewById(R.id.hsv_content);
		
		indicatorImage = (ImageView) findViewById(R.id.img1);

		//获取到viewpager
		pager = (ViewPager)findViewById(R.id.pager);
		
		lineBackground = (RelativeLayout)findViewById(R.id.r_line_bacground);
		
		contentView = (RelativeLayout)findViewById(R.id.r_content);
		
		super.getResources().getColor(android.R.color.white);
	}
}
