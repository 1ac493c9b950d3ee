/*
 * Bitmap filter that shows each accepted bitmap cropped round in PersonActivity's head image; both
 * of its methods return false.
 */
package cc.quatavel.haohaitao.activity.person;

import android.graphics.Bitmap;

import cc.quatavel.haohaitao.util.BitmapFilter;

import com.obsatia.mylibrary.util.BitmapUtil;

class HeadImageCallback implements BitmapFilter {
	
	final PersonActivity activity;

	HeadImageCallback(PersonActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean accept(Bitmap src) {
		activity.headImage.setImageBitmap(BitmapUtil.toRoundBitmap(src));
		return false;
	}

	@Override
	public boolean isAvailable() {
		return false;
	}
}
