/*
 * Runs isMobile, isContact and isNumeric on accepted values and on near misses, including null,
 * that must fail.
 */
package com.obsatia.mylibrary.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The checks the login, register and address forms run before they send anything. */
@RunWith(RobolectricTestRunner.class)
public class RegularValidatUtilTest {

	@Test
	public void mobileContactAndNumericRejectNearMisses() {
		assertTrue(RegularValidatUtil.isMobile("13812345678"));
		assertTrue(RegularValidatUtil.isMobile("19912345678"));
		// 13 and 19 pass but 12 fails, so the second digit is restricted.
		assertFalse("second digit 2", RegularValidatUtil.isMobile("12812345678"));
		assertFalse("10 digits", RegularValidatUtil.isMobile("1381234567"));
		assertFalse("12 digits", RegularValidatUtil.isMobile("138123456789"));
		// The leading space fails, so input is not trimmed.
		assertFalse(RegularValidatUtil.isMobile(" 13812345678"));
		assertFalse(RegularValidatUtil.isMobile(null));

		assertTrue(RegularValidatUtil.isContact("13812345678"));
		// Landlines pass with or without a hyphen after the area code, and a mobile number passes
		// as well.
		assertTrue(RegularValidatUtil.isContact("010-12345678"));
		assertTrue(RegularValidatUtil.isContact("05711234567"));
		assertFalse("no area code", RegularValidatUtil.isContact("12345678"));
		assertFalse("short number", RegularValidatUtil.isContact("010-123456"));
		assertFalse(RegularValidatUtil.isContact(null));

		assertTrue(RegularValidatUtil.isNumeric("1024"));
		// Empty fails, so at least one digit is needed.
		assertFalse(RegularValidatUtil.isNumeric(""));
		assertFalse(RegularValidatUtil.isNumeric("12a"));
		assertFalse(RegularValidatUtil.isNumeric(null));
	}
}
