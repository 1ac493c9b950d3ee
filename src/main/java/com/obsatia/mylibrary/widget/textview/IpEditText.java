/*
 * A compound input of four EditTexts, one per IPv4 octet, inflated from a layout; each field is
 * watched by an IpEditTextWatcher that clamps values and moves focus forward. getIp joins the four
 * fields with dots, and setIp validates a dotted string and splits it into them. The remaining
 * methods set enabled state, width and focus across all four fields together.
 */
package com.obsatia.mylibrary.widget.textview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.obsatia.mylibrary.R;

public class IpEditText extends LinearLayout {

	public IpEditText(Context context) {
		super(context);
	}

	EditText et1, et2, et3, et4;

	/**
	 * Only this constructor inflates the layout and binds the four fields; the watchers reach back
	 * into them through this view.
	 */
	public IpEditText(Context context, AttributeSet arg1) {
		super(context, arg1);
		LayoutInflater inflater = LayoutInflater.from(context);
		inflater.inflate(R.layout.ipedittext, this, true);

		et1 = (EditText) findViewById(R.id.et1);
		et2 = (EditText) findViewById(R.id.et2);
		et3 = (EditText) findViewById(R.id.et3);
		et4 = (EditText) findViewById(R.id.et4);

		et1.addTextChangedListener(new IpEditTextWatcher(this,et1));
		et2.addTextChangedListener(new IpEditTextWatcher(this,et2));
		et3.addTextChangedListener(new IpEditTextWatcher(this,et3));
		et4.addTextChangedListener(new IpEditTextWatcher(this,et4));

	}

	public String getIp() {
		// Returns a dotted address only when all four fields are non-empty; any blank field gives
		// the empty string.
		if (!(et1.getText().toString().equals("") || et2.getText().toString().equals("")
				|| et3.getText().toString().equals("") || et4.getText().toString().equals(""))) {
			return et1.getText() + "." + et2.getText() + "." + et3.getText()
					+ "." + et4.getText();
		} else {
			return "";
		}
	}

	public void setEnabled(boolean enabled){
		et1.setEnabled(enabled);
		et2.setEnabled(enabled);
		et3.setEnabled(enabled);
		et4.setEnabled(enabled);
	}
	
	public boolean setIp(String ip) {
		if (ip.equals("")) {
			et1.setText("");
			et2.setText("");
			et3.setText("");
			et4.setText("");
		} else {
			String per = "([1-9]|[1-9]\\d|1\\d{2}|2[0-4]\\d|25[0-5])(\\.(\\d|[1-9]\\d|1\\d{2}|2[0-4]\\d|25[0-5])){3}";

			if (ip.matches(per)) {
				// Dots become spaces and the string is split on spaces, which gives exactly four
				// parts for a matching address.
				String[] str = ip.replace(".", " ").split(" ");
				et1.setText(str[0]);
				et2.setText(str[1]);
				et3.setText(str[2]);
				et4.setText(str[3]);
			} else {
				// An invalid address leaves the fields unchanged and returns false.
				return false;
			}
		}

		return true;
	}

	/**
	 * Splits on dots with no validation: fewer than four parts throw
	 * ArrayIndexOutOfBoundsException, and extra parts are dropped.
	 */
	public void setIpText(String s) {
		String[] ss = s.split("\\.");
		et1.setText(ss[0]);
		et2.setText(ss[1]);
		et3.setText(ss[2]);
		et4.setText(ss[3]);
	}

	/**
	 * Gives each field the given width in pixels with wrap-content height, replacing its earlier
	 * layout params.
	 */
	public void setWith(int with) {
		et1.setLayoutParams(new LinearLayout.LayoutParams(with,
				LayoutParams.WRAP_CONTENT));

		et2.setLayoutParams(new LinearLayout.LayoutParams(with,
				LayoutParams.WRAP_CONTENT));

		et3.setLayoutParams(new LinearLayout.LayoutParams(with,
				LayoutParams.WRAP_CONTENT));

		et4.setLayoutParams(new LinearLayout.LayoutParams(with,
				LayoutParams.WRAP_CONTENT));

	}

	public void setRefoucs() {
		et1.requestFocus();
	}


}
