/*
 * A lazily created single instance whose encodeByMD5 hashes a string's UTF-8 bytes with MD5 and
 * returns hex; failures log and return null.
 */
package com.obsatia.mylibrary.util;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5加密
 */
public class MD5Utils {

	private static MD5Utils instance;

	private MD5Utils() {
	}

	public static synchronized MD5Utils getInstance() {
		if (instance == null) {
			instance = new MD5Utils();
		}
		return instance;
	}

	/**
	 * UTF-8字节的MD5，32位小写十六进制；null返回null
	 */
	public String encodeByMD5(String str) {
		if (str == null) {
			return null;
		}
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(str.getBytes("UTF-8"));
			StringBuilder builder = new StringBuilder();
			for (byte b : digest) {
				// Masking with 0xff turns a byte such as -1 into 255, written "ff"; each of the 16
				// bytes gives two digits, so the result has 32.
				builder.append(String.format("%02x", b & 0xff));
			}
			return builder.toString();
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return null;
	}

}
