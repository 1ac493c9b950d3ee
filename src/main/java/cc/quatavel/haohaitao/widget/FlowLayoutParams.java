/*
 * FlowLayout casts each child's params to this type and reads its margins.
 */
package cc.quatavel.haohaitao.widget;

import android.view.ViewGroup;

/**
 * FlowLayout 子控件的布局参数（宽、高、外边距）
 */
public class FlowLayoutParams extends ViewGroup.MarginLayoutParams {

	public FlowLayoutParams(int width, int height) {
		super(width, height);
	}
}
