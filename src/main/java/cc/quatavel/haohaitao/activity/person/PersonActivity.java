/*
 * Shows and edits the signed-in user's profile: onCreate wires each row's click to onClick, and
 * refreshUserInfo fills the rows from application.getUserInfo(). Each row click opens either
 * another screen or a dialog. A sex change arriving through uiUpdate goes to saveProfile, which
 * posts only the non-null fields to mobileMember!edit.do. An avatar change runs as a chain:
 * uiUpdate deletes the old image files and starts an album pick (request 0) or a camera capture
 * (request 1), and onActivityResult passes either result to cropAvatar (request 2). The cropped
 * image is then drawn round into headImage and sent by uploadAvatar. The three image File fields
 * are created in onCreate, and the chain relies on them.
 */
package cc.quatavel.haohaitao.activity.person;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cc.quatavel.haohaitao.BaseActivity;
import cc.quatavel.haohaitao.R;
import cc.quatavel.haohaitao.define.Constant.PhotoFrom;
import cc.quatavel.haohaitao.define.GenralParam;
import cc.quatavel.haohaitao.define.Upload;
import cc.quatavel.haohaitao.popup.ConfirmDialog;
import cc.quatavel.haohaitao.popup.DateSelectDialog;
import cc.quatavel.haohaitao.popup.NameEditDialog;
import cc.quatavel.haohaitao.popup.PhotoPickDialog;
import cc.quatavel.haohaitao.popup.SexDialog;

import com.obsatia.mylibrary.util.BitmapUtil;
import com.obsatia.mylibrary.util.FileUtil;
import com.obsatia.mylibrary.util.PicturePickUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Map;

@SuppressLint("SimpleDateFormat")
public class PersonActivity extends BaseActivity {

	// View
	private RelativeLayout headLayout, nameLayout, phoneLayout, sexLayout,
			birthdayLayout, addressLayout, passwordLayout, levelLayout;

	private Button logoutButton;

	private TextView nameText, levelText, phoneText, birthdayText, sexText,
			addressText, passwordText;

	/**
	 * Displays the avatar; onActivityResult also points avatarView at it before drawing the
	 * cropped bitmap.
	 */
	ImageView headImage;
	private ImageView avatarView;

	// Tool
	DateSelectDialog birthdayDialog = new DateSelectDialog();
	NameEditDialog nameDialog = new NameEditDialog();
	SexDialog sexDialog = new SexDialog();
	/**
	 * The dialog instances are reused across clicks, and onClick initialises each again with this
	 * activity before showing it.
	 */
	PhotoPickDialog avatarDialog = new PhotoPickDialog();

	// Data
	private File captureFile, cropFile, compressedFile;
	String tempValue = "";
	/**
	 * Holds the bitmap read back from cropFile after a crop; it is both compressed and drawn from
	 * there.
	 */
	private Bitmap avatarBitmap;

	/**
	 * Builds a generic content pick for any image MIME type; callers add their own extras and
	 * choose the request code.
	 */
	public static Intent createPickImageIntent() {
		Intent intent = new Intent();
		intent.setAction(Intent.ACTION_GET_CONTENT);
		intent.setType("image/*");
		return intent;
	}

	/**
	 * Posts the file under the img key together with the basic params, shows the progress dialog
	 * first, and lets AvatarUploadCallback receive the parsed Upload result.
	 */
	private void uploadAvatar(File file) {
		param = getBasicParam();
		param.put("img", file);

		progressDialogShow();
		ajax("mobileUpload!upload.do", param, true, Upload.class,
				new AvatarUploadCallback(this));
	}

	/**
	 * Starts the album pick with request code 0, which onActivityResult routes to cropAvatar.
	 * EXTRA_OUTPUT is built from captureFile as it stands when the intent is made, and the field
	 * is rebuilt from FileUtil.getFile for beforeFile.jpg afterwards.
	 */
	private void pickAvatarFromAlbum() {
		try {
			Intent takeIntent = createPickImageIntent();
			takeIntent.putExtra(MediaStore.EXTRA_OUTPUT,
					Uri.fromFile(captureFile));

			captureFile = new File(FileUtil.getFile("beforeFile.jpg",
					getPackageName(), context));

			startActivityForResult(takeIntent, 0);

		} catch (android.content.ActivityNotFoundException anfe) {
			Toast toast = Toast.makeText(this, "", Toast.LENGTH_LONG);
			toast.show();
		}
	}

