/*
 * One callback, a, with the activity result's three values.
 */
package org.apache.cordova;

import android.content.Intent;

/** Stand-in for the receiver of an activity result for a plugin (an obfuscated name in the app's Cordova jar). */
public interface v {
	void a(int requestCode, int resultCode, Intent intent);
}
