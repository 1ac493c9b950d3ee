package cc.quatavel.haohaitao.activity.home;

import android.os.Handler;
import android.os.Message;

/**
 * Clears the static exit flag on any message, whatever its content.
 */
class ResetFlagHandler extends Handler {
	final TabActivity activity;

	ResetFlagHandler(TabActivity paramMainTabActivity) {
		this.activity = paramMainTabActivity;
	}

	public void handleMessage(Message paramMessage) {
		super.handleMessage(paramMessage);
		TabActivity.exitPending = false;
	}
}
