/*
 * Shows one ordered product, lets the user write a comment, give a star grade, tick an anonymous
 * box and attach cropped photos, then posts the evaluation. Tapping one of the five image slots
 * records its index in currentPhotoIndex and opens the photo-source dialog. The choice comes back
 * through uiUpdate, which launches the gallery (request 0) or camera (request 1). onActivityResult
 * hands either result to cropPhoto (request 2), then compresses the cropped bitmap into the entity
 * file for that index and uploads cropFile. Uploaded URLs kept in uploadEntities are joined by
 * getCommentPhotoJson into the commentPhoto field that submitEvaluation sends.
 */
package cc.quatavel.haohaitao.activity.order;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import cc.quatavel.haohaitao.BaseActivity;
import cc.quatavel.haohaitao.R;
import cc.quatavel.haohaitao.define.Constant;
import cc.quatavel.haohaitao.define.GenralParam;
import cc.quatavel.haohaitao.define.GoodsArray;
import cc.quatavel.haohaitao.define.OrderArray;
import cc.quatavel.haohaitao.define.Upload;
import cc.quatavel.haohaitao.define.UploadEntity;
import cc.quatavel.haohaitao.popup.PhotoPickDialog;

import com.androidquery.util.AQUtility;
import com.facebook.drawee.view.SimpleDraweeView;
import com.obsatia.mylibrary.util.FileUtil;
import com.obsatia.mylibrary.util.PicturePickUtil;
import com.obsatia.mylibrary.util.StringUtil;
import com.obsatia.mylibrary.widget.listview.HorizontalListView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 订单商品评价
 */
public class OrderGoodEvaluationActivity extends BaseActivity{
	private TextView orderNoText;
	private SimpleDraweeView productImage;
	private TextView nameText;
	private TextView priceText;
	private EditText commentEdit;
	private Button submitButton;
	private CheckBox anonymousBox;
	private HorizontalListView photoList;
	RatingBar ratingConform;
	RatingBar ratingConformYellow;
	private ImageView photoView1;
	private ImageView photoView2;
	private ImageView photoView3;
	private ImageView photoView4;
	private ImageView photoView5;
	/**
	 * Set in onActivityResult to the image view of the upload entity at currentPhotoIndex.
	 */
	private ImageView currentImageView;
	/**
	 * Slot chosen by the last tap on img1 to img5, always 1 to 5; onActivityResult uses it
	 * directly as an index into uploadEntities.
	 */
	int currentPhotoIndex=1;
	/**
	 * Bitmap decoded from cropFile after the crop activity returns; it is compressed to JPEG and
	 * also stored on the current upload entity.
	 */
	private Bitmap cropBitmap;
	/**
	 * Fixed output file of the system crop activity; uiUpdate deletes it before each new pick so a
	 * stale crop is not reused.
	 */
	private File cropFile;
	/**
	 * Target file for the camera and gallery pick; onActivityResult checks whether it exists to
	 * decide what to crop.
	 */
	private File captureFile;
	private File photoFile1;
	private File photoFile2;
	private File photoFile3;
	private File photoFile4;
	private File photoFile5;
	private String img1 = "";
	private String img2 = "";
	private String img3 = "";
	private String img4 = "";
	private String img5 = "";
	PhotoPickDialog photoDialog = new PhotoPickDialog();
	private OrderArray order;
	private GoodsArray goods;
	
	public final int maxPhotoCount = 5;
	/**
	 * Holds one UploadEntity per photo slot; onCreate seeds it with a single entry backed by
	 * file0.jpg, and getCommentPhotoJson reads the image URLs from it in order.
	 */
	List<UploadEntity> uploadEntities = new ArrayList<UploadEntity>();
	UploadImageAdapter photoAdapter;//晒图列表adapter

	
	/**
	 * Builds the adapter in the constructor, before onCreate, so it already exists when onCreate
	 * attaches it to photoList.
	 */
	public OrderGoodEvaluationActivity(){
		photoAdapter = new UploadImageAdapter(this);
	}
	
