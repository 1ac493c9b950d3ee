/*
 * Handles clicks on the floating octopus. Each tap posts an OctopusClickTask through AQUtility, so
 * hiding the view and choosing between login and starting the game run as a posted task, not
 * inside the click call itself.
 */
package cc.quatavel.haohaitao.marketing;

import android.content.Context;
import android.view.View;

import com.androidquery.util.AQUtility;

class OctopusClickListener implements View.OnClickListener {

    final OctopusView octopusView;
    private final Context context;

    OctopusClickListener(OctopusView octopusView, Context context) {
        this.octopusView = octopusView;
        this.context = context;
    }

    @Override
    public void onClick(final View v) {
        AQUtility.post(new OctopusClickTask(this, context));
    }
}
