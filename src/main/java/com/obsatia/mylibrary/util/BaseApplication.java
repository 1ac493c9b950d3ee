/*
 * Keeps the activities passed to addActivity so the app can look one up by class name or close
 * them all; activities never registered are not seen here.
 */
package com.obsatia.mylibrary.util;

import android.app.Activity;
import android.app.Application;

import java.util.Stack;

/**
 * 基础Application，管理已打开的Activity
 */
public class BaseApplication extends Application {

	/** 已打开的Activity */
	private Stack<Activity> activityStack = new Stack<Activity>();

	/**
	 * 添加Activity
	 */
	public void addActivity(Activity activity) {
		activityStack.add(activity);
	}

	/**
	 * 移除Activity
	 */
	public void removeActivity(Activity activity) {
		activityStack.remove(activity);
	}

	/**
	 * 是否包含指定类名的Activity
	 */
	public boolean containActivity(String className) {
		for (Activity activity : activityStack) {
			// Compares the full class name, e.g. "com.x.MainActivity", not the simple name.
			if (activity.getClass().getName().equals(className)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * 结束所有Activity并退出程序
	 */
	public void exit() {
		for (Activity activity : activityStack) {
			if (activity != null && !activity.isFinishing()) {
				activity.finish();
			}
		}
		activityStack.clear();
		// The finish calls only request closing; killProcess then ends the whole process.
		android.os.Process.killProcess(android.os.Process.myPid());
	}

}
