/*
 * Click handler on a full-screen photo page; it only closes the image viewer activity, just as a
 * photo tap does.
 */
package cc.quatavel.haohaitao.activity.good;

import android.view.View;

class ImageClickListener3 implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        adapter.activity.finish();
    }

    ImageClickListener3(ImagePagerAdapter imagePagerAdapter) {
        this.adapter = imagePagerAdapter;
    }

    final ImagePagerAdapter adapter;
}
