/*
 * Checks encodeByMD5 against fixed digests for an empty, an ASCII and a mixed Chinese string, and
 * checks that null gives null rather than an exception.
 */
package com.obsatia.mylibrary.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The password hash the app sends at login: 32 lower-case hex digits of the UTF-8 bytes' MD5. */
@RunWith(RobolectricTestRunner.class)
public class MD5UtilsTest {

	@Test
	public void hashIsLowerCaseHexOfUtf8BytesWithLeadingZerosKept() {
		MD5Utils md5 = MD5Utils.getInstance();
		assertEquals("d41d8cd98f00b204e9800998ecf8427e", md5.encodeByMD5(""));
		assertEquals("900150983cd24fb0d6963f7d28e17f72", md5.encodeByMD5("abc"));
		// The non-ASCII text pins the encoding to UTF-8; other bytes would give another digest.
		assertEquals("d18902dd4cc8df459a9e769dc749888d", md5.encodeByMD5("密码123"));
		assertNull(md5.encodeByMD5(null));
	}
}
