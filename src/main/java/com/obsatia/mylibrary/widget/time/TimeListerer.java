/*
 * Callback the countdown view calls on each tick and at timeout.
 */
package com.obsatia.mylibrary.widget.time;

/**
 * 倒计时监听
 */
public interface TimeListerer {
	boolean onTimeout();
}
