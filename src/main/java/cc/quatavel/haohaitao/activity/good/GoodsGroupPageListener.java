/*
 * Page listener for the group-buy and seckill pager on the goods detail page. On each page
 * selection it stores the position in recommendIndex and sends a message with what = 1 to the
 * activity's handler. That value is what separates it from the image pager's what = 0 on the same
 * handler.
 */
package cc.quatavel.haohaitao.activity.good;

import android.os.Message;
import android.support.v4.view.ViewPager;

class GoodsGroupPageListener implements ViewPager.OnPageChangeListener {

    GoodsGroupPageListener(GoodsDetailActivity instance) {
        activity = instance;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        activity.recommendIndex = position;
        Message message = new Message();
        message.what = 1;
        activity.handler.sendMessage(message);
    }

    final GoodsDetailActivity activity;
}
