/*
 * A centered TextView that breaks text longer than lenth characters once, right after the first
 * lenth characters.
 */
package com.obsatia.mylibrary.widget.textview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class NewlineText extends TextView {

	private int lenth = 4;

	public NewlineText(Context context, AttributeSet attrs) {
		super(context, attrs);
		setGravity(Gravity.CENTER);
	}

	public int getLenth() {
		return lenth;
	}

	public void setLenth(int lenth) {
		this.lenth = lenth;
	}

	/**
	 * Overloads setText(String), so text set through the CharSequence form, such as from XML, is
	 * not split. Only one break is added: with length 4, "ABCDEFGHIJ" becomes ABCD, a line break,
	 * then EFGHIJ.
	 */
	public void setText(String text) {
		if (text.length() > lenth) {
			super.setText(text.substring(0, lenth) + "\n"
					+ text.substring(lenth, text.length()));
		} else {
			super.setText(text);
		}
	}
}
