/*
 * On tap, builds a Share from the store detail's name, URL, logo and intro, and opens the share
 * popup at the bottom of the activity's screen.
 */
package cc.quatavel.haohaitao.activity.store;

import android.view.Gravity;
import android.view.View;

import cc.quatavel.haohaitao.R;
import cc.quatavel.haohaitao.define.Share;
import cc.quatavel.haohaitao.popup.SharePopup;

class ShareClickListener implements View.OnClickListener {

	final StoreDetailCallback host;

	ShareClickListener(StoreDetailCallback host) {
		this.host = host;
	}

	@Override
	public void onClick(View v) {
		Share share = new Share();
		share.setTitle(host.activity.storeDetail.getStoreName());
		share.setUrl(host.activity.storeDetail.getUrl());
		share.setImgUrl(host.activity.storeDetail.getLogo());
		share.setContent(host.activity.storeDetail.getIntro());
		SharePopup sp = new SharePopup(host.activity, share);
		// The popup is anchored to the view with id main, centred horizontally at the bottom with
		// no offset.
		sp.showAtLocation((View) host.activity.findViewById(R.id.main),
				Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
	}

}