	/**
	 * Launches the camera with request code 1 and asks it to write the photo to captureFile's URI;
	 * onActivityResult crops the photo only if that file then exists.
	 */
	private void takeAvatarPhoto() {
		try {
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
			intent.putExtra(MediaStore.EXTRA_OUTPUT,
					Uri.fromFile(captureFile));

			captureFile = new File(FileUtil.getFile("beforeFile.jpg",
					getPackageName(), context));

			startActivityForResult(intent, 1);

		} catch (android.content.ActivityNotFoundException anfe) {
			Toast toast = Toast.makeText(this, "", Toast.LENGTH_LONG);
			toast.show();
		}
	}

	// for both film and picture selection
	public void cropAvatar(Uri cameraUri) {
		// The incoming URI, either a file URI or one returned by the picker, is resolved to a
		// filesystem path by PicturePickUtil.getPath and turned back into a file URI, so the crop
		// intent always receives a file URI.
		Uri croppedImage = Uri.fromFile(new File(PicturePickUtil.getPath(
				context, cameraUri)));

		try {
			// Requests a square 1:1 crop scaled to 300x300 and written as JPEG to cropFile; with
			// return-data false, the result is read back from cropFile rather than from the
			// returned intent.
			Intent cropIntent = new Intent("com.android.camera.action.CROP");
			// indicate image type and Uri
			cropIntent.setDataAndType(croppedImage, "image/*");
			// set crop properties
			cropIntent.putExtra("crop", "true");
			// indicate aspect of desired crop
			cropIntent.putExtra("aspectX", 1);
			cropIntent.putExtra("aspectY", 1);

			cropIntent.putExtra(MediaStore.EXTRA_OUTPUT,
					Uri.fromFile(cropFile));

			// indicate output X and Y
			cropIntent.putExtra("outputX", 300);
			cropIntent.putExtra("outputY", 300);
			// retrieve data on return
			cropIntent.putExtra("return-data", false);
			cropIntent.putExtra("outputFormat",
					Bitmap.CompressFormat.JPEG.toString());
			// start the activity - we handle returning in onActivityResult
			startActivityForResult(cropIntent, 2);
		} catch (android.content.ActivityNotFoundException anfe) {
			Toast toast = Toast
					.makeText(this, "Whoops - your device doesn't support the crop action!",
							Toast.LENGTH_SHORT);
			toast.show();
		}
	}

	/**
	 * Sends only the non-null arguments, so a caller changing one field passes null for the rest,
	 * while UpdateInfoCallback still receives all four values, nulls included. For example,
	 * uiUpdate's sex change calls saveProfile(null, null, value, null) and posts only sex.
	 */
	public void saveProfile(String name, String birthday, String sex,
			String avatar) {
		param = getBasicParam();

		if (name != null)
			param.put("nickName", name);
		if (birthday != null)
			param.put("birthday", birthday);
		if (sex != null)
			param.put("sex", sex);
		if (avatar != null)
			param.put("face", avatar);

		progressDialogShow();
		ajax("mobileMember!edit.do", param, true, GenralParam.class,
				new UpdateInfoCallback(this, avatar, name, sex, birthday));
	}

	/**
	 * Fills every row from the object application.getUserInfo() returns. onResume calls it again each time
	 * this screen comes back.
	 */
	public void refreshUserInfo() {
		nameText.setText(application.getUserInfo().getNickName());
		levelText.setText(application.getUserInfo().getLeverName());
		phoneText.setText(application.getUserInfo().getPhone());
		birthdayText.setText(application.getUserInfo().getBirthday());
		sexText.setText(application.getSexName(application.getUserInfo().getSex()));

		// A getIsDefault() value of "1" shows the set label on the address row; any other value
		// leaves the row blank.
		if (application.getUserInfo().getIsDefault().equals("1")) {
			addressText.setText("已设置");
		} else {
			addressText.setText("");
		}

		// An empty avatar string skips the image request and leaves headImage as it was.
		if (!application.getUserInfo().getAvatar().equals(""))
			requestPic(headImage, application.getUserInfo().getAvatar(),
					new HeadImageCallback(this));
	}

	// Event
	@SuppressLint("NewApi")
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Request codes are 0 for album pick, 1 for camera capture and 2 for crop; code 1 is
		// handled here because the switch below has no case for it.
		if (requestCode == 1) {
			if (captureFile.exists()) {
				cropAvatar(Uri.fromFile(captureFile));
			}// 拍照
		}

