package cc.quatavel.haohaitao.activity.home;

import android.hardware.Camera;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;

import com.mining.app.zxing.camera.CameraManager;

/**
 * Maps seek bar progress directly to the camera zoom index.
 */
class ZoomSeekBarListener implements OnSeekBarChangeListener {
	final MipcaActivityCapture activity;

	ZoomSeekBarListener(MipcaActivityCapture paramMipcaActivityCapture) {
		this.activity = paramMipcaActivityCapture;
	}

	@Override
	public void onProgressChanged(SeekBar paramSeekBar, int progress,
			boolean paramBoolean) {
		Camera localCamera = CameraManager.getCamera();
		Camera.Parameters localParameters = null;
		// If parameters can't be read, the change is ignored.
		try {
			localParameters = localCamera.getParameters();
		} catch (Exception localException1) {
			localException1.printStackTrace();
		}
		if (localParameters != null) {
			// The bar's range is reset on every change to half the max zoom. Integer division
			// applies, so max zoom 30 gives 15 and 5 gives 2.
			this.activity.sb.setMax(1 * localParameters.getMaxZoom()
					/ 2);
			if (!localCamera.getParameters().isZoomSupported())
				return;
			Camera.Parameters localParameters2 = localCamera.getParameters();
			localParameters2.setZoom(progress);
			localCamera.setParameters(localParameters2);
		}
	}

	@Override
	public void onStartTrackingTouch(SeekBar arg0) {
	}
	
	@Override
    public void onStopTrackingTouch(SeekBar seekBar) {
		}
}
