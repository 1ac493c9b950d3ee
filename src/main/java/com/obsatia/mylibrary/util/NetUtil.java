/*
 * Reads query parameters from a URL string by splitting on "?", "&" and "=".
 */
package com.obsatia.mylibrary.util;

/**
 * 网址参数
 */
public class NetUtil {

	/**
	 * 网址中名为name的参数值，没有时为null
	 */
	public static String getUrlParam(String name, String url) {
		int index = url.indexOf("?");
		if (index < 0) {
			return null;
		}
		for (String pair : url.substring(index + 1).split("&")) {
			// Limit 2 keeps any later "=" in the value; "?flag&id=5" gives "" for flag. Values are
			// not decoded.
			String[] keyValue = pair.split("=", 2);
			if (keyValue[0].equals(name)) {
				return keyValue.length > 1 ? keyValue[1] : "";
			}
		}
		return null;
	}

	/**
	 * 网址是否带参数
	 */
	public static boolean isUrlContainParam(String url) {
		return url.contains("?");
	}

}
