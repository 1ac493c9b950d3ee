/*
 * closeDriver does nothing either, where the real driver releases the camera; get() gives null
 * until init has run once.
 */
package com.mining.app.zxing.camera;

import android.content.Context;
import android.hardware.Camera;
import android.view.SurfaceHolder;

import java.io.IOException;

/**
 * Stand-in for the scanner's camera driver (a device: there is no camera here). Opening the
 * driver opens no camera, so no preview frames are ever delivered and getCamera() gives null.
 */
public final class CameraManager {
	private static CameraManager cameraManager;

	private CameraManager() {
	}

	public static void init(Context context) {
		if (cameraManager == null) {
			cameraManager = new CameraManager();
		}
	}

	public static CameraManager get() {
		return cameraManager;
	}

	public static Camera getCamera() {
		return null;
	}

	public void openDriver(SurfaceHolder holder) throws IOException {
	}

	public void closeDriver() {
	}
}
