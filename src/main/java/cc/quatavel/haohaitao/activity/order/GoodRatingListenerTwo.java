/*
 * Mirror of the first rating listener. It swaps the same two bars by whether the rating is exactly
 * five, but copies the rating onto ratingConform instead.
 */
package cc.quatavel.haohaitao.activity.order;

import android.view.View;
import android.widget.RatingBar;

class GoodRatingListenerTwo implements RatingBar.OnRatingBarChangeListener {
	GoodRatingListenerTwo(OrderGoodEvaluationActivity activity) {
		this.activity = activity;
	}

	final OrderGoodEvaluationActivity activity;

	@Override
	public void onRatingChanged(RatingBar ratingBar, float rating,
			boolean fromUser) {
		// Exactly 5.0 gives 0 and shows ratingConform; 4.5 gives -0.5 and shows the yellow bar.
		if (rating - 5 != 0) {
			activity.ratingConformYellow.setVisibility(View.VISIBLE);
			activity.ratingConform.setVisibility(View.GONE);
		} else {
			activity.ratingConformYellow.setVisibility(View.GONE);
			activity.ratingConform.setVisibility(View.VISIBLE);
		}
		activity.ratingConform.setRating(rating);
	}
}
