/*
 * Reacts when the goods detail scroll container finishes moving. Finishing downward shows the back
 * and share buttons and resets the intro layout. Finishing upward hides both buttons and moves the
 * intro bar. Both methods print a trace line and return false.
 */
package cc.quatavel.haohaitao.activity.good;

import android.view.View;

import com.obsatia.mylibrary.widget.scrollview.ScrollViewContainer.ScrollFinishListener;

class ScrollFinishHandler implements ScrollFinishListener {
	final GoodsDetailActivity activity;

	@Override
	public boolean downFinish() {
		System.out.println("downFinish");
		activity.backButton.setVisibility(View.VISIBLE);
		activity.shareButton.setVisibility(View.VISIBLE);
		activity.resetIntroLayout();
		return false;
	}

	@Override
	public boolean upFinish() {
		System.out.println("upFinish");
		activity.backButton.setVisibility(View.GONE);
		activity.shareButton.setVisibility(View.GONE);
		// The bar position comes from the lower scroll view's current vertical offset.
		activity.moveIntroBar(activity.downScrollView.getScrollY());
		return false;
	}

	ScrollFinishHandler(final GoodsDetailActivity activity) {
		this.activity = activity;
	}
}
