/*
 * ViewPager that can block swiping in either direction. A down event stores its x, and each move
 * compares the current x with that stored value: a negative difference counts as leftward and a
 * positive one as rightward.
 */
package cc.quatavel.haohaitao.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class SlidingControlViewPager extends ViewPager {

	float downX = 0f;
	float currentX = 0f;
	private boolean leftEnabled = true;
	private boolean rightEnabled = true;
	
	
	public SlidingControlViewPager(Context context) {
		super(context);
	}
	
	public SlidingControlViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		boolean flag = true;

		switch (ev.getAction()) {
		// 按下
		case MotionEvent.ACTION_DOWN:
			downX = ev.getX();
			break;

		case MotionEvent.ACTION_MOVE:
			currentX = ev.getX();
			if (currentX - downX < 0) {
				System.out.println("HomeFragment向左滑动");
				// A disabled direction reports the move as handled without passing it to the
				// pager, so no page drag happens. With downX 200 and x 150 the difference is -50,
				// so leftEnabled decides. Down and up events always pass through.
				if (!leftEnabled) {
					flag = true;
					return flag;
				}
			}
			if (currentX - downX > 0) {
				System.out.println("HomeFragment向右滑动");
				if (!rightEnabled) {
					flag = true;
					return flag;
				}
			}

			break;
		default:
			break;
		}
		if (flag) {
			flag = super.dispatchTouchEvent(ev);
		}
		return flag;
	}

	public void setLeftSlidingEnable(boolean f) {
		leftEnabled = f;
	}

	public void setRightSlidingEnable(boolean f) {
		rightEnabled = f;
	}

}
