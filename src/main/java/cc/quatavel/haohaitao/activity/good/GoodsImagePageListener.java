/*
 * Page listener for the goods image pager. Each selection stores the position in selectedIndex and
 * sends a what = 0 message to the activity's handler, which is how the handler tells it apart from
 * the group pager's what = 1. The index is written before the message is sent.
 */
package cc.quatavel.haohaitao.activity.good;

import android.os.Message;
import android.support.v4.view.ViewPager;

class GoodsImagePageListener implements ViewPager.OnPageChangeListener {

    final GoodsDetailActivity activity;

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        activity.selectedIndex = position;
        Message message = new Message();
        message.what = 0;
        activity.handler.sendMessage(message);
    }

    GoodsImagePageListener(GoodsDetailActivity goodsDetailActivity) {
        this.activity = goodsDetailActivity;
    }
}
