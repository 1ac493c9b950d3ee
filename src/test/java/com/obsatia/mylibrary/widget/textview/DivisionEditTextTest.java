package com.obsatia.mylibrary.widget.textview;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The grouping text field: typing one character at a time regroups the text with its delimiter. */
@RunWith(RobolectricTestRunner.class)
public class DivisionEditTextTest {

	@Test
	public void typingGroupsWithTheDelimiterThatWasSet() {
		DivisionEditText field = new DivisionEditText(RuntimeEnvironment.getApplication());
		field.setDelimiter("-");
		for (char c : "1234567890".toCharArray()) {
			field.append(String.valueOf(c));
		}
		assertEquals("1234-5678-90", field.getText().toString());
	}
}
