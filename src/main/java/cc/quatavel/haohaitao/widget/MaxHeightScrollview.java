/*
 * ScrollView whose height is capped at 150dp. Every measure pass replaces the parent's height spec
 * with AT_MOST 150dp, so shorter content shrinks the view and taller content scrolls.
 */
package cc.quatavel.haohaitao.widget;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ScrollView;

public class MaxHeightScrollview extends ScrollView {

	public MaxHeightScrollview(Context context, AttributeSet attrs) {
		super(context, attrs);	
	}

	private int dpToPx(Resources resources, int dp){
		// The cast truncates; at density 2.0, 150dp becomes 300px.
		return (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 
		          dp, 
		          resources.getDisplayMetrics()); 
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		
		super.onMeasure(widthMeasureSpec, 
				MeasureSpec.makeMeasureSpec(
				dpToPx(getResources(), 150), 
				MeasureSpec.AT_MOST));
	}
}
