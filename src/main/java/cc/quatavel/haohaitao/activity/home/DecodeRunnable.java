/*
 * Decodes a QR code from the activity's photoPath and reports the outcome to activity.handler. A
 * result is sent as code 300 with its text, and a null result as code 303 with an error string,
 * the two codes CaptureHandler handles.
 */
package cc.quatavel.haohaitao.activity.home;

import android.os.Message;

import com.google.zxing.Result;

class DecodeRunnable implements Runnable {
	final MipcaActivityCapture activity;

	DecodeRunnable(MipcaActivityCapture activity) {
		this.activity = activity;
	}

	public void run() {
		Result result = this.activity.decodeQRCode(activity.photoPath);
		if (result != null) {
			// obtainMessage() ties the message to this handler, so sendMessage delivers it to
			// CaptureHandler.handleMessage on the handler's own thread.
			Message success = this.activity.handler.obtainMessage();
			success.what = 300;
			success.obj = result.getText();
			this.activity.handler.sendMessage(success);
			return;
		}
		Message failure = this.activity.handler.obtainMessage();
		failure.what = 303;
		failure.obj = "Scan failed!";
		this.activity.handler.sendMessage(failure);
	}
}
