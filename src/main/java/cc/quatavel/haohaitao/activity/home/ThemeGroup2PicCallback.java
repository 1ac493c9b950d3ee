/*
 * requestPic filter for a second-block cell. When asked whether it is available, it shows the
 * second block's default drawable on its ImageView and returns false.
 */
package cc.quatavel.haohaitao.activity.home;

import android.widget.ImageView;

import cc.quatavel.haohaitao.R;
import cc.quatavel.haohaitao.util.AbstractBitmapFilter;

class ThemeGroup2PicCallback extends AbstractBitmapFilter {
	final ThemeGroup2Adapter adapter;

	ThemeGroup2PicCallback(ThemeGroup2Adapter adapter, ImageView imageView) {
		this.adapter = adapter;
		this.imageView=imageView;
	}
	
	private final ImageView imageView;

	@Override
	public boolean isAvailable() {
		imageView.setImageResource(R.drawable.home_theme_group2_item_default);
		return false;
	}
}
