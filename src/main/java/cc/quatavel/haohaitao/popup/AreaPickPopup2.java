/*
 * Builds a full-screen area picker that slides in with the AnimRight style. It holds the
 * navigation state shared with its adapter and listeners: level selects provinces, cities or
 * regions, and provinceIndex and cityIndex select the branch shown below them.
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

import cc.quatavel.haohaitao.BaseActivity;
import cc.quatavel.haohaitao.R;

public class AreaPickPopup2 extends PopupWindow{
	View view;
	private LinearLayout backLayout;
	private ListView listView;
	BaseActivity activity;
	/**
	 * level starts at 1, so the list first shows provinces, with both indexes at 0.
	 */
	int level = 1;
	
	int provinceIndex = 0;
	int cityIndex = 0;
	AreaPickAdapter2 adapter = new AreaPickAdapter2(this);
	int screenWidth;
	int provinceId;
	String provinceName = "";
	String cityName = "";
	String regionName = "";
	String provinceCode = "";
	String cityCode = "";
	int cityId;
	int regionId;
	String postalCode = "";

	public AreaPickPopup2(Activity a, boolean show) {
		super(a);
		// The given activity is cast to BaseActivity, so any other Activity throws
		// ClassCastException here.
		activity = (BaseActivity) a;
		screenWidth = ((WindowManager) a.getBaseContext().getSystemService(
				Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
		LayoutInflater inflater = (LayoutInflater) a
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		view = inflater.inflate(R.layout.area_pick, null);
		this.setContentView(view);
		this.setWidth(LayoutParams.FILL_PARENT);
		this.setHeight(LayoutParams.FILL_PARENT);
		this.setFocusable(true);
		this.setAnimationStyle(R.style.AnimRight);
		ColorDrawable dw = new ColorDrawable(0xB0000000);
		this.setBackgroundDrawable(dw);
		// The root view gets the touch listener that closes the popup when a tap lands outside the
		// panel.
		view.setOnTouchListener(new AreaPickTouchListener2(this));
		backLayout = (LinearLayout) view.findViewById(R.id.l_bcak);
		listView = (ListView) view.findViewById(R.id.lv_area);
		listView.setAdapter(adapter);
		backLayout.setOnClickListener(new AreaPickBackClickListener(this));
		
	}

}
