/*
 * Loads the floating image used when the home web view is hidden. A 200 status lets the base
 * callback set the bitmap; otherwise the floating_icon drawable is used. Either way the image's
 * visibility is then set from the fragment's isWebViewShow flag.
 */
package cc.quatavel.haohaitao.activity.home;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import cc.quatavel.haohaitao.R;

import com.androidquery.callback.AjaxStatus;
import com.androidquery.callback.BitmapAjaxCallback;

class HomeImageCallback extends BitmapAjaxCallback {

	final IndexFrameAdvCallback parent;
	
	HomeImageCallback(IndexFrameAdvCallback parent){
		this.parent = parent;
	}
	
	@Override 
	public void callback(String url, ImageView iv, Bitmap bm, AjaxStatus status){
		if(status.getCode() == 200)
			super.callback(url, iv, bm, status);
		else {
			parent.fragment.imgWb.setImageResource(R.drawable.floating_icon);
		}
		parent.fragment.imgWb.setVisibility(parent.fragment.isWebViewShow ? View.GONE : View.VISIBLE);
	}
}
