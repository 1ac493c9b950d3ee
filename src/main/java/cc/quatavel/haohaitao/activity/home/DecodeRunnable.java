package cc.quatavel.haohaitao.activity.home;

import android.os.Message;

import com.google.zxing.Result;

/**
 * Decodes the image at photoPath and posts the outcome to the activity's handler.
 */
class DecodeRunnable implements Runnable {
	final MipcaActivityCapture activity;

	DecodeRunnable(MipcaActivityCapture paramMipcaActivityCapture) {
		this.activity = paramMipcaActivityCapture;
	}

	public void run() {
		Result localResult = this.activity.decodeQRCode(activity.photoPath);
		if (localResult != null) {
			Message localMessage2 = this.activity.handler.obtainMessage();
			// The codes 300 and 303 must match the cases the receiving handler switches on.
			localMessage2.what = 300;
			localMessage2.obj = localResult.getText();
			this.activity.handler.sendMessage(localMessage2);
			return;
		}
		Message localMessage1 = this.activity.handler.obtainMessage();
		localMessage1.what = 303;
		localMessage1.obj = "Scan failed!";
		this.activity.handler.sendMessage(localMessage1);
	}
}
