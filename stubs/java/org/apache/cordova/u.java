/*
 * Only two methods are declared.
 */
package org.apache.cordova;

import android.app.Activity;

/** Stand-in for the web-app host's core interface (an obfuscated name in the app's Cordova jar). */
public interface u {
	Activity getActivity();

	Object onMessage(String id, Object data);
}
