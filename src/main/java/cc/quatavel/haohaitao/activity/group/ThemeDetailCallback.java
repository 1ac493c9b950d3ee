/*
 * Receives one theme detail page for GroupThemeActivity and redraws the screen. On success it
 * stores the detail, sets the title, rebuilds the banner pager, its dots and the coupon rows, sets
 * the pull mode, and merges the page's goods into the list. On failure it ends the refresh and
 * gives a pulled-up page back.
 */
package cc.quatavel.haohaitao.activity.group;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import cc.quatavel.haohaitao.R;
import cc.quatavel.haohaitao.define.TopicGroupDetail;

import com.androidquery.callback.AjaxStatus;
import com.obsatia.mylibrary.net.NetCallback;

class ThemeDetailCallback implements NetCallback {

	final GroupThemeActivity activity;

	ThemeDetailCallback(GroupThemeActivity activity) {
		this.activity = activity;
	}
	@Override
	public boolean failure(String url, Object obj, AjaxStatus status) {
		return onDetailFailed(url, (TopicGroupDetail) obj, status);
	}

	@Override
	public boolean success(String url, Object obj, AjaxStatus status) {
		return onDetailLoaded(url, (TopicGroupDetail) obj, status);
	}

	public boolean onDetailFailed(String url, TopicGroupDetail result,
			AjaxStatus status) {
		activity.pullScroll.onRefreshComplete();
		// A failed pull-up gives its page back, so the next pull-up asks for it again.
		if (activity.page > 1)
			activity.page--;
		return false;
	}

	public boolean onDetailLoaded(String url, TopicGroupDetail result,
			AjaxStatus status) {
		activity.pullScroll.onRefreshComplete();

		// detail部分需要单独更新 ，列表部分的更新见下面统一添加
		activity.detail = result;
		activity.setTitle(result.getActivityName());
		// 广告栏
		if (result.getAdvArray().length != 0) {
			activity.adImage.setVisibility(View.GONE);
			activity.groups.clear();
			// With more than one ad, the page list is wrapped: the last ad first, then every ad,
			// then the first again, so 3 ads give views from indexes 2, 0, 1, 2, 0. A single ad
			// gives one view.
			activity.groups.add(activity.createAdView(result
					.getAdvArray().length - 1));
			if (result.getAdvArray().length > 1) {
				for (int i = 0; i < result.getAdvArray().length; i++) {
					activity.groups.add(activity.createAdView(i));
				}
				activity.groups.add(activity.createAdView(0));
			}

			// There is one dot per ad, not per page, so the two wrap pages get no dot of their
			// own.
			activity.adIndicator.setWeightSum(result.getAdvArray().length);
			activity.adIndicator.removeAllViews();

			activity.couponItems.clear();
			for (int i = 0; i < result.getAdvArray().length; i++) {

				// 底部点
				RadioButton rb = new RadioButton(activity.context);
				rb.setButtonDrawable(R.drawable.point);
				activity.couponItems.add(rb);
				activity.adIndicator.addView(rb);
			}
			// An active pager is told that its data changed; otherwise it is initialized with the
			// page and dot lists.
			if (activity.adPager.isActive()) {
				activity.adPager.notifyDataSetChanged();
			} else {
				activity.adPager
						.init(activity.groups, activity.couponItems);
			}
		} else {
			activity.adImage.setVisibility(View.VISIBLE);
		}

		// 优惠券
		activity.couponsLayout.removeAllViews();
		// Coupon rows are rebuilt on every load. Each listener gets the detail and its own index,
		// so a tap fetches that coupon.
		for (int i = 0; i < result.getCouponsArray().length; i++) {
			LinearLayout l = (LinearLayout) activity.inflater.inflate(
					R.layout.group_coupon_item, null);
			TextView tv_price = (TextView) l.findViewById(R.id.tv_price);// 价格
			TextView tv_good_price = (TextView) l
					.findViewById(R.id.tv_good_price);// 商品价格

			tv_price.setText(result.getCouponsArray()[i].getDiscountPrice());
			tv_good_price.setText(result.getCouponsArray()[i].getGoodsPrice());
			l.setOnClickListener(new CouponClickListener(this, result, i));
			activity.couponsLayout.addView(l);
		}

		// 更新列表部分
		if (result.getTotalCount() <= result.getPage() * result.getPageSize()) {
			activity.pullScroll
					.setMode(com.handmark.pulltorefresh.library.PullToRefreshBase.Mode.PULL_FROM_START);
			activity.topicLayout.setVisibility(View.VISIBLE);
		} else {
			activity.pullScroll
					.setMode(com.handmark.pulltorefresh.library.PullToRefreshBase.Mode.BOTH);
			activity.topicLayout.setVisibility(View.GONE);
		}
		// index holds the old size, so the list jumps to the first appended item. Page 1 clears
		// the list first and jumps to the top.
		int index = activity.goods.size();
		if (result.getPage() == 1) {
			activity.goods.clear();
			index = 0;
		}

		for (int i = 0; i < result.getGoodsArray().length; i++) {
			activity.goods.add(result.getGoodsArray()[i]);
		}
		activity.adapter.notifyDataSetChanged();
		activity.topicList.setSelection(index);
		activity.goodsGrid.setAdapter(new ThemeAdapter(activity));
		return false;
	}

}
