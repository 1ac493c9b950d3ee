/*
 * A TextView whose setVertivalText stacks characters one per line in portrait and shows the text
 * unchanged in any other orientation.
 */
package com.obsatia.mylibrary.widget.textview;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.widget.TextView;

public class VerticalTextView extends TextView {

	public VerticalTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setVertivalText(String text) {
		// Orientation is read on each call, so the stacking matches the orientation at call time
		// only. In portrait "AB" becomes A, a break, B, then a trailing break.
		int ot = getResources().getConfiguration().orientation;
		StringBuffer sb = new StringBuffer();
		if (ot == Configuration.ORIENTATION_PORTRAIT) {
			for (int i = 0; i < text.length(); i++) {
				sb.append(text.charAt(i) + "\n");
			}
		} else {
			sb.append(text);
		}
		super.setText(sb);
	}
}
