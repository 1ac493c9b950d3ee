/*
 * Collects the return shipment for an after-sale apply: the logistics company, the tracking number
 * and an optional receipt photo. A tap on the image opens the picker under request code 0. The
 * picked photo is uploaded first, and the upload callback stores its URL in logiImage. Submit
 * checks both text fields and then posts them, with the photo URL if there is one, under the apply
 * id taken from the intent.
 */
package cc.quatavel.haohaitao.activity.aftersale;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import cc.quatavel.haohaitao.BaseActivity;
import cc.quatavel.haohaitao.R;
import cc.quatavel.haohaitao.define.GenralParam;
import cc.quatavel.haohaitao.define.Upload;

import com.obsatia.mylibrary.util.PicturePickUtil;

import java.io.File;

/**
 * @description ${填写退货物流界面}
 */
public class AftersaleReturnActivity extends BaseActivity {
	
	/** 物流公司 */
	private EditText logiCodeEdit;
	
	/** 物流单号 */
	private EditText logiNoEdit;
	
	/** 物流凭证图片 */
	private ImageView uploadImage;
	
	/**
	 * The activity is itself the click listener for the image and for submit; onClick tells them
	 * apart by view id.
	 */
	private Button submitButton;
	
	/**
	 * URL of the uploaded receipt photo, set by AftersaleUploadCallback. Empty means none.
	 */
	String logiImage = "";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.aftersale_return);
		
		setTitle(this.getResources().getString(R.string.title_aftersale_return));
		
		logiCodeEdit = (EditText) findViewById(R.id.edt_logi_code);
		
		logiNoEdit = (EditText) findViewById(R.id.edt_logi_no);
		
		uploadImage = (ImageView) findViewById(R.id.img_upload);
		
		submitButton = (Button) findViewById(R.id.btn_submit);
		
		uploadImage.setOnClickListener(this);
		
		submitButton.setOnClickListener(this);
	}
	
	/**
	 * Sends the return logistics of the after-sale apply passed in the intent. The result goes to
	 * AftersaleReturnSuccessCallback.
	 */
	private void submitReturn(){
		
		// The shared param map is rebuilt from the basic params on every request, so the upload's
		// file is not sent again with the submit.
		param = getBasicParam();
		
		// The apply id comes only from the starting intent. If that extra is absent, the value put
		// is null.
		param.put("id", getIntent().getStringExtra("cc.quatavel.haohaitaoreturn.id"));
		
		param.put("logiCode", logiCodeEdit.getText().toString());
		
		param.put("logiNo", logiNoEdit.getText().toString());
		
		// Until an upload succeeds, logiImage is empty and the key is left out entirely.
		if (!logiImage.equals(""))
			
			param.put("logiImage", logiImage);
		
		progressDialogShow();
		
		ajax("mobileAfterSales!buyerShip.do", param, true, GenralParam.class, new AftersaleReturnSuccessCallback(this));
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		
		super.onActivityResult(requestCode, resultCode, data);
		
		// 0: 相册返回，上传选中的图片
		if (requestCode == 0 && resultCode == RESULT_OK && data != null){
			
			Uri uri = data.getData();
			
			// The preview is shown from the local uri at once, before the upload has finished.
			uploadImage.setImageURI(uri);
			
			param = getBasicParam();
			
			// The content uri is resolved to a file path so the file can be sent as multipart.
			param.put("img", new File(PicturePickUtil.getPath(context, uri)));
			
			progressDialogShow();
			
			ajax("mobileUpload!upload.do", param, true, Upload.class, new AftersaleUploadCallback(this));
		}
	}

	@Override
	public void onClick(View v) {
		
		super.onClick(v);
		
		switch (v.getId()) {
		
		case R.id.img_upload:
			
			// Request code 0 here must match the check in onActivityResult.
			startActivityForResult(AftersaleActivity.createPickIntent(), 0);
			
			break;
			
		case R.id.btn_submit:
			
			// Only empty fields are refused; text made of spaces passes.
			if (logiCodeEdit.getText().toString().equals("") || logiNoEdit.getText().toString().equals("")){
				
				showShortToast("请填写物流公司和物流单号");
				
				break;
			}
			
			submitReturn();
			
			break;
		}
	}
}
