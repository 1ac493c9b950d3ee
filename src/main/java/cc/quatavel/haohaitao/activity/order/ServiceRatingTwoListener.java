/*
 * Mirrors a rating change onto the conform bars: exactly 5.0 shows conformRating and hides
 * conformYellowRating, any other value does the opposite, and the value goes to conformRating.
 */
package cc.quatavel.haohaitao.activity.order;

import android.view.View;
import android.widget.RatingBar;

class ServiceRatingTwoListener implements RatingBar.OnRatingBarChangeListener {
	final OrderStoreEvaluationActivity activity;

	ServiceRatingTwoListener(OrderStoreEvaluationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRatingChanged(RatingBar ratingBar, float rating, boolean warning) {

		// This is an exact float comparison, so only exactly 5.0 matches; 3.5 leaves the yellow
		// bar visible.
		if (rating - 5.0 == 0) {
			activity.conformYellowRating.setVisibility(View.GONE);
			activity.conformRating.setVisibility(View.VISIBLE);
		} else {
			activity.conformYellowRating.setVisibility(View.VISIBLE);
			activity.conformRating.setVisibility(View.GONE);
		}

		activity.conformRating.setRating(rating);
	}
}
