/*
 * Contract for bitmap tests: accept judges one bitmap, and isAvailable reports readiness.
 */
package cc.quatavel.haohaitao.util;

import android.graphics.Bitmap;

public interface BitmapFilter {
    public boolean accept(Bitmap bitmap);
    public boolean isAvailable();
}
