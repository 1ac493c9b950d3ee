/*
 * Shows a wrap-content popup listing five advice categories and reports the one the user taps back
 * to the hosting activity. The constructor inflates the layout and registers the popup itself as
 * the click listener for every option. onClick then turns the tapped view into a category code and
 * hands it to BaseActivity.uiUpdate before closing the popup.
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

public class AdviceTypePopup extends PopupWindow implements View.OnClickListener{
	private View view;
	private BaseActivity activity;
	private TextView allView;
	private TextView biddingView;

	private TextView groupView;
	private TextView secondView;
	private int screenWidth;
	private TextView functionView;

	public AdviceTypePopup(BaseActivity a) {
		super(a);
		this.activity = a;
		screenWidth = ((WindowManager) a.getBaseContext().getSystemService(
				Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
		LayoutInflater inflater = (LayoutInflater) a
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		view = inflater.inflate(R.layout.advice_dlg, null);
		this.setContentView(view);
		this.setWidth(LayoutParams.WRAP_CONTENT);
		this.setHeight(LayoutParams.WRAP_CONTENT);
		this.setFocusable(true);
		// Setting a background drawable lets the focusable popup close on touches outside it,
		// which PopupWindow does not do reliably without one; the colour is a translucent black.
		ColorDrawable dw = new ColorDrawable(0xB0000000);
		this.setBackgroundDrawable(dw);
		this.allView= (TextView) view.findViewById(R.id.tv_all);
		this.biddingView = (TextView) view.findViewById(R.id.tv_bidding);
		this.groupView= (TextView)view.findViewById(R.id.tv_group);
		this.secondView= (TextView)view.findViewById(R.id.tv_second);
		this.functionView= (TextView)view.findViewById(R.id.tv_function);
		allView.setOnClickListener(this);
		groupView.setOnClickListener(this);
		biddingView.setOnClickListener(this);
		secondView.setOnClickListener(this);
		functionView.setOnClickListener(this);

	}

	/**
	 * Ids map to codes as follows: tv_all to PAGE, tv_bidding to OTHER, tv_group to OPERATION,
	 * tv_second to NEW and tv_function to FUNCTION, always under the single key
	 * cc.quatavel.haohaitaoorder.type.
	 */
	@Override
	public void onClick(View v) {
		 Map<String, Object> params = new HashMap<String, Object>();
		switch (v.getId()) {
		case R.id.tv_all:
			params.put("cc.quatavel.haohaitaoorder.type",
					Constant.AdviceType.PAGE.getCode());
			break;
		case R.id.tv_bidding:
			params.put("cc.quatavel.haohaitaoorder.type",
					Constant.AdviceType.OTHER.getCode());
			break;
		case R.id.tv_group:
			params.put("cc.quatavel.haohaitaoorder.type",
					Constant.AdviceType.OPERATION.getCode());
			break;
		case R.id.tv_second:
			params.put("cc.quatavel.haohaitaoorder.type",
					Constant.AdviceType.NEW.getCode());
			break;
		case R.id.tv_function:
			params.put("cc.quatavel.haohaitaoorder.type",
					Constant.AdviceType.FUNCTION.getCode());
			break;
		// An unknown id leaves the map empty, yet uiUpdate is still called with it and the popup
		// still closes.
		default:
			break;
		}
		
		activity.uiUpdate(params);
		this.dismiss();

	}
}
