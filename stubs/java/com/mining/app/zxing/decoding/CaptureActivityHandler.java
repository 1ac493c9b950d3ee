/*
 * No decode thread starts here, so quitSynchronously has nothing to join.
 */
package com.mining.app.zxing.decoding;

import android.os.Handler;
import android.os.Looper;

import cc.quatavel.haohaitao.activity.home.MipcaActivityCapture;

import com.google.zxing.BarcodeFormat;

import java.util.Vector;

/**
 * Stand-in for the scanner's decode loop. The camera stand-in delivers no frames, so there is
 * nothing to decode: the handler only draws the viewfinder once and drops its messages on quit.
 */
public final class CaptureActivityHandler extends Handler {

	public CaptureActivityHandler(MipcaActivityCapture activity, Vector<BarcodeFormat> decodeFormats,
			String characterSet) {
		super(Looper.getMainLooper());
		activity.drawViewfinder();
	}

	public void quitSynchronously() {
		removeCallbacksAndMessages(null);
	}
}
