/*
 * Pager adapter that shows related goods, two per page, from the activity's prebuilt labelLayouts.
 * The page count comes from the group-buy goods array when the detail type matches the group
 * activity code, and from the seckill array otherwise. Pages are added to and removed from the
 * ViewPager as the layouts themselves.
 */
package cc.quatavel.haohaitao.activity.good;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import cc.quatavel.haohaitao.define.Constant;

class GoodsGroupPagerAdapter extends PagerAdapter {

    GoodsGroupPagerAdapter(GoodsDetailActivity instance) {
        activity = instance;
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView(activity.labelLayouts[position]);
    }

    @Override
    public int getCount() {
        int size = 0;
        // 團購
        if (activity.goodDetail.getType().equals(Constant.ActivityType.GROUP.getCode())) {
            // The count is the item count divided by two, rounded up. For example, 5 items give
            // 5/2 = 2, plus 1 for the remainder, so 3 pages.
            size = activity.goodDetail.getGroupbuyGoodsArray().length / 2;
            // 如果存在余數
            if (activity.goodDetail.getGroupbuyGoodsArray().length % 2 != 0) {
                size++;
            }
        } else {
            size = activity.goodDetail.getItemSeckillArray().length / 2;
            // 如果存在余數
            if (activity.goodDetail.getItemSeckillArray().length % 2 != 0) {
                size++;
            }
        }

        return size;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * labelLayouts must hold at least getCount entries, because positions index it directly.
     */
    @Override
    public Object instantiateItem(View container, int position) {
        ((ViewPager) container).addView(activity.labelLayouts[position]);
        return activity.labelLayouts[position];
    }

    final GoodsDetailActivity activity;
}
