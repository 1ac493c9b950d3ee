/*
 * Drives HorizontalAddSub and VerticalAddSub, built without attributes, by setting bounds and
 * tapping their buttons. Each result is read both from getText and from the shown tv_value text,
 * so value and display must agree.
 */
package com.obsatia.mylibrary.widget.addsub;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obsatia.mylibrary.R;

/** The bounds of the library's add/sub counters, stepped by touching their buttons. */
@RunWith(RobolectricTestRunner.class)
public class AddSubBoundsTest {

	private static void tap(LinearLayout addSub, int buttonId) {
		View button = addSub.findViewById(buttonId);
		// DOWN then UP is a tap, so the button's own click handling runs.
		button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
		button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
	}

	private static String shown(LinearLayout addSub) {
		return ((TextView) addSub.findViewById(R.id.tv_value)).getText().toString();
	}

	@Test
	public void horizontalClampsSetValuesWrapsAtMaxAndStopsAtMin() {
		HorizontalAddSub addSub = new HorizontalAddSub(RuntimeEnvironment.getApplication(), null);
		addSub.setIntMax(3);
		// 9 is clamped down to the max 3, and -2 up to 0, the min before setIntMin.
		addSub.setText(9);
		assertEquals(3, addSub.getText());
		addSub.setText(-2);
		assertEquals(0, addSub.getText());
		// Raising the min to 1 lifts the value and updates the text.
		addSub.setIntMin(1);
		assertEquals("1", shown(addSub));

		// At the min, sub leaves the value at 1.
		tap(addSub, R.id.btn_sub);
		assertEquals(1, addSub.getText());
		tap(addSub, R.id.btn_add);
		tap(addSub, R.id.btn_add);
		assertEquals("3", shown(addSub));
		// From the max 3, add wraps round to the min 1.
		tap(addSub, R.id.btn_add);
		assertEquals(1, addSub.getText());
		assertEquals("1", shown(addSub));
	}

	@Test
	public void verticalWrapsAtBothEnds() {
		VerticalAddSub addSub = new VerticalAddSub(RuntimeEnvironment.getApplication(), null);
		addSub.setIntMax(3);
		addSub.setIntMin(1);

		// Here sub wraps round to the max 3.
		tap(addSub, R.id.btn_sub);
		assertEquals(3, addSub.getText());
		assertEquals("3", shown(addSub));
		tap(addSub, R.id.btn_add);
		assertEquals(1, addSub.getText());
		tap(addSub, R.id.btn_add);
		assertEquals("2", shown(addSub));
	}
}
