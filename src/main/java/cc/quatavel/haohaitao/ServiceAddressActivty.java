/*
 * Edits the API base URL: the field starts with the application's current value. The save button
 * writes the trimmed text back with setApiUrl, shows a toast and closes the screen. The test
 * button opens DevelopmentActivity, which loads pages from the application's mobile URL.
 */
package cc.quatavel.haohaitao;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

/**
 * 服务地址
 */
public class ServiceAddressActivty extends BaseActivity {

	private EditText addressEdit;
	
	private Button saveButton;
	
	private Button testButton;
	
	@SuppressLint("SimpleDateFormat")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.service_address);
		
		
		addressEdit = (EditText) findViewById(R.id.edt_address);
		saveButton = (Button) findViewById(R.id.btn_address);
		testButton = (Button) findViewById(R.id.btn_test);
		
		addressEdit.setText(application.getApiUrl());
		
		
		saveButton.setOnClickListener(this);
		testButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		
		// The base handler runs first for every click, and the ids below then add their own
		// action.
		super.onClick(v);
		
		switch (v.getId()) {
		case R.id.btn_address:
			// Only surrounding whitespace is removed before the text replaces the application's
			// API URL.
			application.setApiUrl(addressEdit.getEditableText().toString().trim());
			showShortToast("修改成功");
			this.finish();
			break;
		case R.id.btn_test:
			startActivity(new Intent(context,DevelopmentActivity.class));
			break;
		default:
			break;
		}
	}
}
