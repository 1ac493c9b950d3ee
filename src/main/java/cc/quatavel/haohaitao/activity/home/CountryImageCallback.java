/*
 * Image-load callback for one country icon. A 200 status lets the base BitmapAjaxCallback place
 * the bitmap as usual. Any other status puts the country_more drawable into the ImageView captured
 * at construction instead, so a failed load still shows an icon.
 */
package cc.quatavel.haohaitao.activity.home;

import android.graphics.Bitmap;
import android.widget.ImageView;

import cc.quatavel.haohaitao.R;

import com.androidquery.callback.AjaxStatus;
import com.androidquery.callback.BitmapAjaxCallback;

class CountryImageCallback extends BitmapAjaxCallback {
	
	final CountryRecommendAdapter parent;
	
	private final ImageView imageView;
	
	CountryImageCallback(CountryRecommendAdapter parent, ImageView imageView){
		this.parent = parent;
		this.imageView = imageView;
	}
	
	@Override 
	public void callback(String url, ImageView iv, Bitmap bm, AjaxStatus status){
		if(status.getCode() == 200)
			super.callback(url, iv, bm, status);
		else {
			imageView.setImageResource(R.drawable.country_more);
		}
	}
}
