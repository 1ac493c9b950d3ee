/*
 * Pager adapter for the full-screen image viewer, with one PhotoView per URL in the activity's
 * list. Pages are built on demand in createPage and removed again in destroyItem. Each page asks
 * the activity to load its URL with an ImageLoadCallback, and both a photo tap and a plain click
 * close the viewer. Because instantiateItem returns the view itself, isViewFromObject compares by
 * identity.
 */
package cc.quatavel.haohaitao.activity.good;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.obsatia.mylibrary.widget.imageview.PhotoView;

public class ImagePagerAdapter extends PagerAdapter {

    final ImageViewActivity activity;

    public View createPage(ViewGroup container, int position) {
        PhotoView photoView = new PhotoView(container.getContext());
        photoView.setOnPhotoTapListener(new PhotoTapListener(this));
        activity.requestPic(photoView, activity.urls.get(position), new ImageLoadCallback(this, photoView));
        photoView.setOnClickListener(new ImageClickListener3(this));
        // The view is added at match-parent size in both directions so each photo fills its page.
        container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return photoView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return activity.urls.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return createPage(container, position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    public ImagePagerAdapter(ImageViewActivity imageViewActivity) {
        this.activity = imageViewActivity;
    }
}
