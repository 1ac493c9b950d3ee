/*
 * Mirrors a rating change onto the logistics bars: exactly 5.0 shows logisticsRating and hides
 * logisticsYellowRating, any other value does the opposite, and the value goes to logisticsRating.
 */
package cc.quatavel.haohaitao.activity.order;

import android.view.View;
import android.widget.RatingBar;

class StoreRatingOneListener implements RatingBar.OnRatingBarChangeListener {
	final OrderStoreEvaluationActivity activity;

	StoreRatingOneListener(OrderStoreEvaluationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRatingChanged(RatingBar ratingBar, float rating, boolean warning) {
		// This is an exact float comparison, so only exactly 5.0 matches; 4.5 keeps the yellow bar
		// showing.
		if (rating - 5.0 == 0) {
			activity.logisticsYellowRating.setVisibility(View.GONE);
			activity.logisticsRating.setVisibility(View.VISIBLE);
		} else {
			activity.logisticsYellowRating.setVisibility(View.VISIBLE);
			activity.logisticsRating.setVisibility(View.GONE);
		}
		activity.logisticsRating.setRating(rating);
	}
}
