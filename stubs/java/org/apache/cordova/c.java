/*
 * a leaves the activity untouched.
 */
package org.apache.cordova;

import android.app.Activity;

/**
 * Stand-in for the web-app host's configuration loader (an obfuscated name in the app's Cordova
 * jar). The app ships no host configuration, so there is nothing to load.
 */
public class c {
	public static void a(Activity activity) {
	}
}
