/*
 * Floating cart badge. refreshCount asks the server for the cart item count, CartNumCallback
 * passes the reply to setNum, and setNum shows or hides the number badge.
 */
package cc.quatavel.haohaitao.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cc.quatavel.haohaitao.BaseView;
import cc.quatavel.haohaitao.R;
import cc.quatavel.haohaitao.define.CartItemNum;

import com.obsatia.mylibrary.widget.floatview.FloatView;

public class CartFloatView extends FloatView {
	private RelativeLayout numBadge;
	private TextView numText;
	private TextView moreText;
	private BaseView activity;

	public CartFloatView(BaseView activity) {
		super(activity.getContext());
		this.activity = activity;
		// Inflated with attachToRoot true, so the three views below are found inside this view.
		LayoutInflater.from(activity.getContext()).inflate(
				R.layout.car_flowview, this, true);
		numBadge = (RelativeLayout) findViewById(R.id.r_num);
		moreText = (TextView) findViewById(R.id.tv_more);
		numText = (TextView) findViewById(R.id.tv_num);
	}

	public void refreshCount() {
		activity.ajax("mobileCart!countCartItemNum.do",
				activity.getBasicParam(), false, CartItemNum.class,
				new CartNumCallback(this));
	}

	/**
	 * Counts from 1 to 99 show as they are, e.g. 42. Above 99, e.g. 150, the text is capped at
	 * "99" and the more marker is shown. Zero or a negative count hides the badge.
	 */
	public void setNum(int num) {
		if (num <= 99 && num > 0) {
			numBadge.setVisibility(View.VISIBLE);
			numText.setText(num + "");
			moreText.setVisibility(View.GONE);
		} else if (num > 99) {
			numBadge.setVisibility(View.VISIBLE);
			numText.setText("99");
			moreText.setVisibility(View.VISIBLE);
		} else {
			numBadge.setVisibility(View.GONE);
		}
	}

}
