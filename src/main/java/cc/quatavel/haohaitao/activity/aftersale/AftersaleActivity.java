/*
 * Screen for applying for after-sale service on one order item, with up to three photos attached.
 * The order and item arrive as intent extras and fill the header views. Tapping a photo slot sets
 * pickIndex and shows PhotoPickDialog. The dialog's choice comes back through uiUpdate, which
 * starts an album pick (request 0) or a camera capture (request 1). onActivityResult sends either
 * result to cropImage (request 2), then compresses the cropped bitmap into the slot's file, shows
 * it and starts an upload. submitApply posts the form with the image list that buildImagesJson
 * builds from url1 to url3.
 */
package cc.quatavel.haohaitao.activity.aftersale;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import cc.quatavel.haohaitao.BaseActivity;
import cc.quatavel.haohaitao.R;
import cc.quatavel.haohaitao.popup.PhotoPickDialog;
import cc.quatavel.haohaitao.define.Constant;
import cc.quatavel.haohaitao.define.GenralParam;
import cc.quatavel.haohaitao.define.GoodsArray;
import cc.quatavel.haohaitao.define.OrderArray;
import cc.quatavel.haohaitao.define.Upload;
import cc.quatavel.haohaitao.widget.HorizontalAddSub;

import com.androidquery.util.AQUtility;
import com.facebook.drawee.view.SimpleDraweeView;
import com.obsatia.mylibrary.util.FileUtil;
import com.obsatia.mylibrary.util.PicturePickUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Map;

/**
 * @description ${申请售后界面}
 */
public class AftersaleActivity extends BaseActivity {
	/** 售后类型*/
	private String type = "";
	
	/** 商品图片 */
	private SimpleDraweeView productImage;
	
	/** 商品名称 */
	private TextView nameText;
	
	/** 商品规格 */
	private TextView specText;
	
	/** 商品数量 */
	private TextView numText;
	
	/** 商品价格 */
	private TextView priceText;
	
	/** 最大售后数量 */
	private TextView maxNumText;
	
	/**是否发过发票*/
	private RadioButton receiptYesRadio;
	
	/**是否发过发票*/
	private RadioButton receiptNoRadio;
	
	/** 退货 */
	RadioButton goodReturnRadio;
	
	/** 退款 */
	private RadioButton moneyRadio;
	
	/** 换货 */
	private RadioButton goodsChangeRadio;
	
	/** 售后说明*/
	private EditText describeEdit;
	
	/** 申请售后数量*/
	HorizontalAddSub numberSelector;
	
	/** 下一步 */
	Button nextButton;
	
	/** 换货图片 选1*/
	private LinearLayout returnLayout1;
	
	/** 换货图片 选2*/
	private LinearLayout returnLayout2;
	
	private ImageView photoView1;
	
	ImageView photoView2;
	
	ImageView photoView3;
	
	/**
	 * One dialog instance is reused for all three slots; onClick re-initialises it before each
	 * show.
	 */
	private PhotoPickDialog pickDialog = new PhotoPickDialog();	
	
	/** 订单对象*/
	private OrderArray order;
	
	/** 售后商品*/
	GoodsArray goods;
	
	/** 拍照或选图文件*/
	private File captureFile;
	
	/** 裁剪后的图片文件*/
	private File cropFile;
	
	/** 压缩后的图片文件*/
	private File photoFile1;
	
	private File photoFile2;
	
	private File photoFile3;
	
	/**
	 * Slot (1, 2 or 3) whose photo is being picked; the crop branch of onActivityResult reads it
	 * to choose the view and file, and any other value is treated as slot 3.
	 */
	int pickIndex = 1;
	
	/**
	 * Set in the crop branch to the slot's view so the cropped bitmap is shown in the right place.
	 */
	private ImageView currentImage;
	
	private Bitmap bitmap;
	
	/**
	 * Uploaded image addresses for slots 1 to 3; an empty value ends the list that buildImagesJson
	 * produces.
	 */
	String url1 = "";
	
