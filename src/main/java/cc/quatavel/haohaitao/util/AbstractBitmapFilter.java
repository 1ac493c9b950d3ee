/*
 * Base filter whose accept rejects every bitmap; subclasses supply isAvailable.
 */
package cc.quatavel.haohaitao.util;

import android.graphics.Bitmap;

public abstract class AbstractBitmapFilter implements BitmapFilter {

    @Override
    public boolean accept(Bitmap bitmap) {
        return false;
    }

}
