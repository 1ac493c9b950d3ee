/*
 * A text field with a clear icon, built in code as a horizontal row of an EditText and an
 * ImageView. The view listens to its own EditText: afterTextChanged shows the icon only while
 * there is text. Clicking the icon empties the field, which fires afterTextChanged again and hides
 * the icon. The remaining methods pass through to the EditText.
 */
package com.obsatia.mylibrary.widget.edittext;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * 带清除按钮的输入框：有内容时显示清除图标，点击清空
 */
public class DeleteEditText extends LinearLayout implements TextWatcher, View.OnClickListener {

	private EditText mEditText;
	private ImageView mCloseImage;

	public DeleteEditText(Context context) {
		super(context);
		init(context);
	}

	public DeleteEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		setOrientation(LinearLayout.HORIZONTAL);
		setGravity(Gravity.CENTER_VERTICAL);
		mEditText = new EditText(context);
		// Removes the EditText's own background so that only this row's background shows.
		mEditText.setBackgroundDrawable(null);
		mEditText.setSingleLine();
		mEditText.addTextChangedListener(this);
		// Width 0 with weight 1 gives the EditText all the width the icon does not take.
		addView(mEditText, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1.0f));

		mCloseImage = new ImageView(context);
		// Hidden at the start because the field starts empty; it has no image until
		// setCloseImageResource is called.
		mCloseImage.setVisibility(View.GONE);
		mCloseImage.setOnClickListener(this);
		addView(mCloseImage, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
	}

	public EditText getEditText() {
		return mEditText;
	}

	public Editable getText() {
		return mEditText.getText();
	}

	public void setText(CharSequence text) {
		mEditText.setText(text);
	}

	public void setHint(String hint) {
		mEditText.setHint(hint);
	}

	public void setInputType(int type) {
		mEditText.setInputType(type);
	}

	/**
	 * 清除图标
	 */
	public void setCloseImageResource(int resId) {
		mCloseImage.setImageResource(resId);
	}

	/**
	 * 文字大小（sp）
	 */
	public void setTexSize(int size) {
		// The one-argument setTextSize reads the size as scaled pixels.
		mEditText.setTextSize(size);
	}

	/**
	 * 最多可输入的字数
	 */
	public void setMaxLength(int maxLength) {
		// Replaces every filter already on the EditText with this single length limit.
		mEditText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(maxLength) });
	}

	@Override
	public void onClick(View v) {
		// Setting empty text runs afterTextChanged, which hides the icon.
		mEditText.setText("");
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		mCloseImage.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
	}

}
