/*
 * A wrap-content popup with two search-kind options. Each option row gets its own listener. On a
 * tap, the listener builds a one-entry map under "cc.quatavel.haohaitaosearch.kind" holding the
 * kind's name, sends it to activity.uiUpdate and closes the popup. activity is package-visible so
 * those listeners can reach it.
 */
package cc.quatavel.haohaitao.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import cc.quatavel.haohaitao.BaseActivity;
import cc.quatavel.haohaitao.R;

public class SearchKindPopup extends PopupWindow {
	BaseActivity activity;

	private LinearLayout goodLayout;
	private LinearLayout storeLayout;

	View contentView;

	private int screenWidth;

	@SuppressWarnings("deprecation")
	public SearchKindPopup(BaseActivity activity) {
		super(activity);
		this.activity = activity;
		WindowManager wm = (WindowManager) activity.getBaseContext()
				.getSystemService(Context.WINDOW_SERVICE);
		screenWidth = wm.getDefaultDisplay().getWidth();
		LayoutInflater inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		contentView = inflater.inflate(R.layout.search_kind_dlg, null);
		// 设置PopupWindow的View
		this.setContentView(contentView);
		// 设置尺寸
		this.setWidth(LayoutParams.WRAP_CONTENT);
		// Both sizes wrap the layout, so the caller's show call decides where the popup appears.
		this.setHeight(LayoutParams.WRAP_CONTENT);
		// 设置可获得焦点
		this.setFocusable(true);
		// 实例化一个ColorDrawable颜色为半透明
		this.setBackgroundDrawable(new ColorDrawable(0xb0000000));

		goodLayout = (LinearLayout) contentView.findViewById(R.id.l_good);
		storeLayout = (LinearLayout) contentView.findViewById(R.id.l_store);
		// The listeners keep the popup itself and read its activity at tap time.
		goodLayout.setOnClickListener(new GoodKindClickListener(this));
		storeLayout.setOnClickListener(new StoreKindClickListener(this));
	}
}
