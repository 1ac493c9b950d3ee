/*
 * String helpers for emoji detection, pulling a numeric code out of an SMS, full-width to
 * half-width conversion and masking part of a string.
 */
package com.obsatia.mylibrary.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 字符串工具
 */
public class StringUtil {

	/**
	 * 是否含表情符号
	 */
	public static boolean containsEmoji(String source) {
		if (source == null) {
			return false;
		}
		for (int i = 0; i < source.length(); i++) {
			if (isEmojiCharacter(source.charAt(i))) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Anything outside the ordinary text ranges counts, so a surrogate half (emoji above U+FFFF)
	 * does too.
	 */
	private static boolean isEmojiCharacter(char codePoint) {
		return !((codePoint == 0x0) || (codePoint == 0x9) || (codePoint == 0xA)
				|| (codePoint == 0xD) || ((codePoint >= 0x20) && (codePoint <= 0xD7FF))
				|| ((codePoint >= 0xE000) && (codePoint <= 0xFFFD)));
	}

	/**
	 * 从短信中取出codeLength位的数字验证码（前后不接其他数字）；没有时为""
	 */
	public static String getCodeFromSms(String sms, int codeLength) {
		// The lookarounds reject longer digit runs: with length 6, "1234567" gives "" and "code
		// 123456." gives "123456"; the first match wins.
		Matcher matcher = Pattern.compile("(?<!\\d)\\d{" + codeLength + "}(?!\\d)").matcher(sms);
		if (matcher.find()) {
			return matcher.group();
		}
		return "";
	}

	/**
	 * 全角转半角
	 */
	public static String ToDBC(String input) {
		char[] c = input.toCharArray();
		for (int i = 0; i < c.length; i++) {
			if (c[i] == 12288) {
				c[i] = (char) 32;
			} else if (c[i] > 65280 && c[i] < 65375) {
				c[i] = (char) (c[i] - 65248);
			}
		}
		return new String(c);
	}

	/**
	 * 把第start到第end个字符（都含，从0数）换成*，如(13812345678, 3, 6)得138****5678
	 */
	public static String setInvisibleStr(CharSequence str, int start, int end) {
		StringBuilder builder = new StringBuilder(str);
		// The loop stops at the string's end, so an end past the length masks to the end, and a
		// start greater than end changes nothing.
		for (int i = start; i <= end && i < builder.length(); i++) {
			builder.setCharAt(i, '*');
		}
		return builder.toString();
	}

}
