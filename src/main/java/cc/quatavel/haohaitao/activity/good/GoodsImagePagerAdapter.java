/*
 * Pager adapter for the goods gallery. The page count is the gallery array length, and each page
 * is the prebuilt view at the same position in recommendLayouts, so that array needs at least as
 * many entries as the gallery. Because instantiateItem returns the view itself, isViewFromObject
 * compares by identity.
 */
package cc.quatavel.haohaitao.activity.good;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

class GoodsImagePagerAdapter extends PagerAdapter {

    final GoodsDetailActivity activity;

    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView(activity.recommendLayouts[position]);
    }

    @Override
    public int getCount() {
        return activity.goodDetail.getGalleryArray().length;
    }

    @Override
    public Object instantiateItem(View container, int position) {
        ((ViewPager) container).addView(activity.recommendLayouts[position]);
        return activity.recommendLayouts[position];
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    GoodsImagePagerAdapter(GoodsDetailActivity goodsDetailActivity) {
        this.activity = goodsDetailActivity;
    }
}
