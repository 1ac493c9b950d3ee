/*
 * Resolves an app folder named after a package and reads and writes serialized objects in it.
 * creatDir stores the application context that getFile needs. Until it runs, getFile always uses
 * external storage; afterwards it uses external storage when mounted and otherwise the app's
 * private files folder.
 */
package com.obsatia.mylibrary.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * 本地文件：应用目录为 SD卡/包名，无SD卡时为应用私有目录/包名
 */
public class FileUtil {

	private static Context appContext;

	/**
	 * 建立应用目录
	 */
	public static void creatDir(String packageName, Context context) {
		appContext = context.getApplicationContext();
		File dir = new File(getFile(packageName));
		if (!dir.exists()) {
			dir.mkdirs();
		}
	}

	/**
	 * 应用目录的路径
	 */
	public static String getFile(String packageName) {
		File root;
		if (appContext == null || Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
			root = Environment.getExternalStorageDirectory();
		} else {
			root = appContext.getFilesDir();
		}
		return root.getPath() + File.separator + packageName;
	}

	/**
	 * 应用目录下名为name的文件的路径
	 */
	public static String getFile(String name, String packageName, Context context) {
		if (appContext == null) {
			// The first call with a context sets appContext, so later calls skip creatDir.
			creatDir(packageName, context);
		}
		return getFile(packageName) + File.separator + name;
	}

	public static Object readObject(String path) throws IOException, ClassNotFoundException {
		ObjectInputStream in = new ObjectInputStream(new FileInputStream(path));
		try {
			return in.readObject();
		} finally {
			in.close();
		}
	}

	public static void writeObject(String path, Object object) throws IOException {
		File file = new File(path);
		// Parent folders are made first, so writing into a missing app folder still finds its
		// directory.
		file.getParentFile().mkdirs();
		ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file));
		try {
			out.writeObject(object);
		} finally {
			out.close();
		}
	}

	/**
	 * 删除文件夹及其中所有文件
	 */
	public static void deleteDir(File dir) {
		File[] children = dir.listFiles();
		if (children != null) {
			for (File child : children) {
				deleteDir(child);
			}
		}
		// Children are removed first because File.delete fails on a non-empty folder; a plain file
		// has null listFiles and is simply deleted.
		dir.delete();
	}

}
