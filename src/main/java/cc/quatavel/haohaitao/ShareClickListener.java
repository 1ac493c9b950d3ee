/*
 * Click handler that builds a Share from the web activity's current share title, text, URL and
 * image URL. It shows a SharePopup at the bottom of the main view and reports the outcome back to
 * the page through SharePlatformListener.
 */
package cc.quatavel.haohaitao;

import android.view.Gravity;
import android.view.View;

import cc.quatavel.haohaitao.define.Share;
import cc.quatavel.haohaitao.popup.SharePopup;

class ShareClickListener  implements View.OnClickListener {

	final WebActivity activity;

	ShareClickListener(WebActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

		Share share = new Share();

		share.setTitle(activity.shareTitle);

		share.setContent(activity.shareText);

		share.setUrl(activity.shareUrl);

		share.setImgUrl(activity.shareImgUrl);

		SharePopup sp = new SharePopup(activity, share, true);
		
		sp.setListener(new SharePlatformListener(this));
		
		sp.showAtLocation((View) activity.findViewById(R.id.main), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
	
	}

}
