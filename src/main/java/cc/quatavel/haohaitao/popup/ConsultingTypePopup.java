/*
 * Builds a drop-down list of five consulting types as a PopupWindow over the activity. The
 * constructor inflates the list, sizes the window to its content and sends taps on every entry to
 * onClick. onClick reports the chosen type's code to the activity through uiUpdate, then closes
 * the window.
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

public class ConsultingTypePopup extends PopupWindow implements View.OnClickListener {


	public ConsultingTypePopup(BaseActivity activity) {
		super(activity);

		this.activity = activity;

		screenWidth = ((WindowManager) activity.getBaseContext().getSystemService(Context.WINDOW_SERVICE))
				.getDefaultDisplay().getWidth();
		// With a null parent, the root element's layout attributes are dropped, so the
		// WRAP_CONTENT sizes below are measured from the content itself.
		contentView = ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
				R.layout.purchase_consulting_dlg, null);

		setContentView(contentView);
		setWidth(LayoutParams.WRAP_CONTENT);
		setHeight(LayoutParams.WRAP_CONTENT);
		// Being focusable and having a background lets the popup take key events and close on
		// touches outside it; the backdrop is black at alpha 0xB0 of 0xFF.
		setFocusable(true);
		setBackgroundDrawable(new ColorDrawable(0xB0000000));

		allText = (TextView) contentView.findViewById(R.id.tv_all);
		biddingText = (TextView) contentView.findViewById(R.id.tv_bidding);
		groupText = (TextView) contentView.findViewById(R.id.tv_group);
		secondText = (TextView) contentView.findViewById(R.id.tv_second);
		giftText = (TextView) contentView.findViewById(R.id.tv_gift);

		allText.setOnClickListener(this);
		groupText.setOnClickListener(this);
		biddingText.setOnClickListener(this);
		secondText.setOnClickListener(this);
		giftText.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// A fresh one-entry map is built per tap, keyed "cc.quatavel.haohaitaoorder.type"; an id
		// not listed below sends the map empty, and the popup still closes.
		Map<String, String> map = new HashMap<String, String>();

		switch (v.getId()) {
		// The view ids map to types as follows: tv_all to PAY, tv_bidding to INVOICE, tv_group to
		// LOGISTICS, tv_second to PRODUCT and tv_gift to GIFT. A layout change must keep these
		// ids.
		case R.id.tv_all:
			map.put("cc.quatavel.haohaitaoorder.type", Constant.ConsultingType.PAY.getCode());
			break;
		case R.id.tv_bidding:
			map.put("cc.quatavel.haohaitaoorder.type", Constant.ConsultingType.INVOICE.getCode());
			break;
		case R.id.tv_group:
			map.put("cc.quatavel.haohaitaoorder.type", Constant.ConsultingType.LOGISTICS.getCode());
			break;
		case R.id.tv_second:
			map.put("cc.quatavel.haohaitaoorder.type", Constant.ConsultingType.PRODUCT.getCode());
			break;
		case R.id.tv_gift:
			map.put("cc.quatavel.haohaitaoorder.type", Constant.ConsultingType.GIFT.getCode());
			break;
		default:
			break;

		}

		// The activity is told of the choice before the window closes.
		activity.uiUpdate(map);
		dismiss();
	}

	private TextView groupText;
	private TextView biddingText;
	private TextView allText;
	private TextView secondText;
	private TextView giftText;
	private int screenWidth;
	private View contentView;
	private BaseActivity activity;
}
