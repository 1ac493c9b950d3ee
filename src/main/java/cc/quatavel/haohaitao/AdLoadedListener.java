/*
 * Image-load listener for the first-ad screen: a loaded bitmap sets showAdLoading to true, a
 * failed load leaves it unchanged, and both methods return false.
 */
package cc.quatavel.haohaitao;

import android.graphics.Bitmap;

import cc.quatavel.haohaitao.util.BitmapFilter;

class AdLoadedListener implements BitmapFilter {

    final FirstADActivity firstADActivity;

    AdLoadedListener(FirstADActivity firstADActivity) {
        this.firstADActivity=firstADActivity;
    }

    @Override
    public boolean isAvailable() {
        return false;
    }

    @Override
    public boolean accept(Bitmap bm) {
        firstADActivity.showAdLoading=true;
        return false;
    }
}
