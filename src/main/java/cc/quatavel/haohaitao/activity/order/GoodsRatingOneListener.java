/*
 * Mirrors a rating change onto the attitude bars: exactly 5.0 shows attitudeRating and hides
 * attitudeYellowRating, any other value does the opposite, and the value goes to
 * attitudeYellowRating.
 */
package cc.quatavel.haohaitao.activity.order;

import android.view.View;
import android.widget.RatingBar;

class GoodsRatingOneListener implements RatingBar.OnRatingBarChangeListener {
	final OrderStoreEvaluationActivity activity;

	GoodsRatingOneListener(OrderStoreEvaluationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRatingChanged(RatingBar ratingBar, float rating, boolean warning) {

		// This is an exact float comparison, so only exactly 5.0 matches; 4.5 keeps the yellow bar
		// showing.
		if (rating - 5.0 == 0) {
			activity.attitudeYellowRating.setVisibility(View.GONE);
			activity.attitudeRating.setVisibility(View.VISIBLE);
		} else {
			activity.attitudeYellowRating.setVisibility(View.VISIBLE);
			activity.attitudeRating.setVisibility(View.GONE);
		}
		activity.attitudeYellowRating.setRating(rating);
	}
}
