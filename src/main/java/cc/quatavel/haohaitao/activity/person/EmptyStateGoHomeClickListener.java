/*
 * Click listener for CouponsActivity that opens TabActivity with a fixed string extra under the
 * key "cc.quatavel.haohaitaovalue". It starts the activity from the coupons screen without
 * finishing that screen.
 */
package cc.quatavel.haohaitao.activity.person;

import android.content.Intent;
import android.view.View;

import cc.quatavel.haohaitao.activity.home.TabActivity;

class EmptyStateGoHomeClickListener implements android.view.View.OnClickListener {
    final CouponsActivity activity;

    EmptyStateGoHomeClickListener(CouponsActivity couponsactivity) {
        activity = couponsactivity;
    }

    @Override
    public void onClick(View view) {
        // Opens the home tab screen. The extra must match what TabActivity reads, as in
        // ToReceiveGoHomeClickListener.
        Intent intent = new Intent(activity.context, TabActivity.class);
        intent.putExtra("cc.quatavel.haohaitaovalue", "\u9996\u9875");
        activity.startActivity(intent);
    }
}
