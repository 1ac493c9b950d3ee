/*
 * Only d is offered here.
 */
package com.umeng.common.message;

/** Stand-in for Umeng push's logger: writes to the Android log. */
public class Log {
	public static void d(String tag, String msg) {
		android.util.Log.d(tag, msg);
	}
}
