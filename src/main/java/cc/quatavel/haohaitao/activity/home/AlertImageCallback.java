/*
 * Filter handed to the small alert image request. Both callbacks return false, and they hide the
 * alert image only when showImage is true; otherwise they leave its visibility alone.
 */
package cc.quatavel.haohaitao.activity.home;

import android.graphics.Bitmap;
import android.view.View;

import cc.quatavel.haohaitao.util.BitmapFilter;

class AlertImageCallback implements BitmapFilter {
    final IndexAlertCallback outer;
    /**
     * IndexAlertCallback passes true when the alert's time string differs from the one saved in
     * preferences.
     */
    private final boolean showImage;

    AlertImageCallback(IndexAlertCallback indexAlertCallback, boolean showImage) {
        outer = indexAlertCallback;
        this.showImage = showImage;
    }

    @Override
    public boolean isAvailable() {
        if (showImage) {
            outer.homeFragment.imgDlg.setVisibility(View.GONE);
        }
        return false;
    }

    @Override
    public boolean accept(Bitmap bm) {
        if (showImage) {
            outer.homeFragment.imgDlg.setVisibility(View.GONE);
        }
        return false;
    }
}
