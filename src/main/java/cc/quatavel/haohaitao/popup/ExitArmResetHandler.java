/*
 * Clears the static VersionDialog.exitArmed flag when the delayed message sent by exit arrives,
 * which ends the window for a second back press.
 */
package cc.quatavel.haohaitao.popup;

import android.os.Handler;
import android.os.Message;

class ExitArmResetHandler extends Handler {
	final VersionDialog owner;
	ExitArmResetHandler(VersionDialog owner) {
		super();
		this.owner = owner;
	}
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		VersionDialog.exitArmed = false;
	}
}
