/*
 * Image helpers that crop a bitmap to a centred circle and turn a file or folder's total bytes
 * into a readable size string.
 */
package com.obsatia.mylibrary.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;

import java.io.File;
import java.text.DecimalFormat;

/**
 * 图片工具
 */
public class BitmapUtil {

	/**
	 * 圆形图片：取中间的正方形，裁成圆
	 */
	public static Bitmap toRoundBitmap(Bitmap bitmap) {
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		int size = Math.min(width, height);
		// For a 300 by 200 bitmap, size is 200, left 50 and top 0, so the middle 200 by 200 square
		// is used.
		int left = (width - size) / 2;
		int top = (height - size) / 2;

		// ARGB_8888 keeps an alpha channel, so the corners outside the circle stay transparent.
		Bitmap output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(output);
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		canvas.drawARGB(0, 0, 0, 0);
		canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);
		// Only the pixels inside the circle drawn above keep the source.
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(bitmap, new Rect(left, top, left + size, top + size),
				new Rect(0, 0, size, size), paint);
		return output;
	}

	/**
	 * 文件或文件夹大小，如0B、12.50KB、3.20MB
	 */
	public static String getFileSizeStr(File file) {
		long size = getFileSize(file);
		DecimalFormat format = new DecimalFormat("0.00");
		// Units step by 1024 and keep two decimals, e.g. 1023 gives "1023B" and 1536 gives
		// "1.50KB".
		if (size < 1024) {
			return size + "B";
		} else if (size < 1024 * 1024) {
			return format.format(size / 1024.0) + "KB";
		} else if (size < 1024 * 1024 * 1024) {
			return format.format(size / 1024.0 / 1024.0) + "MB";
		} else {
			return format.format(size / 1024.0 / 1024.0 / 1024.0) + "GB";
		}
	}

	private static long getFileSize(File file) {
		if (!file.exists()) {
			return 0;
		}
		if (file.isFile()) {
			return file.length();
		}
		long size = 0;
		// listFiles is null for an unreadable folder, which then counts as 0, as does a missing
		// file.
		File[] children = file.listFiles();
		if (children != null) {
			for (File child : children) {
				size += getFileSize(child);
			}
		}
		return size;
	}

}
