/*
 * Applies one page of product comments to the goods detail activity. It ends the pull refresh,
 * labels the four filter radios with counts capped at 999+, and picks a pull mode from whether
 * more pages remain. It then replaces or extends the commentItems list and refreshes the adapters.
 * Results pass back through the activity fields pullMode, commentItems and commentData.
 */
package cc.quatavel.haohaitao.activity.good;

import cc.quatavel.haohaitao.define.CommentList;
import cc.quatavel.haohaitao.define.Constant.CommentType;

import com.androidquery.callback.AjaxStatus;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.obsatia.mylibrary.net.NetCallback;

import java.util.ArrayList;

class CommentListCallback implements NetCallback {

	final GoodsDetailActivity activity;

	@Override
	public boolean success(String url, Object json, AjaxStatus status) {
		return onCommentsLoaded(url, (CommentList) json, status);
	}

	@Override
	public boolean failure(String url, Object json, AjaxStatus status) {
		return onCommentsFailed(url, (CommentList) json, status);

	}

	public boolean onCommentsLoaded(String url, CommentList json, AjaxStatus status) {
		activity.downPullView.onRefreshComplete();
		// Each count above 999 is shown as "999+". For example, 1000 gives "全部\n(999+)" and 42
		// gives "全部\n(42)"; the good, medium and bad radios below follow the same rule.
		if (json.getAllNum() > 999) {
			activity.allCommentRadio.setText("全部\n(999+)");

		} else {
			activity.allCommentRadio.setText("全部\n(" + json.getAllNum() + ")");

		}
		if (json.getGoodsNum() > 999) {
			activity.goodCommentRadio.setText("好评\n(999+)");

		} else {
			activity.goodCommentRadio.setText("好评\n(" + json.getGoodsNum() + ")");

		}
		if (json.getNormalNum() > 999) {
			activity.mediumCommentRadio.setText("中评\n(999+)");

		} else {
			activity.mediumCommentRadio.setText("中评\n(" + json.getNormalNum() + ")");

		}
		if (json.getPoorNum() > 999) {
			activity.badCommentRadio.setText("差评\n(999+)");

		} else {
			activity.badCommentRadio.setText("差评\n(" + json.getPoorNum() + ")");

		}
		// The last page is reached when totalCount ≤ page × pageSize. With 25 comments and
		// pageSize 10, page 3 gives 30 ≥ 25, so only pull-from-start stays on. Page 2 gives 20 <
		// 25, so pulling up stays enabled as well.
		if (json.getTotalCount() <= json.getPage() * json.getPageSize()) {
			// pullMode is saved in every case. The live view's mode changes only when the
			// container shows index 1 and the comment radio is checked.
			activity.pullMode = Mode.PULL_FROM_START;
			if (activity.scrollContainer.getCurrentViewIndex() == 1 && activity.commentRadio.isChecked()) {
				activity.downPullView.setMode(Mode.PULL_FROM_START);

			}
		} else {
			activity.pullMode = Mode.BOTH;
			if (activity.scrollContainer.getCurrentViewIndex() == 1 && activity.commentRadio.isChecked()) {
				activity.downPullView.setMode(Mode.BOTH);

			}
		}
		activity.commentItems.size();
		// Page 1 starts a new list, so a reload drops earlier comments; later pages append to the
		// current list.
		if (json.getPage() == 1) {
			activity.commentItems = new ArrayList();
		}
		for (int i = 0; i < json.getCommentArray().length; i++) {
			activity.commentItems.add(json.getCommentArray()[i]);
		}
		activity.introAdapter.notifyDataSetChanged();
		// commentData and listAdapter change only when the activity's comment type is the ALL
		// code.
		if (activity.commentType.equals(CommentType.ALL.getCode())) {
			activity.commentData = json;
			activity.listAdapter.notifyDataSetChanged();
		}
		return false;
	}

	public boolean onCommentsFailed(String url, CommentList json, AjaxStatus status) {
		activity.downPullView.onRefreshComplete();
		return false;
	}

	CommentListCallback(final GoodsDetailActivity activity) {
		this.activity = activity;
	}
}
