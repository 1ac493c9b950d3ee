/*
 * Groups what one image upload involves: a Bitmap, a File, an ImageView and the URL returned for
 * the image. The constructor sets imgUrl to "", so getImgUrl gives "" rather than null until a URL
 * is stored; the other three fields stay null until set.
 */
package cc.quatavel.haohaitao.define;

import android.graphics.Bitmap;
import android.widget.ImageView;

import java.io.File;

public class UploadEntity {

	private Bitmap bmp;
	private File file;
	private ImageView imageView;
	private String imgUrl;// 返回的图片url
	
	public UploadEntity() {
		this.imgUrl = "";
	}
	
	public Bitmap getBmp() {
		return bmp;
	}

	public File getFile() {
		return file;
	}

	public ImageView getImageView() {
		return imageView;
	}

	public String getImgUrl() {
		return imgUrl;
	}

	public void setBmp(Bitmap bmp) {
		this.bmp = bmp;
	}

	public void setFile(File file) {
		this.file = file;
	}

	public void setImageView(ImageView imageView) {
		this.imageView = imageView;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}
}
