/*
 * Filter passed to HomeFragment.requestPic for a first-block cell. When asked whether it is
 * available, it puts the block's default drawable on its ImageView and answers false.
 */
package cc.quatavel.haohaitao.activity.home;

import android.widget.ImageView;

import cc.quatavel.haohaitao.R;
import cc.quatavel.haohaitao.util.AbstractBitmapFilter;

class ThemeGroup1PicCallback extends AbstractBitmapFilter {
	final HomeThemeGroup1Adapter adapter;

	ThemeGroup1PicCallback(HomeThemeGroup1Adapter adapter,
			ImageView imageView) {
		this.adapter = adapter;
		this.imageView=imageView;
	}
	
	private final ImageView imageView; 

	@Override
	public boolean isAvailable() {
		imageView.setImageResource(R.drawable.home_theme_group1_item_default);
		return false;
	}

}
