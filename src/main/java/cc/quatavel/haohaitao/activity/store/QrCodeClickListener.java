/*
 * Shows the store's QR code in a dialog when tapped, using the image source from the activity's
 * storeDetail.
 */
package cc.quatavel.haohaitao.activity.store;

import android.view.View;

import cc.quatavel.haohaitao.popup.QrCodeDialog;

class QrCodeClickListener implements View.OnClickListener {

	final StoreDetailCallback host;

	QrCodeClickListener(StoreDetailCallback host) {
		this.host = host;
	}

	@Override
	public void onClick(View v) {
		QrCodeDialog dialog = new QrCodeDialog();
		// The code value is read at tap time, so it reflects the current storeDetail.
		dialog.showQrCode(host.activity, host.activity.storeDetail.getQrcode());
		dialog.showDialog();
	}

}
