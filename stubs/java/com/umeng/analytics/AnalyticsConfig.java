/*
 * enableEncrypt ignores its argument.
 */
package com.umeng.analytics;

/** Stand-in for Umeng analytics settings; nothing is sent, so there is nothing to encrypt. */
public class AnalyticsConfig {
	public static void enableEncrypt(boolean enable) {
	}
}
