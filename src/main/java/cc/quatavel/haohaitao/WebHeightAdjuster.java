/*
 * On each global layout pass, sets the WebView's layout height to the current height of the
 * pull-to-refresh container.
 */
package cc.quatavel.haohaitao;

import android.view.ViewTreeObserver;

class WebHeightAdjuster implements ViewTreeObserver.OnGlobalLayoutListener {
    final WebActivity activity;

    WebHeightAdjuster(WebActivity webactivity) {
        super();
        activity = webactivity;
    }

    public void onGlobalLayout() {
        android.view.ViewGroup.LayoutParams layoutparams = activity.wb.getLayoutParams();
        // Writing the params back with setLayoutParams is what requests a new layout; changing the
        // height field alone would not.
        layoutparams.height = activity.pwb.getHeight();
        activity.wb.setLayoutParams(layoutparams);
    }
}
