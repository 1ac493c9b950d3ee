/*
 * Click listener for CouponsActivity that starts TabActivity with a fixed string under the key
 * "cc.quatavel.haohaitaovalue". The coupons screen stays in the back stack, since it is not
 * finished.
 */
package cc.quatavel.haohaitao.activity.person;

import android.content.Intent;
import android.view.View;

import cc.quatavel.haohaitao.activity.home.TabActivity;

class ToReceiveGoHomeClickListener implements android.view.View.OnClickListener {
    final CouponsActivity activity;

    ToReceiveGoHomeClickListener(CouponsActivity couponsactivity) {
        activity = couponsactivity;
    }

    @Override
    public void onClick(View view) {
        // Uses the same target and extra as EmptyStateGoHomeClickListener. Keep both in step with what
        // TabActivity reads.
        Intent intent = new Intent(activity.context, TabActivity.class);
        intent.putExtra("cc.quatavel.haohaitaovalue", "\u9996\u9875");
        activity.startActivity(intent);
    }
}
