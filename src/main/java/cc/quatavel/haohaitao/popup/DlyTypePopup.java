/*
 * A full-screen popup on a translucent backdrop that lists delivery charges. The constructor only
 * inflates and wires views. bindDlyType must then be called with the data, because that is where
 * the list gets its adapter and the header texts are set. The popup closes through the close
 * image, handled in onClick, or a touch above the panel, handled by DlyTypeOutsideTouchListener.
 * activity, contentView and dlyTypeList are package-visible so the adapter and touch listener can
 * reach them.
 */
package cc.quatavel.haohaitao.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cc.quatavel.haohaitao.BaseActivity;
import cc.quatavel.haohaitao.R;
import cc.quatavel.haohaitao.define.DlyTypeList;

import java.text.DecimalFormat;

public class DlyTypePopup extends PopupWindow implements OnClickListener {
	BaseActivity activity;
	private LinearLayout popLayout;

	View contentView;
	/**
	 * "#0.00" keeps at least one integer digit and exactly two decimals, for example 3.5 becomes
	 * "3.50" and .456 becomes "0.46".
	 */
	public DecimalFormat priceFormat=new DecimalFormat("#0.00");

	private ImageView closeImage;
	private ListView logisticsList;
	private TextView logisticsText;
	private TextView numText;
	private TextView priceText;
	private TextView continueText;
	private TextView firstText;
	DlyTypeList dlyTypeList;

	private int screenWidth;

	@SuppressWarnings("deprecation")
	public DlyTypePopup(BaseActivity activity, int height) {
		super(activity);
		WindowManager wm = (WindowManager) activity.getBaseContext()
				.getSystemService(Context.WINDOW_SERVICE);
		screenWidth = wm.getDefaultDisplay().getWidth();
		this.activity = activity;
		LayoutInflater inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		contentView = inflater.inflate(R.layout.question_mark_dlg, null);
		this.setContentView(contentView);
		// 设置尺寸
		this.setWidth(LayoutParams.FILL_PARENT);
		this.setHeight(LayoutParams.FILL_PARENT);
		this.setFocusable(true);
		this.setAnimationStyle(R.style.AnimBottom);
		this.setBackgroundDrawable(new ColorDrawable(0xb0000000));
		closeImage = (ImageView) contentView
				.findViewById(R.id.img_dialg_close);
		logisticsText = (TextView) contentView.findViewById(R.id.tv_logistics);
		numText = (TextView) contentView.findViewById(R.id.tv_num);
		priceText = (TextView) contentView.findViewById(R.id.tv_price);
		popLayout = (LinearLayout) contentView.findViewById(R.id.pop_layout);
		continueText = (TextView) contentView.findViewById(R.id.tv_continue_top);
		firstText = (TextView) contentView.findViewById(R.id.tv_first_top);
		logisticsList = (ListView) contentView.findViewById(R.id.lv_logicstic);
		closeImage.setOnClickListener(this);
		contentView.setOnTouchListener(new DlyTypeOutsideTouchListener(this));
	}

	/**
	 * The list and header texts are replaced on each call, so binding new data refreshes the whole
	 * popup.
	 */
	public void bindDlyType(DlyTypeList dlyTypeList) {
		this.dlyTypeList = dlyTypeList;
		continueText.setText(dlyTypeList.getContinue(activity));
		firstText.setText(dlyTypeList.getFirst(activity));
		// A new adapter is set each time so the list reads the newly stored dlyTypeList.
		logisticsList.setAdapter(new DlyTypeAdapter(this));
		return;
	}

	@Override
	public void onClick(View v) {
		// Only the close image registers this listener; any other id does nothing.
		switch (v.getId()) {
		case R.id.img_dialg_close:
			this.dismiss();
			break;
		}
	}
}
