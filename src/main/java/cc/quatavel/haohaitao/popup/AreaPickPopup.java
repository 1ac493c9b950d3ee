/*
 * A full-screen filter panel over a translucent backdrop, where the user picks one value per
 * screening group. It holds the state that the adapter and listeners in this package read and
 * write: level, screenings, the selected map, provinceIndex, and the title, clear and confirm
 * views. The helpers change that state and then call notifyDataSetChanged. The confirm listener
 * hands selected to the activity. The map is stored as given, not copied, so picks are written
 * into the caller's map even if the popup closes without confirming.
 */
package cc.quatavel.haohaitao.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cc.quatavel.haohaitao.BaseActivity;
import cc.quatavel.haohaitao.R;
import cc.quatavel.haohaitao.define.ScreeningArray;

import java.util.Map;

public class AreaPickPopup extends PopupWindow {
	/**
	 * Starts at 1, so the popup first lists the groups. Only 1 and 2 have any effect in the
	 * adapter and listeners.
	 */
	int level = 1;

	ScreeningArray[] screenings;
	Map selected;
	BaseActivity activity;
	private LinearLayout backLayout;
	private ListView listView;
	TextView titleText;
	Button clearButton;
	TextView sureText;

	/**
	 * Created in the field initializer, before the constructor sets screenings. The adapter reads
	 * popup fields only when the list asks for rows, which happens after setAdapter.
	 */
	AreaPickAdapter adapter = new AreaPickAdapter(this);
	/**
	 * Index into screenings of the group whose values are shown at level 2. It is set by a level-1
	 * tap.
	 */
	int provinceIndex = 0;
	int screenWidth;

	View contentView;

	@SuppressWarnings("deprecation")
	public AreaPickPopup(Activity activity, ScreeningArray[] sr, Map selected) {
		super(activity);

		// The activity must be a BaseActivity; otherwise the cast throws ClassCastException. The
		// confirm listener needs it to call uiUpdate.
		this.activity = (BaseActivity) activity;
		screenings = sr;
		this.selected = selected;

		WindowManager wm = (WindowManager) activity.getBaseContext()
				.getSystemService(Context.WINDOW_SERVICE);
		// The touch listener uses the display width to find the panel's left edge.
		screenWidth = wm.getDefaultDisplay().getWidth();
		LayoutInflater inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		contentView = inflater.inflate(R.layout.area_pick, null);
		// 设置PopupWindow的View
		this.setContentView(contentView);
		// 设置尺寸
		this.setWidth(LayoutParams.FILL_PARENT);
		this.setHeight(LayoutParams.FILL_PARENT);
		// 设置可获得焦点
		this.setFocusable(true);
		// 设置动画
		this.setAnimationStyle(R.style.AnimRight);
		// 实例化一个ColorDrawable颜色为半透明
		this.setBackgroundDrawable(new ColorDrawable(0xb0000000));
		// Touches that reach the content view outside the panel close the popup; see
		// AreaPickTouchListener.
		contentView.setOnTouchListener(new AreaPickTouchListener(this));

		backLayout = (LinearLayout) contentView.findViewById(R.id.l_bcak);
		listView = (ListView) contentView.findViewById(R.id.lv_area);
		titleText = (TextView) contentView.findViewById(R.id.tv_pick_title);
		clearButton = (Button) contentView.findViewById(R.id.btn_clear);
		sureText = (TextView) contentView.findViewById(R.id.tv_sure);
		clearButton.setVisibility(View.VISIBLE);
		sureText.setVisibility(View.VISIBLE);
		clearButton.setOnClickListener(new AreaPickClearListener(this));
		sureText.setOnClickListener(new AreaPickConfirmListener(this));

		titleText.setText("筛选");
		listView.setAdapter(adapter);
		backLayout.setOnClickListener(new AreaPickBackListener(this));
	}
}