	//上传晒图并保存
	private void uploadPhoto(File file,int type){
		// Sends the file as the "img" part of the upload request; UploadSuccessCallback receives
		// the parsed Upload result.
		param = getBasicParam();
		param.put("img", file);
		progressDialogShow();
		ajax("mobileUpload!upload.do", param, true, Upload.class, new UploadSuccessCallback(this));
	}
	
	
	/**
	 * 选择照片的来源
	 * */
	public static Intent createPickImageIntent() {
	    Intent intent = new Intent();
	    intent.setAction(Intent.ACTION_GET_CONTENT);
	    intent.setType("image/*");
	    return intent;
	}
	
	/**
	 * 从相册选择图片
	 * */
	private void openGallery() {
		try {
			Intent intent = createPickImageIntent();
			intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(captureFile));
			captureFile = new File(FileUtil.getFile("beforeFile.jpg", getPackageName(), context));
			// Request code 0 routes the result to the gallery branch of onActivityResult.
			startActivityForResult(intent, 0);
		} catch (ActivityNotFoundException exp) {
			Toast.makeText(this, "", Toast.LENGTH_LONG).show();
		}
	}
	
	/**
	 * 拍照获取图片
	 * */
	private void openCamera() {
		try{
	   	   Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		   	intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);	   			   
			
			intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(captureFile));	//使用uri保存较大图片	
			captureFile = new File(FileUtil.getFile("beforeFile.jpg", getPackageName(), context));
			// Request code 1 makes onActivityResult crop captureFile as soon as the camera
			// returns.
			startActivityForResult(intent, 1);
		}catch (ActivityNotFoundException exp) {		 
			Toast.makeText(this, "", Toast.LENGTH_LONG).show();			
		}
	}
	
	/**
	 * 提交商品评价
	 * */
	private void submitEvaluation(){
		// Comments containing emoji are refused with a toast and nothing is sent.
		if (StringUtil.containsEmoji(commentEdit.getText().toString())) {
			showShortToast(getResources().getString(R.string.intput_forbid_expression));
		}else {
			param = getBasicParam();
			param.put("orderId", order.getOrderId());
			param.put("goodsId", goods.getGoodsId());
			param.put("comment", commentEdit.getText().toString());
			//商品晒图
			if (!getCommentPhotoJson().equals("")) {
				param.put("commentPhoto", getCommentPhotoJson());
			}
			param.put("itemId", goods.getItemId());
			// The rating is cut to an int, so 4.5 stars is sent as grade 4.
			param.put("grade", (int)ratingConform.getRating());//商品打分
			if (anonymousBox.isChecked()) {
				param.put("anonymous", "1");
			}else{
				param.put("anonymous", "0");
			}
			progressDialogShow();
			ajax("mobileMember!goodsComment.do", param, true, GenralParam.class, new GoodEvaluationSuccessCallback(this));
		}
	}
	/**
	 * 获取上传图片json数据
	 * @return json
	 */
	public String getCommentPhotoJson(){
		// Walks the entities in order and stops at the first one with an empty URL. With URLs "a",
		// "b", "" the result is [{"url":"a"},{"url":"b"}]; if the first URL is empty, or the list
		// is empty, the result is "". A non-empty final entry closes the bracket itself.
		StringBuffer commentPhotoStr = new StringBuffer("");
		for (int i = 0; i < uploadEntities.size(); i++) {
			if (!uploadEntities.get(i).getImgUrl().equals("")) {
				if (i==0) {
					commentPhotoStr.append("[").append("{\"url\":").append("\""+uploadEntities.get(i).getImgUrl()+"\"").append("}");
					if (i == uploadEntities.size()-1) {
						commentPhotoStr.append("]");
						break;
					}
				}else{
					commentPhotoStr.append(",").append("{\"url\":").append("\""+uploadEntities.get(i).getImgUrl()+"\"").append("}");
					if (i == uploadEntities.size()-1) {
						commentPhotoStr.append("]");
						break;
					}
				}
			}else{
				// Closes the array only when something was written before the empty entry; at
				// index 0 nothing was opened.
				if (i!=0) {
					commentPhotoStr.append("]");
				}
				break;
			}
		}
		return commentPhotoStr.toString();
	}
	
	
	/**
	 * 裁剪图片
	 * @param inputUri 原始图片
	 * */
	public void cropPhoto(Uri inputUri) {
		// Resolves the input URI to a file path with PicturePickUtil and crops that file, so both
		// content URIs from the gallery and file URIs from the camera end up as file URIs.
		Uri outPutUri = Uri.fromFile(new File(PicturePickUtil.getPath(context, inputUri))); 
		try {
			// 调用系统裁剪图片功能
			Intent intent = new Intent("com.android.camera.action.CROP");
			intent.setDataAndType(outPutUri, "image/*");		
			// crop为true是设置在开启的intent中设置显示的view可以剪裁
			intent.putExtra("crop", "true");
			// aspectX aspectY 是宽高的比例，这里设置正方形
			intent.putExtra("aspectX", 1);
			intent.putExtra("aspectY", 1);		
			intent.putExtra("scale", true);
			intent.putExtra("scaleUpIfNeeded", true);
			// outputX outputY 是裁剪图片宽高
			intent.putExtra("outputX", 1024);
			intent.putExtra("outputY", 1024);		
			intent.putExtra("return-data", false);
			//保存裁剪图片路径
			intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cropFile));		
			intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());//输出图片格式
			// Request code 2 sends the cropped result to the compress-and-upload branch.
			startActivityForResult(intent, 2);
		} catch (ActivityNotFoundException anfe) {
			// display an error message
			String errorMessage = "Whoops - your device doesn't support the crop action!";
			Toast toast = Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT);
			toast.show();
		}
	}
	@SuppressLint("NewApi")
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {	
		super.onActivityResult(requestCode, resultCode, data);
		//拍照后直接对图片进行裁剪
		if(requestCode == 1 && captureFile.exists()) {		
			cropPhoto(Uri.fromFile(captureFile));
		}
		
		switch (requestCode) {
		case 0:
			// A file left in captureFile is cropped first; otherwise the URI returned by the
			// gallery picker is used.
			if (captureFile.exists()) {
				cropPhoto(Uri.fromFile(captureFile));
			} else if (data != null) {
				// data是从系统相册获取到图片，然后进行裁剪
				Uri uri = data.getData();
				cropPhoto(uri);
			}			
			break;
		case 2: 				
			// The bitmap is read back from cropFile, because the crop intent asks for return-data
			// false; a read failure leaves this branch without uploading.
			if (data != null) {			
				try {					
					cropBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(),Uri.fromFile(cropFile));//获取裁剪后的图片
				} catch (FileNotFoundException e) {
					e.printStackTrace();
					break;
				} catch (IOException e) {
					e.printStackTrace();
					break;
				}
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				FileOutputStream fOut = null;
				int aa = cropBitmap.getByteCount();
				int bb = 100;
				int total;
				// 图片超过1M时按比例降低压缩质量
				if (aa>= 1024 * 1024) {
					total =  1024 * 1024 * 100;
					bb = total / aa;
				}
				cropBitmap.compress(Bitmap.CompressFormat.JPEG, bb, out);
				try {	
					if (currentPhotoIndex==1) {
						currentImageView = photoView1;
						fOut = new FileOutputStream(photoFile1);
					}else if (currentPhotoIndex==2) {
						currentImageView = photoView2;
						fOut = new FileOutputStream(photoFile2);
					}else if (currentPhotoIndex==3) {
						currentImageView = photoView3;
						fOut = new FileOutputStream(photoFile3);
					}else if (currentPhotoIndex==4) {
						currentImageView = photoView4;
						fOut = new FileOutputStream(photoFile4);
					}else{
						currentImageView = photoView5;
						fOut = new FileOutputStream(photoFile5);
					}
					// The upload entity at currentPhotoIndex supplies the image view and the
					// output file for the compressed bytes, and keeps the cropped bitmap.
					currentImageView = uploadEntities.get(currentPhotoIndex).getImageView();
					uploadEntities.get(currentPhotoIndex).setBmp(cropBitmap);
					
					fOut = new FileOutputStream(uploadEntities.get(currentPhotoIndex).getFile());
					
					

					fOut.write(out.toByteArray());				
				} catch (IOException e) {
					e.printStackTrace();
				}finally{			
					try {
						if (fOut != null) {
							fOut.close();
						}
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				// Uploads cropFile with the current slot index once the compressed copy has been
				// written.
				uploadPhoto(cropFile, currentPhotoIndex);
			}
			break;
		default:
			break;
		}
	}
	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.img1:
			// Each image slot stores its own index (1 to 5) before opening the source dialog, so
			// the later crop result knows which slot to fill.
			currentPhotoIndex = 1;
			photoDialog.initDialog(this);
			photoDialog.setTitle("选择图片");
			photoDialog.setTitleColor(getResources().getColor(R.color.common_style));
			photoDialog.setDivierColor(getResources().getColor(R.color.common_style));
			photoDialog.showDialog();
			break;
		case R.id.img2:
			currentPhotoIndex = 2;
			photoDialog.initDialog(this);
			photoDialog.setTitle("选择图片");
			photoDialog.setTitleColor(getResources().getColor(R.color.common_style));
			photoDialog.setDivierColor(getResources().getColor(R.color.common_style));
			photoDialog.showDialog();
			break;
		case R.id.img3:
			currentPhotoIndex = 3;
			photoDialog.initDialog(this);
			photoDialog.setTitle("选择图片");
			photoDialog.setTitleColor(getResources().getColor(R.color.common_style));
			photoDialog.setDivierColor(getResources().getColor(R.color.common_style));
			photoDialog.showDialog();
			break;
		case R.id.img4:
			currentPhotoIndex = 4;
			photoDialog.initDialog(this);
			photoDialog.setTitle("选择图片");
			photoDialog.setTitleColor(getResources().getColor(R.color.common_style));
			photoDialog.setDivierColor(getResources().getColor(R.color.common_style));
			photoDialog.showDialog();
			break;
		case R.id.img5:
			currentPhotoIndex = 5;
			photoDialog.initDialog(this);
			photoDialog.setTitle("选择图片");
			photoDialog.setTitleColor(getResources().getColor(R.color.common_style));
			photoDialog.setDivierColor(getResources().getColor(R.color.common_style));
			photoDialog.showDialog();
			break;
		case R.id.btn_evaluation:
			// Submission needs a non-blank comment and a non-zero star rating; the first check
			// that fails shows its toast and stops.
			if(commentEdit.getText().toString().trim().equals("")){
				 Toast.makeText(this, "您还未填写评价内容", Toast.LENGTH_SHORT).show();
			}else{
				if (ratingConform.getRating() - 0.0 == 0) {
					showShortToast("您还未评分");
				}else {
					submitEvaluation();
				}
			}
			break;
		default:
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.good_evaluation);
		setTitle("订单评价");
		orderNoText = (TextView) findViewById(R.id.tv_no);
		productImage = (SimpleDraweeView) findViewById(R.id.img_product);
		nameText = (TextView) findViewById(R.id.tv_name);
		priceText = (TextView) findViewById(R.id.tv_price);
		commentEdit = (EditText) findViewById(R.id.edt_evaluation);
		submitButton = (Button) findViewById(R.id.btn_evaluation);
		ratingConform = (RatingBar) findViewById(R.id.rb_conform);
		ratingConformYellow = (RatingBar) findViewById(R.id.rb_conform_yellow);
		photoView1 = (ImageView) findViewById(R.id.img1);
		photoView2 = (ImageView) findViewById(R.id.img2);
		photoView3 = (ImageView) findViewById(R.id.img3);
		photoView4 = (ImageView) findViewById(R.id.img4);
		photoView5 = (ImageView) findViewById(R.id.img5);
		anonymousBox = (CheckBox) findViewById(R.id.cbx_isAnonymous);
		photoList = (HorizontalListView) findViewById(R.id.hl);
		submitButton.setOnClickListener(this);
		photoView1.setOnClickListener(this);
		photoView2.setOnClickListener(this);
		photoView3.setOnClickListener(this);
		photoView4.setOnClickListener(this);
		photoView5.setOnClickListener(this);
		//初始化数据
		order = (OrderArray) getIntent().getSerializableExtra("cc.quatavel.haohaitaoorder.array");
		goods = (GoodsArray) getIntent().getSerializableExtra("cc.quatavel.haohaitaogood.arry");
		orderNoText.setText(order.getOrderSn());
		nameText.setText(goods.getName());
		priceText.setText(goods.getPrice()+"");
		productImage.setImageURI(Uri.parse(application.getExtraInfo()+goods.getImage()));
		//照片选择
		cropFile = new File(FileUtil.getFile("file.jpg", getPackageName(), context));
		captureFile = new File(FileUtil.getFile("beforeFile.jpg", getPackageName(), context));
		photoFile1 = new File(FileUtil.getFile("file1.jpg", getPackageName(), context));
		photoFile2 = new File(FileUtil.getFile("file2.jpg", getPackageName(), context));
		photoFile3 = new File(FileUtil.getFile("file3.jpg", getPackageName(), context));
		photoFile4 = new File(FileUtil.getFile("file4.jpg", getPackageName(), context));
		photoFile5 = new File(FileUtil.getFile("file5.jpg", getPackageName(), context));
		//商品评分监听
		ratingConform.setOnRatingBarChangeListener(new GoodRatingListener(this));
		ratingConformYellow.setOnRatingBarChangeListener(new GoodRatingListenerTwo(this));
		// A larger left padding on API 16 and below keeps the checkbox label clear of its box.
		if (Build.VERSION.SDK_INT <=  Build.VERSION_CODES.JELLY_BEAN) {
			anonymousBox.setPadding(AQUtility.dip2pixel(context, 30), 0, 0, 0);
		}else {
			anonymousBox.setPadding(AQUtility.dip2pixel(context, 10), 0, 0, 0);
		}
		// Starts the list with one empty slot backed by file0.jpg, which the adapter shows.
		UploadEntity entity = new UploadEntity();
		entity.setFile(new File(FileUtil.getFile("file0.jpg", getPackageName(), context)));
		uploadEntities.add(entity);
		photoList.setAdapter(photoAdapter);
	}
	
	@Override
	public void uiUpdate(Map param) {		
		// type must not be null, since it is compared with equals below.
		String type = (String)param.get("cc.quatavel.haohaitaoperson.update.type");
		String value = (String)param.get("cc.quatavel.haohaitaoperson.update.value");
		// 选择图片
		if (!type.equals("cc.quatavel.haohaitaouser.sex") && type.equals("cc.quatavel.haohaitaouser.avatar")) {
			// 清除上次的图片文件
			if (cropFile.exists()) {
				cropFile.delete();	
			}
			if (captureFile.exists()) {
				captureFile.delete();
			}			
			
			// The album code opens the gallery; any other value opens the camera.
			if (value.equals(Constant.PhotoFrom.ALBUM.getCode())) {
				// 来自于相册
				openGallery();

			} else {
				// 来自于拍照
				openCamera();
			}
		}
	}
}
