/*
 * Keeps the two rating bars in step. A full five stars shows ratingConform, anything less shows
 * ratingConformYellow, and the rating is copied onto the yellow bar.
 */
package cc.quatavel.haohaitao.activity.order;

import android.view.View;
import android.widget.RatingBar;

class GoodRatingListener implements RatingBar.OnRatingBarChangeListener {
	GoodRatingListener(OrderGoodEvaluationActivity activity) {
		this.activity = activity;
	}

	final OrderGoodEvaluationActivity activity;

	@Override
	public void onRatingChanged(RatingBar ratingBar, float rating,
			boolean fromUser) {
		// For example, 4.0 gives -1, which is not zero, so the yellow bar is shown.
		if (rating - 5 != 0) {
			activity.ratingConformYellow.setVisibility(View.VISIBLE);
			activity.ratingConform.setVisibility(View.GONE);
		} else {
			activity.ratingConformYellow.setVisibility(View.GONE);
			activity.ratingConform.setVisibility(View.VISIBLE);
		}
		activity.ratingConformYellow.setRating(rating);
	}
}
