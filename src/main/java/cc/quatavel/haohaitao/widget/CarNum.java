/*
 * Shows a cart-count badge: setNum hides it for zero or negative counts, shows the number for 1 to
 * 99, and shows larger counts as "99" plus an extra marker view.
 */
package cc.quatavel.haohaitao.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cc.quatavel.haohaitao.R;

/**
 * 独占式 购物车已有数量指示
 * 
 */
public class CarNum extends RelativeLayout {
	// 布局
	private RelativeLayout numContainer;
	private TextView moreText;
	private TextView numText;

	/**
	 * Both constructors inflate the same layout and bind the same three views, so the badge works
	 * the same whether built in code or from XML.
	 */
	public CarNum(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.car_num, this, true);
		numContainer = (RelativeLayout) findViewById(R.id.r_num);
		moreText = (TextView) findViewById(R.id.tv_more);
		numText = (TextView) findViewById(R.id.tv_num);
	}

	public CarNum(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater.from(context).inflate(R.layout.car_num, this, true);
		numContainer = (RelativeLayout) findViewById(R.id.r_num);
		moreText = (TextView) findViewById(R.id.tv_more);
		numText = (TextView) findViewById(R.id.tv_num);
	}

	/** 设置购物车数量 */
	public void setNum(int num) {
		// Counts over 99 are capped: setNum(150) shows '99' and makes the more-text view visible.
		if (num > 99) {
			numContainer.setVisibility(View.VISIBLE);
			numText.setText("99");
			moreText.setVisibility(View.VISIBLE);
		} else if (num <= 99 && num > 0) {
			numContainer.setVisibility(View.VISIBLE);
			numText.setText(num + "");
			moreText.setVisibility(View.GONE);
		} else {
			// Zero and negative counts hide the whole badge and leave the old number text in
			// place.
			numContainer.setVisibility(View.GONE);
		}

	}

}
