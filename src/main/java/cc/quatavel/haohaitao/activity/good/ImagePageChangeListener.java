/*
 * Keeps the viewer's title and page counter in step with the pager. Positions are zero-based, so
 * the text is position + 1 over the URL count; for example, position 0 of 5 shows "1/5".
 */
package cc.quatavel.haohaitao.activity.good;

import android.support.v4.view.ViewPager;

class ImagePageChangeListener
        implements ViewPager.OnPageChangeListener {

    final ImageViewActivity activity;

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        activity.setTitle(position + 1 + "/" + activity.urls.size());
        activity.pageNumberText.setText(position + 1 + "/" + activity.urls.size());
    }

    ImagePageChangeListener(ImageViewActivity imageViewActivity) {
        this.activity = imageViewActivity;
    }
}
