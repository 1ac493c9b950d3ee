/*
 * Bitmap filter for a theme banner: each call to isAvailable sets the default theme drawable on
 * the captured ImageView and then returns false.
 */
package cc.quatavel.haohaitao.activity.group;

import android.widget.ImageView;

import cc.quatavel.haohaitao.R;
import cc.quatavel.haohaitao.util.AbstractBitmapFilter;

class ThemeImageCallback extends AbstractBitmapFilter{
    private final ImageView imgTheme;

    ThemeImageCallback(ThemeAdapter adapter, ImageView imgTheme) {
		this.adapter = adapter;
		this.imgTheme = imgTheme;
	}

	final ThemeAdapter adapter;

	@Override
	public boolean isAvailable() {
		imgTheme.setImageResource(R.drawable.group_theme_ad_default);
		return false;
	}

}
