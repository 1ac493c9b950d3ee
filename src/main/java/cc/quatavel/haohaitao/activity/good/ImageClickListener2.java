/*
 * Closes the full-screen image viewer when the gallery is tapped.
 */
package cc.quatavel.haohaitao.activity.good;

import android.view.View;

/**
 * A click on the full-screen gallery closes the viewer.
 */
class ImageClickListener2 implements View.OnClickListener {

    final ImageViewActivity activity;

    ImageClickListener2(ImageViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
