/*
 * Tabbed, swipeable product lists for one top-level category: a "全部" tab followed by one tab per
 * subcategory, each paired with a GoodListFragment. The category tree is held in application's
 * Cat. onCreate builds the pager at once if the tree is there; otherwise addTabViews tries a
 * cached file and falls back to a server request handled by CatSaveCallback. setupPager builds the
 * tab views and the fragments in matching order and selects the first tab.
 */
package cc.quatavel.haohaitao.activity.good;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cc.quatavel.haohaitao.R;
import cc.quatavel.haohaitao.SlidingNavigation;
import cc.quatavel.haohaitao.define.Cat;

import com.obsatia.mylibrary.util.FileUtil;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.StreamCorruptedException;
import java.util.ArrayList;

/***
 * 滑动分类商品列表
 */
public class KindGoodListSilidingActivity extends SlidingNavigation {

	/***
	 * 所有fragment
	 **/
	private ArrayList fragments2 = new ArrayList();
	/***
	 * 所有标签
	 **/
	private ArrayList tabLayouts = new ArrayList();

	/****
	 * 读取分类缓存，没有则从服务器获取
	 */
	private void addTabViews() {
		// A missing or unreadable cache only prints the exception. setCat is then not called and
		// getCat stays as it was, so the check below falls through to the server request.
		param = getBasicParam();
		try {
			application.setCat((Cat) FileUtil.readObject(FileUtil.getFile("cat",
					context.getPackageName(), context)));
		} catch (StreamCorruptedException e1) {
			e1.printStackTrace();
		} catch (FileNotFoundException e1) {
			e1.printStackTrace();
		} catch (IOException e1) {
			e1.printStackTrace();
		} catch (ClassNotFoundException e1) {
			e1.printStackTrace();
		}
		if (application.getCat() != null) {
			this.setupPager();
		} else {
			this.ajax("mobileGoods!catList.do", param, false, Cat.class,
					new CatSaveCallback(this));
		}
	}

	/*****
	 * 页面初始化
	 */
	final void setupPager() {
		// The intent's value extra is an index into the top-level category array, defaulting to 0,
		// and must be in range. This title replaces the one set in onCreate.
		setTitle(application.getCat().getCatArray()[this.getIntent().getIntExtra(
				"cc.quatavel.haohaitaovalue", 0)].getCatName());
		RelativeLayout tabLayoutLayout = new RelativeLayout(this);
		// 实例化一个TextView
		TextView tabTextView = (TextView) LayoutInflater.from(context).inflate(
				R.layout.order_siliding_tv, null);
		// 设置显示文本
		tabTextView.setText("全部");
		// 最后加入到tabLayouts中
		tabLayoutLayout.addView(tabTextView, new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		// Tabs and fragments are added in lockstep: position 0 is "全部", whose fragment gets
		// subcategory index -1, and position i+1 in both lists belongs to subcategory i.
		tabLayouts.add(tabLayoutLayout);
		// 添加商品列表
		GoodListFragment orderListFragment = new GoodListFragment(getIntent()
				.getIntExtra("cc.quatavel.haohaitaovalue", 0), -1);
		fragments2.add(orderListFragment);
		// Example: a category with 3 subcategories yields 4 tabs, with fragments for subcategory
		// -1, 0, 1 and 2.
		for (int i = 0; i < application.getCat().getCatArray()[this.getIntent()
				.getIntExtra("cc.quatavel.haohaitaovalue", 0)].getCat1Array().length; i++) {
			// 给页面上方的标题栏添加一个tabLayout
			RelativeLayout tabLayoutLayout1 = new RelativeLayout(this);
			// 实例化一个TextView
			TextView tabTextView1 = (TextView) LayoutInflater.from(context)
					.inflate(R.layout.order_siliding_tv, null);
			// 设置显示文本
			tabTextView1.setText(application
					.getCat()
					.getCatArray()[this.getIntent().getIntExtra(
							"cc.quatavel.haohaitaovalue", 0)].getCat1Array()[i]
					.getCatName());
			// 最后加入到tabLayouts中
			tabLayoutLayout1.addView(tabTextView1, new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			tabLayouts.add(tabLayoutLayout1);
			// 添加商品列表
			GoodListFragment orderListFragment1 = new GoodListFragment(
					getIntent().getIntExtra("cc.quatavel.haohaitaovalue", 0), i);
			fragments2.add(orderListFragment1);
		}
		// 设置所有的Fragment和Tab
		this.setTabsAndFragments(tabLayouts, fragments2);
		// Called after setTabsAndFragments, so the background and indicator colours are applied to
		// the tabs just installed.
		setScrollBackgroundColor(getResources().getColor(R.color.white));
		setIndicatorBackgroundColor(getResources().getColor(R.color.common_style));
		//设置默认选择
		this.updateTabSelection(0);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Shown until setupPager runs, which replaces it with the category's own name.
		setTitle(this.getIntent().getStringExtra("cc.quatavel.haohaitaotitle"));
		setSettingVisible(View.VISIBLE);
		// 没有分类数据时先读取缓存或重新拉取
		if (application.getCat() != null) {
			this.setupPager();
		} else {
			this.addTabViews();
		}
	}

}
