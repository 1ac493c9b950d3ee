/*
 * Collects a feedback message, its type, a contact entry and an optional picture, and posts them
 * to the server. Clicks on the type row and the picture open popups, and those popups report back
 * through uiUpdate. A picture choice starts either a gallery pick (request 0) or a camera capture
 * (request 1). Either result goes to the system crop screen (request 2). The cropped file is then
 * previewed, re-encoded as JPEG into a third file, and uploaded. The three file fields are
 * resolved once in onCreate and shared by every later step, so onCreate must run before any
 * picture flow.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cc.quatavel.haohaitao.BaseActivity;
import cc.quatavel.haohaitao.R;
import cc.quatavel.haohaitao.define.Constant;
import cc.quatavel.haohaitao.define.GenralParam;
import cc.quatavel.haohaitao.define.Upload;
import cc.quatavel.haohaitao.popup.AdviceTypePopup;
import cc.quatavel.haohaitao.popup.PhotoPickDialog;

import com.obsatia.mylibrary.util.FileUtil;
import com.obsatia.mylibrary.util.PicturePickUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Map;

public class AdviceActivity extends BaseActivity {
    private EditText adviceEdit;
    private Button submitButton;
    private LinearLayout adviceLayout;
    private TextView adviceTypeView;
    private EditText contactEdit;
    /**
     * Starts as the FUNCTION code so a submit with no type chosen still sends a valid type.
     * uiUpdate replaces it when the type popup reports a choice.
     */
    private String feedbackType = Constant.AdviceType.FUNCTION.getCode();
    private ImageView photoImage;
    private ImageView previewImage;
    /**
     * One dialog instance is kept and set up again by initDialog on every picture click.
     */
    private PhotoPickDialog imagePicker = new PhotoPickDialog();
    private Bitmap bitmap;
    /**
     * cropFile is where the crop screen writes its output and what gets decoded, previewed and
     * uploaded. captureFile is the camera target, and compressedFile receives the re-encoded JPEG.
     */
    private File cropFile;
    private File captureFile;
    private File compressedFile;
    /**
     * Sent as "picture" by submitFeedback. It starts empty, so feedback with no picture sends an
     * empty string.
     */
    String pictureUrl = "";

    /**
     * Builds an ACTION_GET_CONTENT intent for any image type. The picked item comes back as a URI
     * in the result intent's data.
     */
    public static Intent createPickImageIntent() {

        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_GET_CONTENT);

        intent.setType("image/*");
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.advice);

        setTitle("意见反馈");

        adviceEdit = (EditText) findViewById(R.id.edt_advice);
        submitButton = (Button) findViewById(R.id.btn_submit);
        adviceLayout = (LinearLayout) findViewById(R.id.l_advice);
        adviceTypeView = (TextView) findViewById(R.id.tv_advice);
        photoImage = (ImageView) findViewById(R.id.img1);
        contactEdit = (EditText) findViewById(R.id.edt_contact);

        adviceTypeView.setText(Constant.AdviceType.FUNCTION.getName());

        submitButton.setOnClickListener(this);
        adviceLayout.setOnClickListener(this);
        photoImage.setOnClickListener(this);

        // All three paths come from FileUtil using a file name, the package name and the context.
        // They are built here once so the capture, crop and upload steps all refer to the same
        // files.
        cropFile = new File(FileUtil.getFile("file.jpg", getPackageName(),
                context));
        captureFile = new File(FileUtil.getFile("beforeFile.jpg",
                getPackageName(), context));
        compressedFile = new File(FileUtil.getFile("file1.jpg",
                getPackageName(), context));

    }

    @Override
    public void uiUpdate(Map map) {
        super.uiUpdate(map);
        String OrderStatus;
        if ("cc.quatavel.haohaitaouser.avatar".equals(map.get("cc.quatavel.haohaitaoperson.update.type"))) {
            // Old capture and crop files are removed first, so the exists() checks in
            // onActivityResult only see files from this new attempt.
            if (cropFile.exists()) {
                cropFile.delete();
            }
            if (captureFile.exists()) {
                captureFile.delete();
            }

            String imageFrom = (String) map.get("cc.quatavel.haohaitaoperson.update.value");

            // Only the album code leads to the gallery; any other value opens the camera. The
            // value must be non-null, since equals is called on it.
            if (imageFrom.equals(Constant.PhotoFrom.ALBUM.getCode())) {
                pickImageFromGallery();
            } else {
                captureImage();
            }
        } else {
            // The chosen code is kept for submission, and its display name comes from the
            // application lookup.
            OrderStatus = (String) map.get("cc.quatavel.haohaitaoorder.type");
            feedbackType = OrderStatus;
            adviceTypeView.setText(application.getAdviceTypeName(OrderStatus));
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.btn_submit:
                // trim() makes input made only of spaces count as empty, so it is rejected with a
                // toast.
                if (adviceEdit.getText().toString().trim().equals("")) {
                    showShortToast("请填写您的建议");
                } else {
                    submitFeedback();
                }
                break;

            case R.id.l_advice:
                // The popup is anchored under the type label. Its choice comes back through
                // uiUpdate, not through a return value.
                new AdviceTypePopup(this).showAsDropDown(adviceTypeView);
                break;

            case R.id.img1:
                imagePicker.initDialog(this);
                imagePicker.setTitle("选择图片");
                imagePicker.setTitleColor(getResources().getColor(
                        R.color.common_style));
                imagePicker.setDivierColor(getResources().getColor(
                        R.color.common_style));
                imagePicker.showDialog();
                break;
            default:
                break;
        }
    }

    @SuppressLint("NewApi")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Process image
        if (requestCode == 1) {
            if (captureFile.exists()) {
                Uri imageUri = Uri.fromFile(captureFile);
                cropImage(imageUri);
            }
        }
        switch (requestCode) {
            // uiUpdate deletes captureFile before picking, so a gallery pick normally takes the
            // else branch and crops the URI returned in data.
            case 0:
                if (captureFile.exists()) {
                    Uri imageUri = Uri.fromFile(captureFile);
                    cropImage(imageUri);
                } else {
                    if (data != null) {
                        cropImage(data.getData());
                    }
                }
                break;
            // The crop was asked with return-data false, so the image is read back from cropFile.
            // data is only used as a sign that the crop finished.
            case 2:
                if (data != null) {
                    bitmap = null;
                    try {
                        // 格式化图像
                        bitmap = MediaStore.Images.Media.getBitmap(
                                this.getContentResolver(), Uri.fromFile(cropFile));
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // If decoding fails, the method stops here with no preview and no upload.
                    if (bitmap == null) {
                        break;
                    }

                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    // getByteCount is the size of the decoded bitmap, not of the file. At 512000
                    // bytes or more, quality scales down in proportion: 1024000 bytes gives
                    // 100*512000/1024000 = 50. The product 51200000 fits in an int.
                    int bytes = bitmap.getByteCount();
                    int quality = 100;
                    if (bytes >= 500 * 1024) {
                        quality = 100 * 500 * 1024 / bytes;
                    }
                    bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream);
                    FileOutputStream fileOutputStream = null;
                    try {
                        // previewImage is pointed at the picture view just before it is used
                        // below.
                        previewImage = photoImage;
                        fileOutputStream = new FileOutputStream(compressedFile);
                        fileOutputStream.write(stream.toByteArray());
                    } catch (IOException e) {
                        e.printStackTrace();
                    } finally {
                        if (fileOutputStream != null) {
                            try {
                                fileOutputStream.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    // The preview shows the decoded bitmap in memory, while the upload below sends
                    // cropFile.
                    previewImage.setImageDrawable(new BitmapDrawable(
                            getResources(), bitmap));

                    // Post data to server
                    uploadImage(cropFile);
                }

                break;
        }
    }

    /**
     * Replaces the shared param map with fresh basic parameters and adds the file under "img". It
     * shows the progress dialog, and AdviceUploadCallback handles the reply.
     */
    private void uploadImage(File imageFile) {
        // Construct post data
        param = getBasicParam();
        param.put("img", imageFile);
        progressDialogShow();
        ajax("mobileUpload!upload.do",
                param, true, Upload.class, new AdviceUploadCallback(this));
    }

    public void cropImage(Uri uri) {
        // A content URI is turned into a file path first. If PicturePickUtil.getPath returns null,
        // the File constructor throws NullPointerException before the try block.
        Uri convertedUri = Uri.fromFile(new File(PicturePickUtil.getPath(
                context, uri)));
        try {
            Intent intent = new Intent("com.android.camera.action.CROP");
            intent.setDataAndType(convertedUri, "image/*");
            intent.putExtra("crop", "true");
            // Routes the crop output to cropFile, which request 2 reads back.
            intent.putExtra("output", Uri.fromFile(cropFile));
            // Asks the crop screen for a 300 by 300 result, which keeps the upload small.
            intent.putExtra("outputX", 300);
            intent.putExtra("outputY", 300);
            intent.putExtra("return-data", false);
            intent.putExtra("outputFormat",
                    Bitmap.CompressFormat.JPEG.toString());
            // Result code 2 sends the cropped image to the decode, compress and upload branch.
            startActivityForResult(intent, 2);
        } catch (ActivityNotFoundException e) {
            // display an error message
            String errorMessage = "Whoops - your device doesn't support the crop action!";
            Toast toast = Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT);
            toast.show();
        }

    }

    /**
     * Starts the gallery pick with request code 0. The output extra points at captureFile, and the
     * result is handled in onActivityResult case 0.
     */
    private void pickImageFromGallery() {
        Intent intent;

        try {
            intent = createPickImageIntent();
            intent.putExtra("output", Uri.fromFile(captureFile));
            captureFile = new File(FileUtil.getFile("beforeFile.jpg",
                    getPackageName(), context));
            startActivityForResult(intent, 0);
        } catch (ActivityNotFoundException e) {
            Toast toast = Toast.makeText(this, "", Toast.LENGTH_LONG);
            toast.show();
        }
    }

    /**
     * Starts the camera with request code 1, passing captureFile as the output target for the
     * full-size photo.
     */
    private void captureImage() {
        Intent cameraIntent;

        try {
            cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            cameraIntent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
            cameraIntent.putExtra("output", Uri.fromFile(captureFile));
            captureFile = new File(FileUtil.getFile("beforeFile.jpg",
                    getPackageName(), context));
            startActivityForResult(cameraIntent, 1);
        } catch (ActivityNotFoundException e) {
            Toast toast = Toast.makeText(this, "", Toast.LENGTH_LONG);
            toast.show();
        }
    }

    // 提交客户建议
    private void submitFeedback() {
        // Builds fresh basic parameters, then adds the type, the text as typed (not trimmed), the
        // contact entry and pictureUrl. The reply goes to AdviceSubmitCallback while the progress
        // dialog shows.
        param = getBasicParam();
        param.put("type", feedbackType);
        param.put("content", adviceEdit.getText().toString());
        param.put("contactWay", contactEdit.getText().toString());
        param.put("picture", pictureUrl);

        progressDialogShow();
        ajax("mobileMember!feeback.do", param, true, GenralParam.class, new AdviceSubmitCallback(this));
    }

}
