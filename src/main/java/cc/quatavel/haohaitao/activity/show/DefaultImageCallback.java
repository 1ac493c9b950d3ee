/*
 * Image filter that ShowDetailCallback passes to requestPic for each detail picture. When
 * isAvailable is called it puts the product_default drawable into its target ImageView and returns
 * false.
 */
package cc.quatavel.haohaitao.activity.show;

import android.widget.ImageView;

import cc.quatavel.haohaitao.R;
import cc.quatavel.haohaitao.util.AbstractBitmapFilter;

class DefaultImageCallback extends AbstractBitmapFilter{
    final ShowDetailCallback callback;
    private final ImageView imageView;

    DefaultImageCallback(ShowDetailCallback callback, ImageView imageView) {
        this.callback = callback;
        this.imageView = imageView;
    }

    @Override
    public boolean isAvailable() {
            imageView.setImageResource(R.drawable.product_default);//默认图片
        return false;
    }
}
