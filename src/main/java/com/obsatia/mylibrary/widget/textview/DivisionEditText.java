/*
 * An EditText that, as the user types, regroups its characters into blocks of eachLength separated
 * by the delimiter, using DivisionTextWatcher. DivisionFocusChangeListener moves the cursor to the
 * end whenever the field gains focus. Both helpers read the group size and delimiter from this
 * view on each change, so the setters take effect from the next edit.
 */
package com.obsatia.mylibrary.widget.textview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class DivisionEditText extends EditText {

	Integer eachLength = 4;// 默认*位一隔

	private String delimiter = " "; // 分隔的符号，默认为空格

	/**
	 * Last text written by the watcher, which sets it just before calling setText.
	 */
	String text = "";

	public DivisionEditText(Context context) {
		super(context);
		init();
	}

	public DivisionEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	public DivisionEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public String getDelimiter() {
		return delimiter;
	}

	public Integer getEachLength() {
		return eachLength;
	}

	/**
	 * Called from every constructor; calling it again adds a second watcher and replaces the focus
	 * listener.
	 */
	public void init() {
		addTextChangedListener(new DivisionTextWatcher(this));
		setOnFocusChangeListener(new DivisionFocusChangeListener(this));
	}

	public void setDelimiter(String delimiter) {
		this.delimiter = delimiter;
	}

	public void setEachLength(Integer eachLength) {
		this.eachLength = eachLength;
	}

}
