/*
 * Every field may be null.
 */
package com.umeng.message.entity;

import java.util.Map;

/**
 * Stand-in for a Umeng push message: what opening it does (after_open: "go_app", "go_url",
 * "go_activity" or "go_custom"), its target and its extras.
 */
public class UMessage {
	public String after_open;
	public String url;
	public String activity;
	public Map<String, String> extra;
}
