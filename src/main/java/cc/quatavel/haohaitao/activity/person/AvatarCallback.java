/*
 * Loads the user's avatar for MyFragment and shows it cropped round in the fragment's head image,
 * but only when the request answers with HTTP 200.
 */
package cc.quatavel.haohaitao.activity.person;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.androidquery.callback.AjaxStatus;
import com.androidquery.callback.BitmapAjaxCallback;
import com.obsatia.mylibrary.util.BitmapUtil;

/**
 * 头像回调
 */
class AvatarCallback extends BitmapAjaxCallback {
	
	final MyFragment fragment;

	AvatarCallback(MyFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void callback(String url, ImageView iv, Bitmap bm,
			AjaxStatus status) {
		if (status.getCode() == 200) {
			super.callback(url, iv, bm, status);
			// Runs after super, so the round bitmap replaces the plain one that super set on the
			// view.
			fragment.headImage.setImageBitmap(BitmapUtil.toRoundBitmap(bm));
		}
	}

}
