/*
 * Applies the scan screen's zoom seek bar to the shared camera from CameraManager. On every
 * progress change it reads the camera parameters, caps the bar at half the camera's maximum zoom,
 * and writes the progress as the zoom index when zoom is supported.
 */
package cc.quatavel.haohaitao.activity.home;

import android.hardware.Camera;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;

import com.mining.app.zxing.camera.CameraManager;

class ZoomSeekBarListener implements OnSeekBarChangeListener {
	final MipcaActivityCapture activity;

	ZoomSeekBarListener(MipcaActivityCapture activity) {
		this.activity = activity;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		Camera camera = CameraManager.getCamera();
		Camera.Parameters parameters = null;
		// If reading the parameters throws, parameters stays null and this change is ignored.
		try {
			parameters = camera.getParameters();
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (parameters != null) {
			// With a max zoom of 30 the bar's maximum becomes 15, so the bar reaches at most half
			// of the camera's range.
			this.activity.sb.setMax(1 * parameters.getMaxZoom()
					/ 2);
			if (!camera.getParameters().isZoomSupported())
				return;
			Camera.Parameters zoomParameters = camera.getParameters();
			// The bar's progress is used directly as the zoom step index, with no scaling.
			zoomParameters.setZoom(progress);
			camera.setParameters(zoomParameters);
		}
	}

	/**
	 * Only live progress changes matter, so the start and stop of a touch do nothing.
	 */
	@Override
	public void onStartTrackingTouch(SeekBar arg0) {
	}
	
	@Override
    public void onStopTrackingTouch(SeekBar seekBar) {
		}
}
