/*
 * Only the plugin-starting calls are declared.
 */
package org.apache.cordova;

import android.content.Intent;

/** Stand-in for Cordova's host interface: the core plus starting activities for plugins. */
public interface CordovaInterface extends u {
	void startActivityForResult(CordovaPlugin command, Intent intent, int requestCode);

	void setActivityResultCallback(CordovaPlugin plugin);
}
