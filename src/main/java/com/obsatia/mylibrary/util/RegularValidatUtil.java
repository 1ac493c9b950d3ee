/*
 * Regex checks for mobile numbers, landline numbers and digit strings; null always fails.
 */
package com.obsatia.mylibrary.util;

import java.util.regex.Pattern;

/**
 * 正则校验
 */
public class RegularValidatUtil {

	/** 手机号：1开头，第二位3-9，共11位 */
	private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
	/** 固定电话：区号0开头3-4位，可带“-”，号码7-8位 */
	private static final Pattern PHONE = Pattern.compile("^0\\d{2,3}-?\\d{7,8}$");
	/**
	 * \d matches only ASCII 0-9 by default in Java, so full-width digits fail.
	 */
	private static final Pattern NUMERIC = Pattern.compile("^\\d+$");

	/**
	 * 是否为手机号
	 */
	public static boolean isMobile(String str) {
		return str != null && MOBILE.matcher(str).matches();
	}

	/**
	 * 是否为有效联系方式：手机号或固定电话
	 */
	public static boolean isContact(String str) {
		// Landlines pass with or without the dash, e.g. 010-12345678 and 01012345678.
		return isMobile(str) || (str != null && PHONE.matcher(str).matches());
	}

	/**
	 * 是否全为数字（空串、null为否）
	 */
	public static boolean isNumeric(String str) {
		return str != null && NUMERIC.matcher(str).matches();
	}

}
