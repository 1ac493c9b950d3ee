/*
 * Shows order-type choices in a PopupWindow attached to the activity. The constructor inflates
 * order_type_dlg, sizes the window to its content and sends taps on all four entries to onClick.
 * onClick hands the result to the activity through uiUpdate before the window is dismissed.
 */
package cc.quatavel.haohaitao.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import cc.quatavel.haohaitao.BaseActivity;
import cc.quatavel.haohaitao.R;
import cc.quatavel.haohaitao.define.Constant;

import java.util.HashMap;
import java.util.Map;

/**
 * Dropdown of order types. A tap sends the type code under "cc.quatavel.haohaitaoorder.type", then
 * dismisses.
 */
public class OrderTypePopup extends PopupWindow implements View.OnClickListener {


	public OrderTypePopup(BaseActivity activity) {
		super(activity);

		this.activity = activity;

		screenWidth = ((WindowManager) activity.getBaseContext().getSystemService(Context.WINDOW_SERVICE))
				.getDefaultDisplay().getWidth();
		// With a null parent, the root's layout attributes are dropped, so the WRAP_CONTENT sizes
		// below are measured from the content alone.
		contentView = ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
				R.layout.order_type_dlg, null);

		setContentView(contentView);
		setWidth(LayoutParams.WRAP_CONTENT);
		setHeight(LayoutParams.WRAP_CONTENT);
		setFocusable(true);
		// Focus plus a non-null background lets the popup take key events and close on outside
		// touches; the backdrop is black at alpha 0xB0 of 0xFF.
		setBackgroundDrawable(new ColorDrawable(0xB0000000));

		allText = (TextView) contentView.findViewById(R.id.tv_all);
		biddingText = (TextView) contentView.findViewById(R.id.tv_bidding);
		groupText = (TextView) contentView.findViewById(R.id.tv_group);
		secondText = (TextView) contentView.findViewById(R.id.tv_second);

		allText.setOnClickListener(this);
		groupText.setOnClickListener(this);
		biddingText.setOnClickListener(this);
		secondText.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// A fresh map is made per tap; an id outside the cases below sends it empty, and the popup
		// still closes.
		Map<String, String> map = new HashMap<String, String>();

		switch (v.getId()) {
		// tv_all sends the ALL code, tv_group the GROUP code and tv_second the SECOND code.
		case R.id.tv_all:
			map.put("cc.quatavel.haohaitaoorder.type", Constant.OrderType.ALL.getCode());
			break;
		case R.id.tv_bidding:
			break;
		case R.id.tv_group:
			map.put("cc.quatavel.haohaitaoorder.type", Constant.OrderType.GROUP.getCode());
			break;
		case R.id.tv_second:
			map.put("cc.quatavel.haohaitaoorder.type", Constant.OrderType.SECOND.getCode());
			break;
		default:
			break;

		}

		// The activity is told first, then the window closes.
		activity.uiUpdate(map);
		dismiss();
	}

	private TextView groupText;
	private TextView biddingText;
	private TextView allText;
	private TextView secondText;

	private int screenWidth;
	private View contentView;
	private BaseActivity activity;
}
