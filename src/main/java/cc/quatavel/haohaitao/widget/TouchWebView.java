/*
 * WebView that keeps its parent from taking over horizontal or multi-touch gestures. Each touch
 * pins the layout height to the current height. On move and up, a horizontal change since the
 * previous event that is larger than the vertical one disallows parent interception, and so does
 * any extra pointer going down or up.
 */
package cc.quatavel.haohaitao.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

import com.androidquery.util.AQUtility;

public class TouchWebView extends WebView {
	public boolean interceptEnabled = true;
	float lastX = -1;
	float lastY = -1;
	float downY = -1;
	private Context context;

	public TouchWebView(Context context) {
		super(context);
		this.context = context;
	}

	public TouchWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	/**
	 * 触摸时固定布局高度，横向滑动或多点触控时禁止父控件拦截触摸事件
	 */
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		getLayoutParams().height = getHeight();
		// -1 marks that there is no previous event, so the first event is compared against itself.
		if (lastX == -1) {
			lastX = ev.getX();
		}
		if (lastY == -1) {
			lastY = ev.getY();
		}
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downY = ev.getY();
			break;
		case MotionEvent.ACTION_MOVE:
		case MotionEvent.ACTION_UP:
			// Deltas are taken between consecutive events: from (100,50) to (110,53), 10 exceeds
			// 3, so the parent is blocked.
			if (Math.abs(lastX - ev.getX()) > Math.abs(lastY - ev.getY())) {
				requestDisallowInterceptTouchEvent(true);
			} else if (Math.abs(lastY - ev.getY()) < 0
					&& Math.abs(lastX - ev.getX()) < AQUtility.dip2pixel(context, 5)) {
				requestDisallowInterceptTouchEvent(true);
			}
			downY = -1;
			break;
		default:
			break;
		}
		lastX = ev.getX();
		lastY = ev.getY();
		switch (ev.getAction() & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_POINTER_DOWN:
		case MotionEvent.ACTION_POINTER_UP:
			// Disallow the parent to intercept touch events.
			requestDisallowInterceptTouchEvent(true);
			break;
		}
		return super.onTouchEvent(ev);
	}
}
