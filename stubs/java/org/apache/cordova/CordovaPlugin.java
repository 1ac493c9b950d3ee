/*
 * Only onActivityResult exists here, not execute.
 */
package org.apache.cordova;

import android.content.Intent;

/** Stand-in for a Cordova plugin; a plugin that starts activities overrides onActivityResult. */
public class CordovaPlugin {
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
	}
}
