package cc.quatavel.haohaitao.activity.good;

import android.view.View;

import com.obsatia.mylibrary.widget.scrollview.ScrollViewContainer.ScrollFinishListener;

class ScrollFinishHandler implements ScrollFinishListener {
	final GoodsDetailActivity activity;

	@Override
	public boolean downFinish() {
		System.out.println("downFinish");
		activity.stickyTitleLayout.setVisibility(View.VISIBLE);
		activity.stickyTabLayout.setVisibility(View.VISIBLE);
		activity.resetIntroLayout();
		return false;
	}

	@Override
	public boolean upFinish() {
		System.out.println("upFinish");
		activity.stickyTitleLayout.setVisibility(View.GONE);
		activity.stickyTabLayout.setVisibility(View.GONE);
		activity.moveIntroBar(activity.downScrollView.getScrollY());
		return false;
	}

	ScrollFinishHandler(final GoodsDetailActivity activity) {
		this.activity = activity;
	}
}
