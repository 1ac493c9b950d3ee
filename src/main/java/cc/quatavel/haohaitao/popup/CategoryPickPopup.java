/*
 * Full-screen popup for picking a store category from a two-level list. It holds the state shared
 * by the package's category adapter and listeners: the category data, the current level, the
 * parent index, the title view and the adapter. The constructor inflates the layout, sets the
 * window options and wires the back, touch and list handlers.
 */
package cc.quatavel.haohaitao.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cc.quatavel.haohaitao.BaseActivity;
import cc.quatavel.haohaitao.R;
import cc.quatavel.haohaitao.define.StoreCategory;

/**
 * 店铺分类选择弹出框
 *
 */
public class CategoryPickPopup extends PopupWindow{

	private ListView categoryList;
	private LinearLayout backLayout;
	private int screenWidth;
	StoreCategory categories;
	BaseActivity activity;
	View contentView;
	/**
	 * Only 1 (top-level categories) and 2 (children of one category) are handled by the adapter
	 * and listeners; it starts at 1.
	 */
	int level = 1;
	/**
	 * Index into the top-level categories whose children are listed at level 2; it is read only at
	 * level 2.
	 */
	int parentIndex = 0;
	TextView titleView;
	CategoryListAdapter categoryAdapter= new CategoryListAdapter(this);
	boolean launchActivity = true;

	/**
	 * 构造函数
	 * @param context
	 * @param categories
	 * @param launchActivity
	 */
	public CategoryPickPopup(Activity context, StoreCategory categories,boolean launchActivity) {
		super(context);
		this.launchActivity = launchActivity;
		// The activity must be a BaseActivity, because item clicks call its uiUpdate when
		// launchActivity is false.
		activity = (BaseActivity)context;
		this.categories = categories;
		screenWidth = ((WindowManager) (context.getBaseContext().getSystemService(Context.WINDOW_SERVICE))).getDefaultDisplay().getWidth();

		// 获取服务
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// 设置自定义布局
		contentView = inflater.inflate(R.layout.store_screen_pick, null);
		// 设置View
		setContentView(contentView);
		setWidth(LayoutParams.FILL_PARENT);
		setHeight(LayoutParams.FILL_PARENT);
		setFocusable(true);
		setAnimationStyle(R.style.AnimLeft);
		setBackgroundDrawable(new ColorDrawable(0xb0000000));
		contentView.setOnTouchListener(new CategoryTouchListener(this));

		backLayout = (LinearLayout) contentView.findViewById(R.id.l_bcak);
		categoryList = (ListView) contentView.findViewById(R.id.lv_area);
		titleView = (TextView)contentView.findViewById(R.id.tv_pick_title);
		titleView.setText("分类");
		categoryList.setAdapter(categoryAdapter);
		// The title starts as the top-level label, which the back listener restores when it leaves
		// level 2.
		backLayout.setOnClickListener(new CategoryBackListener(this));

	}

}