		switch (requestCode) {
		case 0:
			// For an album pick, a file at captureFile is cropped when present; otherwise the URI
			// in data is cropped. Because uiUpdate deletes captureFile before each pick, the file
			// only exists if the picker wrote to it.
			if (captureFile.exists()) {
				cropAvatar(Uri.fromFile(captureFile));
			} // 照片选取
			else {
				if (data != null) {
					cropAvatar(data.getData());
				}
			}

			break;

		case 2:
			// The crop result is handled only when data is non-null, although the image itself is
			// read from cropFile; if the read fails, the method returns before any display or
			// upload.
			if (data != null) {
				// 获取编辑后的图像数据
				try {
					avatarBitmap = MediaStore.Images.Media.getBitmap(
							getContentResolver(), Uri.fromFile(cropFile));
				} catch (FileNotFoundException e) {
					e.printStackTrace();
					return;
				} catch (IOException e) {
					e.printStackTrace();
					return;
				}

				// lower the JPEG quality for large bitmaps
				ByteArrayOutputStream baos = new ByteArrayOutputStream();
				// JPEG quality starts at 100 and drops for bitmaps whose getByteCount() is at
				// least 512,000 bytes, using quality = 51,200,000 / size. For example, 1,024,000
				// bytes gives 50, while a 300x300 bitmap at 4 bytes per pixel is 360,000 bytes and
				// keeps 100.
				int options = 100;
				int fileSize = avatarBitmap.getByteCount();
				if (fileSize >= 1024 * 500) {
					options = 1024 * 50000 / fileSize;
				}
				avatarBitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);

				// Writes the compressed bytes to compressedFile and closes the stream in finally;
				// write or close errors are only printed, so the flow still goes on to display and
				// upload.
				FileOutputStream fos = null;
				try {
					avatarView = headImage;
					fos = new FileOutputStream(compressedFile);
					fos.write(baos.toByteArray());
				} catch (IOException e) {
					e.printStackTrace();
				} finally {
					if (fos != null) {
						try {
							fos.close();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
				}

				// Shows a rounded copy of the cropped bitmap, then hands cropFile to uploadAvatar.
				avatarView
						.setImageDrawable(new BitmapDrawable(getResources(),
								BitmapUtil.toRoundBitmap(avatarBitmap)));
				uploadAvatar(cropFile);

			}
			break;
		}

	}

