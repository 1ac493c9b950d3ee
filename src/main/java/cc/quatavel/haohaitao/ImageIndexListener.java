/*
 * Per-image listener that records in the first-ad screen's loadedFlags whether the image at its
 * index loaded, then calls updateSlidingEnable after a success.
 */
package cc.quatavel.haohaitao;

import android.graphics.Bitmap;

import cc.quatavel.haohaitao.util.BitmapFilter;

class ImageIndexListener implements BitmapFilter {

    private final int index;
    final FirstADActivity firstADActivity;

    ImageIndexListener(FirstADActivity firstADActivity, int index) {
        this.firstADActivity=firstADActivity;
        this.index=index;
    }

    @Override
    public boolean isAvailable() {
        // A failure only clears the flag; updateSlidingEnable is not called here.
        firstADActivity.loadedFlags.set(index,false);
        return false;
    }

    @Override
    public boolean accept(Bitmap bm) {

        firstADActivity.loadedFlags.set(index,true);
        firstADActivity.updateSlidingEnable();
        return false;
    }
}
