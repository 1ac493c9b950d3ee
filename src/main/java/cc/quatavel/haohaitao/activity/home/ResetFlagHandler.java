/*
 * Clears TabActivity's static exitPending flag whenever any message reaches this handler. The
 * sender controls when the flag resets by when it sends or delays the message.
 */
package cc.quatavel.haohaitao.activity.home;

import android.os.Handler;
import android.os.Message;

class ResetFlagHandler extends Handler {
	final TabActivity activity;

	ResetFlagHandler(TabActivity activity) {
		this.activity = activity;
	}

	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		// The message's what and obj are ignored, so any message resets the flag.
		TabActivity.exitPending = false;
	}
}
