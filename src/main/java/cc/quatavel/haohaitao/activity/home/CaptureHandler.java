/*
 * Receives the outcome of a QR decode as a Message and shows it in MipcaActivityCapture. It
 * dismisses the progress dialog, then acts on the message's what code.
 */
package cc.quatavel.haohaitao.activity.home;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class CaptureHandler extends Handler {
	final MipcaActivityCapture capture;

	CaptureHandler(MipcaActivityCapture capture) {
		this.capture = capture;
	}

	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		// Runs for every message, including codes that neither case handles, so the dialog never
		// stays up after a decode reports back.
		capture.progressDialog.dismiss();
		switch (msg.what) {
		// 300 carries the decoded text and 303 an error string. DecodeRunnable posts both codes.
		case 300:
			capture.showScanResult(((String) msg.obj), capture.scanBitmap);
			break;
		case 303:
			Toast.makeText(this.capture, (String) msg.obj, 1).show();
			break;
		}
	}
}
