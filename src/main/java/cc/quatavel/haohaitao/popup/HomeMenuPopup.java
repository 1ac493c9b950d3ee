/*
 * Popup menu shown over a BaseActivity. It inflates the home_dlg layout and sizes itself to its
 * content. It wires two rows to listeners: the home row opens the tab screen, and the search row
 * goes to global search. Both listeners receive this popup and reach the activity through its
 * package-visible field, so that field must be set before they can run.
 */
package cc.quatavel.haohaitao.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import cc.quatavel.haohaitao.BaseActivity;
import cc.quatavel.haohaitao.R;

public class HomeMenuPopup extends PopupWindow {
	/**
	 * Package-private so the click listeners in this package can start activities from it.
	 */
	BaseActivity activity;
	private View contentView;
	private LinearLayout homeLayout;
	private LinearLayout searchLayout;
	private int screenWidth; // 设备的屏幕宽度

	public HomeMenuPopup(BaseActivity activity) {
		super(activity);
		this.activity = activity;
		// Reads the display width once at construction time. It does not update on rotation.
		screenWidth = ((WindowManager) activity.getBaseContext()
				.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth(); // 获取到屏幕的宽度
		// Inflated with a null parent because the PopupWindow, not a view hierarchy, hosts the
		// content.
		contentView = ((LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
				R.layout.home_dlg, null);
		setContentView(contentView);

		setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
		setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
		// Focusable, so the popup takes key input, such as back, while shown.
		setFocusable(true);
		// A semi-transparent black background, with alpha 0xB0 out of 0xFF. A non-null background
		// is what lets PopupWindow handle outside touches.
		this.setBackgroundDrawable(new ColorDrawable(0xB0000000));

		homeLayout = (LinearLayout) contentView.findViewById(R.id.l_home);
		searchLayout = (LinearLayout) contentView.findViewById(R.id.l_search);

		homeLayout.setOnClickListener(new HomeClickListener(this));
		searchLayout.setOnClickListener(new GlobalSearchClickListener(this));

	}

}