	String url2 = "";
	
	String url3 = "";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.after_sale);
		
		setTitle(this.getResources().getString(R.string.title_aftersale));
		
		productImage = (SimpleDraweeView) findViewById(R.id.img_product);
		
		nameText = (TextView) findViewById(R.id.tv_name);
		
		numText = (TextView) findViewById(R.id.tv_num);
		
		priceText = (TextView) findViewById(R.id.tv_price);
		
		receiptNoRadio = (RadioButton) findViewById(R.id.rab_receipt_no);
		
		receiptYesRadio = (RadioButton) findViewById(R.id.rab_receipt_yse);
		
		goodReturnRadio = (RadioButton) findViewById(R.id.rab_good_return);
		
		moneyRadio = (RadioButton) findViewById(R.id.rab_money);
		
		goodsChangeRadio = (RadioButton) findViewById(R.id.rab_good_change);
		
		describeEdit = (EditText) findViewById(R.id.edt_describe);
		
		nextButton = (Button) findViewById(R.id.btn_next);
		
		returnLayout1 = (LinearLayout) findViewById(R.id.l_return1);
		
		returnLayout2 = (LinearLayout) findViewById(R.id.l_return2);
		
		photoView1 = (ImageView) findViewById(R.id.img1);
		
		photoView2 = (ImageView) findViewById(R.id.img2);
		
		photoView3 = (ImageView) findViewById(R.id.img3);
		
		numberSelector = (HorizontalAddSub) findViewById(R.id.as);
		
		maxNumText = (TextView) findViewById(R.id.tv_max_num);
		
		specText = (TextView) findViewById(R.id.tv_spe);
		
		nextButton.setOnClickListener(this);
		
		photoView1.setOnClickListener(this);
		
		photoView2.setOnClickListener(this);
		
		photoView3.setOnClickListener(this);		
		
		type = getIntent().getStringExtra("cc.quatavel.haohaitaoaftersale.type");
		
		order = (OrderArray) getIntent().getSerializableExtra("cc.quatavel.haohaitaoorder");
		
		goods = (GoodsArray) getIntent().getSerializableExtra("cc.quatavel.haohaitaogood.arry");
		
		nameText.setText(goods.getName());
		
		numText.setText(goods.getNum() + "");
		
		priceText.setText(goods.getPrice() + "");
		
		specText.setText(goods.getAddonStr());
		
		maxNumText.setText(goods.getValidNum() + "");

		// The quantity selector is bounded from 1 up to the item's valid after-sale count, which
		// is also shown in maxNumText.
		numberSelector.setIntMax(goods.getValidNum());
		
		numberSelector.setIntMin(1);
		
		moneyRadio.setVisibility(View.GONE);
		
		goodReturnRadio.setVisibility(View.VISIBLE);

		type = Constant.AfterSaleType.GOODSCHANGE.getCode();
		
		// The image path from the item is relative and is prefixed with the application's
		// extra-info string.
		productImage.setImageURI(Uri.parse(application.getExtraInfo() + goods.getImage()));
		
		// All five working files are resolved through FileUtil under the package name, so each
		// pick overwrites the same paths.
		cropFile = new File(FileUtil.getFile("file.jpg", getPackageName(), context));
		
		captureFile = new File(FileUtil.getFile("beforeFile.jpg", getPackageName(), context));
		
		photoFile1 = new File(FileUtil.getFile("file1.jpg", getPackageName(), context));
		
		photoFile2 = new File(FileUtil.getFile("file2.jpg", getPackageName(), context));
		
		photoFile3 = new File(FileUtil.getFile("file3.jpg", getPackageName(), context));
		
		// API 16 and below get 30dp of left padding on the receipt radio buttons; newer versions
		// get 10dp.
		if (Build.VERSION.SDK_INT <= 16){
			
			receiptYesRadio.setPadding(AQUtility.dip2pixel(context, 30), 0, 0, 0);
			
			receiptNoRadio.setPadding(AQUtility.dip2pixel(context, 30), 0, 0, 0);
		}
		else{
			
			receiptYesRadio.setPadding(AQUtility.dip2pixel(context, 10), 0, 0, 0);
			
			receiptNoRadio.setPadding(AQUtility.dip2pixel(context, 10), 0, 0, 0);
		}
	}
	
	private void submitApply(){
		
		// A fresh base parameter map is taken for each submission, so values from an earlier
		// request or upload do not carry over.
		param = getBasicParam();
		
		param.put("orderId", order.getOrderId());
		
		param.put("applyReason", describeEdit.getText().toString());
		
		param.put("itemId", goods.getItemId());
		
		param.put("isReceipt", numberSelector.getText());
		
		// An empty string means url1 was never set, and then no img parameter is sent.
		if (!buildImagesJson().equals(""))
			
			param.put("img", buildImagesJson());
		
		param.put("num", numberSelector.getText());
		
		// The type comes from whichever radio is checked: exchange, then refund, and otherwise
		// goods return.
		if(goodsChangeRadio.isChecked()) 
			
			param.put("type", Constant.AfterSaleType.GOODSCHANGE.getCode());
		else if (moneyRadio.isChecked())
			
			param.put("type", Constant.AfterSaleType.MONEY.getCode());
		else
			
			param.put("type", Constant.AfterSaleType.GOODS.getCode());
		
		// Map put replaces the value stored under isReceipt earlier, so the request carries "1" or
		// "0" from the receipt radios.
		if (receiptYesRadio.isChecked())
			
			param.put("isReceipt", "1");
		else
			
			param.put("isReceipt", "0");
		
		// The button is disabled and the progress dialog cannot be cancelled while the request
		// runs; AftersaleSubmitCallback receives the response.
		pdPrompt.setCancelable(false);
		
		nextButton.setEnabled(false);
		
		progressDialogShow();

		ajax("mobileAfterSales!applyAfterSales.do", param, true, GenralParam.class, new AftersaleSubmitCallback(this));
	}
	
	/**
	 * Builds a JSON array of objects with a "url" key, one per URL, stopping at the first empty
	 * slot; for example, url1="a", url2="b", url3="" gives [{"url":"a"},{"url":"b"}]. If url1 is
	 * empty it returns "" even when later slots are set. The values are inserted between quotes as
	 * they are.
	 */
	public String buildImagesJson(){
		
		StringBuffer buffer = new StringBuffer();
		
		if (url1.equals(""))
			
			return "";
		
		buffer.append("[{\"url\":");
		
		buffer.append("\"" + url1 + "\"");
		
		buffer.append("}");
		
		if (url2.equals(""))
			
			return buffer.append("]").toString();
		
		buffer.append(",{\"url\":");
		
		buffer.append("\"" + url2 + "\"");
		
		buffer.append("}");
		
		if (url3.equals(""))
			
			return buffer.append("]").toString();
		
		buffer.append(",{\"url\":");
		
		buffer.append("\"" + url3 + "\"");
		
		buffer.append("}]");
		
		return buffer.toString();
	}
	
	private void uploadImage(File file,int imageIndex){
		
		param = getBasicParam();
		
		param.put("img", file);
		
		progressDialogShow();

		// The response is handled by UploadCallback; a progress dialog is shown until then.
		ajax("mobileUpload!upload.do", param, true, Upload.class, new UploadCallback(this));
	}
	
	@SuppressLint("NewApi")
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		
	    super.onActivityResult(requestCode, resultCode, data);
	    
	    // 1: 拍照返回
	    if (requestCode == 1 && captureFile.exists()){
	    	
	    	cropImage(Uri.fromFile(captureFile));
	    	
	    	return;
	    }
	    
	    switch (requestCode) {
	        // 相册返回
	        case 0: {
	        	
	        	// For an album pick, a file written at the capture path is used first; otherwise
	        	// the content URI returned in the intent is cropped.
	        	if (captureFile.exists()){
	        		
	        		cropImage(Uri.fromFile(captureFile));
	        		
	        		break;
	        	}
	        	else if (data != null)
	        		
	        		cropImage(data.getData());
	            
	            break;
	        }
	        // 裁剪返回
	        case 2: {

	            // A null result intent is treated as a cancelled crop.
	            if (data == null) {
	            	
	                break;
	            }
	            try {
					
					// The bitmap is read back from cropFile, the file cropImage asked the crop
					// activity to write to.
					bitmap = MediaStore.Images.Media.getBitmap( this.getContentResolver(), Uri.fromFile(cropFile));
					
				} catch (FileNotFoundException e1) {
					
					e1.printStackTrace();
					
					break;
				} catch (IOException e1) {
					
					e1.printStackTrace();
					
					break;
				}
	            
	            ByteArrayOutputStream baos = new ByteArrayOutputStream();
	            
				// JPEG quality scales down in proportion once the decoded bitmap reaches 512000
				// bytes; for example, 1,024,000 bytes gives 512000*100/1024000 = 50. Smaller
				// bitmaps, such as a 300x300 ARGB_8888 one at 360,000 bytes, keep quality 100.
				int options = 100;
				
				int bitmapSize = bitmap.getByteCount();
				
				if(bitmapSize >= 512000){
					
					options = 512000 * options / bitmapSize;
				}
	            
	            bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
	            
	            FileOutputStream  cropOut = null;
	            
	            try {
					
	            	// pickIndex chooses both the view that shows the result and the per-slot file
	            	// that receives the compressed bytes.
	            	if (pickIndex == 1){
	            		
	            		currentImage = photoView1;
	            		
	            		cropOut	= new FileOutputStream(photoFile1);
	            	}
	            	else if (pickIndex == 2){
	            		
	            		currentImage = photoView2;
	            		
	            		cropOut	= new FileOutputStream(photoFile2);
	            	}
	            	else{
	            		
	            		currentImage = photoView3;
	            		
	            		cropOut	= new FileOutputStream(photoFile3);
	            	}
	            	
	            	
					cropOut.write(baos.toByteArray());
					
				} catch (IOException e) {
					
					e.printStackTrace();
				}
	            finally{
	            	
	            	// The stream is closed in finally so the file handle is released even when the
	            	// write fails.
	            	if(cropOut != null){
						
						try {
							
							cropOut.close();
							
						} catch (IOException e) {
							
							e.printStackTrace();
						}
					}
	            }

	            currentImage.setImageDrawable(new BitmapDrawable(getResources(),bitmap));
	            
	            // 上传图片
	            
	            uploadImage(cropFile,pickIndex);
	            
	            break;
	        }
	    }
	}
	
	/**
	 * Turns the picked URI into a file path through PicturePickUtil and launches the system crop
	 * action. It asks for a 300x300 JPEG written to cropFile under request code 2. Devices without
	 * that action get a toast instead.
	 */
	public void cropImage(Uri picUri){
		
		String realPath = PicturePickUtil.getPath(context, picUri);
		
		Uri uri = Uri.fromFile(new File(realPath));
		
	    try {
	    	
	        Intent cropIntent = new Intent("com.android.camera.action.CROP");
	        cropIntent.setDataAndType(uri, "image/*");
	        cropIntent.putExtra("crop", "true");
	        cropIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cropFile));
	        cropIntent.putExtra("outputX", 300);
	        cropIntent.putExtra("outputY", 300);
	        cropIntent.putExtra("return-data", false);
	        cropIntent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
	        startActivityForResult(cropIntent, 2);
	    } 
	    catch(ActivityNotFoundException notFoundException) {
	    	
	        Toast toast = Toast.makeText(this, "Whoops - your device doesn't support the crop action!", Toast.LENGTH_SHORT);
	        toast.show();
	    }
	}
	
	private void pickImage() {
		
		try{

			// Request code 0 marks an album pick in onActivityResult.
			Intent photoIntent = createPickIntent();

			photoIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(captureFile));
			
			// captureFile is rebuilt from the same arguments used in onCreate, after the output
			// URI has already been taken from the previous instance.
			captureFile = new File(FileUtil.getFile("beforeFile.jpg", getPackageName(), context));
			
			startActivityForResult(photoIntent, 0);
		}
		catch (ActivityNotFoundException e) {
			
			Toast.makeText(this, "", Toast.LENGTH_LONG).show();
		}
	}
	
	private void capturePhoto() {
		
	     try {
	         //use standard intent to capture an image
	         Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
	         
	         captureIntent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
	         // The camera writes its image to captureFile, which onActivityResult checks under
	         // request code 1.
	         captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(captureFile));
	         
	         captureFile = new File(FileUtil.getFile("beforeFile.jpg", getPackageName(), context));
	         //we will handle the returned data in onActivityResult
	         startActivityForResult(captureIntent, 1);
	     } 
	     catch (ActivityNotFoundException anfe) {
	         
	     }
	}
	
	public static Intent createPickIntent() {
		
		Intent intent = new Intent();
		intent.setAction(Intent.ACTION_GET_CONTENT);
		intent.setType("image/*");
		
		return intent;
	}

	@Override
	public void onClick(View v) {
		
		super.onClick(v);
		switch (v.getId()) {
		
		case R.id.img1:
			
			// The slot index is set before the dialog opens because the crop result is matched to
			// a slot only later, through this field.
			pickIndex = 1;
			
			pickDialog.initDialog(this);
			
			pickDialog.setTitle(getResources().getString(R.string.dialog_picture_pick));
			
			pickDialog.setTitleColor(getResources().getColor(R.color.common_style));
			
			pickDialog.setDivierColor(getResources().getColor(R.color.common_style));
			
			pickDialog.showDialog();
			
			break;
			
		case R.id.img2:
			
			pickIndex = 2;
			
			pickDialog.initDialog(this);
			
			pickDialog.setTitle(getResources().getString(R.string.dialog_picture_pick));
			
			pickDialog.setTitleColor(getResources().getColor(R.color.common_style));
			
			pickDialog.setDivierColor(getResources().getColor(R.color.common_style));
			
			pickDialog.showDialog();
			
			break;
			
		case R.id.img3:
			
			pickIndex = 3;
			
			pickDialog.initDialog(this);
			
			pickDialog.setTitle(getResources().getString(R.string.dialog_picture_pick));
			
			pickDialog.setTitleColor(getResources().getColor(R.color.common_style));
			
			pickDialog.setDivierColor(getResources().getColor(R.color.common_style));
			
			pickDialog.showDialog();
			
			break;
			
		case R.id.btn_next:
			
			// An empty description blocks submission with a toast; the other fields have no check
			// here.
			if(describeEdit.getText().toString().equals("")){
				
				showShortToast(getResources().getString(R.string.toast_condition_reason));
			
				break;
			}
			
			// 提交售后
			
			submitApply();
			
			break;
		}
	}
	
	/**
	 * Reacts only when the type entry equals the avatar key. It deletes the old crop and capture
	 * files so that the existence checks in onActivityResult reflect only the new pick. It then
	 * opens the album for the ALBUM code and the camera otherwise. The map must carry the type
	 * entry: if it is missing, key is null and key.equals throws.
	 */
	@Override
	public void uiUpdate(Map map) {

		String key = (String) map.get("cc.quatavel.haohaitaoperson.update.type");

		String value = (String) map.get("cc.quatavel.haohaitaoperson.update.value");

		if (!key.equals("cc.quatavel.haohaitaouser.sex") && key.equals("cc.quatavel.haohaitaouser.avatar")) {
			
			if (cropFile.exists())
			
				cropFile.delete();
			
			if (captureFile.exists())
				
				captureFile.delete();
			
			if (value.equals(Constant.PhotoFrom.ALBUM.getCode()))

				pickImage();

			else

				capturePhoto();
		}
	}
}