	@Override
	public void onClick(View v) {
		super.onClick(v);

		// Address, phone, password and level rows open their own screens; head, name, sex and
		// birthday rows open dialogs; logout asks for confirmation first.
		switch (v.getId()) {

		case R.id.r_address:

			startActivity(new Intent(this, AddressListActivity.class));
			break;

		case R.id.r_head:

			// 修改头像
			avatarDialog.initDialog(this);
			avatarDialog.setTitle("修改头像");
			avatarDialog.setTitleColor(getResources()
					.getColor(R.color.common_style));
			avatarDialog.setDivierColor(getResources()
					.getColor(R.color.common_style));
			avatarDialog.showDialog();
			break;

		case R.id.r_name:

			nameDialog.initDialog(this);
			nameDialog.setConfirmCallback(new NicknameDialogCallback(this));
			nameDialog.showDialog();
			break;

		case R.id.r_phone:

			startActivity(new Intent(this, PhoneChangeActivity.class));
			break;

		case R.id.r_sex:

			sexDialog.show(this);
			sexDialog.setTitle("性别");
			sexDialog.setTitleColor(getResources()
					.getColor(R.color.common_style));
			sexDialog.setDivierColor(getResources()
					.getColor(R.color.common_style));
			sexDialog.showDialog();
			break;

		case R.id.r_birthday:

			birthdayDialog.init(this);
			birthdayDialog.setDivierColor(getResources().getColor(
					R.color.common_style));
			birthdayDialog.setTitleColor(getResources().getColor(
					R.color.common_style));
			birthdayDialog.setSureText("保存");
			birthdayDialog.setTitle("生日");

			// When a birthday is stored, it is parsed as yyyy-MM-dd to preselect that date; a
			// parse failure shows a toast, and the dialog still opens.
			if (!application.getUserInfo().getBirthday().equals("")) {
				try {
					dateFormat = new SimpleDateFormat("yyyy-MM-dd");
					birthdayDialog.setSelectedTime(dateFormat.parse(
							application.getUserInfo().getBirthday()).getTime());

				} catch (ParseException e) {
					e.printStackTrace();
					showShortToast("date parse erro");
				}

			}
			birthdayDialog.setConfirmCallback(new SexDialogCallback(this));
			birthdayDialog.showDialog();
			break;

		case R.id.r_password:

			startActivity(new Intent(this, PasswordUpdateActivity.class));
			break;

		case R.id.r_level:

			startActivity(new Intent(this, LevelActivity.class));
			break;

		case R.id.btn_logout:

			// A new ConfirmDialog is made on each logout click and handed, together with this
			// activity, to LogoutClickListener.
			ConfirmDialog exitDialog = new ConfirmDialog();
			exitDialog.init(this);
			exitDialog.setNotice("确认退出登录?");
			exitDialog.setSureClickListener(new LogoutClickListener(this,
					exitDialog));
			exitDialog.showDialog();
			break;

		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.person);

		setTitle("个人资料");

		setSettingVisible(View.VISIBLE);
		setSettingBackgrouond(getResources().getDrawable(R.drawable.more));
		setSettingListenner(new PopupClickListener(this));

		addressLayout = (RelativeLayout) findViewById(R.id.r_address);
		birthdayLayout = (RelativeLayout) findViewById(R.id.r_birthday);
		headLayout = (RelativeLayout) findViewById(R.id.r_head);
		levelLayout = (RelativeLayout) findViewById(R.id.r_level);
		nameLayout = (RelativeLayout) findViewById(R.id.r_name);
		sexLayout = (RelativeLayout) findViewById(R.id.r_sex);
		passwordLayout = (RelativeLayout) findViewById(R.id.r_password);
		phoneLayout = (RelativeLayout) findViewById(R.id.r_phone);
		logoutButton = (Button) findViewById(R.id.btn_logout);

		nameText = (TextView) findViewById(R.id.tv_name);
		levelText = (TextView) findViewById(R.id.tv_level);
		phoneText = (TextView) findViewById(R.id.tv_phone);
		birthdayText = (TextView) findViewById(R.id.tv_birthday);
		sexText = (TextView) findViewById(R.id.tv_sex);
		headImage = (ImageView) findViewById(R.id.img_head);
		passwordText = (TextView) findViewById(R.id.tv_password);

		addressText = (TextView) findViewById(R.id.tv_address);

		addressLayout.setOnClickListener(this);
		birthdayLayout.setOnClickListener(this);
		headLayout.setOnClickListener(this);
		levelLayout.setOnClickListener(this);
		nameLayout.setOnClickListener(this);
		sexLayout.setOnClickListener(this);
		passwordLayout.setOnClickListener(this);
		phoneLayout.setOnClickListener(this);
		logoutButton.setOnClickListener(this);

		// files for the cropped, captured and compressed images
		cropFile = new File(FileUtil.getFile("file.jpg", getPackageName(),
				context));
		captureFile = new File(FileUtil.getFile("beforeFile.jpg",
				getPackageName(), context));
		compressedFile = new File(FileUtil.getFile("file1.jpg",
				getPackageName(), context));

		// When isThird() is false, the password row is made unclickable and its text greyed.
		if (!application.getUserInfo().isThird()) {
			passwordLayout.setClickable(false);
			passwordText.setTextColor(getResources().getColor(R.color.grey));
		}

	}

	@Override
	protected void onResume() {
		super.onResume();

		// An empty token closes the screen, but finish() only schedules that, so refreshUserInfo
		// still runs on this call.
		if (application.getUserInfo().getToken().equals("")) {
			finish();
		}
		refreshUserInfo();

	}

	@Override
	public void uiUpdate(Map map) {
		// The change arrives as a type and a value under the update.type and update.value keys; a
		// type that matches neither branch is ignored.
		String type = (String) map
				.get("cc.quatavel.haohaitaoperson.update.type");
		String value = (String) map
				.get("cc.quatavel.haohaitaoperson.update.value");

		if (type.equals("cc.quatavel.haohaitaouser.sex")) {
			saveProfile(null, null, value, null);
		} else if (type.equals("cc.quatavel.haohaitaouser.avatar")) {

			// Old crop and capture files are deleted first, so the exists() checks in
			// onActivityResult only see files written by the new pick or capture.
			if (cropFile.exists())
				cropFile.delete();
			if (captureFile.exists())
				captureFile.delete();

			// A value equal to PhotoFrom.ALBUM's code picks from the album; any other value opens
			// the camera.
			if (value.equals(PhotoFrom.ALBUM.getCode())) {
				pickAvatarFromAlbum();
			} else {
				takeAvatarPhoto();
			}

		}
	}

}
