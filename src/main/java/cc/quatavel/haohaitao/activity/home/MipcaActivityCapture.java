/*
 * Scanner screen that previews the camera through a SurfaceView and creates a
 * CaptureActivityHandler with the current formats and character set. The camera opens in onResume
 * when the surface already exists, or otherwise in surfaceCreated. onPause closes it and drops the
 * handler, so each resume makes a new one. A non-empty result string goes to UrlNavigator and the
 * screen finishes. A seek bar and plus and minus buttons set the zoom, and a checkbox sets the
 * torch. A picture returned under request code 100 is decoded on a worker thread with
 * QRCodeReader.
 */
package cc.quatavel.haohaitao.activity.home;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Toast;

import cc.quatavel.haohaitao.BaseActivity;
import cc.quatavel.haohaitao.R;
import cc.quatavel.haohaitao.util.UrlNavigator;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.mining.app.zxing.camera.CameraManager;
import com.mining.app.zxing.decoding.CaptureActivityHandler;
import com.mining.app.zxing.decoding.InactivityTimer;
import com.mining.app.zxing.decoding.RGBLuminanceSource;
import com.mining.app.zxing.view.ViewfinderView;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

/**
 * 二维扫描主类
 */
public class MipcaActivityCapture extends BaseActivity implements SurfaceHolder.Callback {
	
	CaptureActivityHandler handler;
	private ViewfinderView viewfinderView;
	/**
	 * True between surfaceCreated and surfaceDestroyed; it decides whether onResume opens the
	 * camera itself or waits for the surface callback.
	 */
	private boolean hasSurface;
	/**
	 * Only set to null in onResume, and passed as is to each new CaptureActivityHandler.
	 */
	private Vector<BarcodeFormat> decodeFormats;
	private String characterSet;
	private InactivityTimer inactivityTimer;
	private MediaPlayer mediaPlayer;
	/**
	 * Set on each resume: false unless the ringer mode is normal.
	 */
	private boolean playBeep;
	private static final float BEEP_VOLUME = 0.10f;
	private boolean vibrate;
	
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_capture);
		this.setTitle("二维码/条形码");
		
		CameraManager.init(getApplication());
		viewfinderView = (ViewfinderView) findViewById(R.id.viewfinder_view);
		flashCheckBox = (CheckBox) findViewById(R.id.cbx_bulb);
		btn_add = (ImageView) findViewById(R.id.btn_add);
		btn_sub = (ImageView) findViewById(R.id.btn_sub);
		sb=(SeekBar)findViewById(R.id.sb);
		flashCheckBox.setOnClickListener(this);
		btn_add.setOnClickListener(this);
		btn_sub.setOnClickListener(this);
		hasSurface = false;
		inactivityTimer = new InactivityTimer(this);
		sb.setOnSeekBarChangeListener(new ZoomSeekBarListener(this));
	}

	 class ZoomSeekBarListener implements SeekBar.OnSeekBarChangeListener{

		MipcaActivityCapture activity;
		ZoomSeekBarListener(MipcaActivityCapture activity) {
			this.activity = activity;
		}

		@Override
		public void onStopTrackingTouch(SeekBar seekBar) {

		}

		@Override
		public void onStartTrackingTouch(SeekBar seekBar) {

		}

		@Override
		public void onProgressChanged(SeekBar seekBar, int progress,
									  boolean fromUser) {
			// Drags by the user and the plus and minus buttons' setProgress calls both reach the
			// camera.
			Camera camera = CameraManager.getCamera();
			// Without an open camera or readable parameters the change is ignored.
			if(camera == null){
				return;
			}
			Camera.Parameters mParameters;
			try {
				mParameters = camera.getParameters();
			} catch (Exception e) {
				mParameters = null;
				e.printStackTrace();
			}
			if(mParameters == null){
				return;	
			}
			// Progress is used directly as the zoom level, clamped to the camera's max: progress
			// 40 on a camera with max 30 sets 30.
			int zoom = progress;
			if(zoom > mParameters.getMaxZoom()){
				zoom = mParameters.getMaxZoom();
			}
			// Zoom値を設定
			mParameters.setZoom(zoom);
			camera.setParameters(mParameters);
		}
		
	}
	@Override
	protected void onResume() {
		super.onResume();
		
		hideFlow();
		
		SurfaceView surfaceView = (SurfaceView) findViewById(R.id.preview_view);
		SurfaceHolder surfaceHolder = surfaceView.getHolder();
		// If the surface survived the pause, the camera opens at once; otherwise surfaceCreated
		// opens it once the callback is registered.
		if (hasSurface) {
			initCamera(surfaceHolder);
		} else {
			surfaceHolder.addCallback(this);
			surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		}
		decodeFormats = null;
		characterSet = null;

		playBeep = true;
		AudioManager audioService = (AudioManager) getSystemService(AUDIO_SERVICE);
		// Any ringer mode other than normal, such as silent or vibrate, turns the beep off until
		// the next resume.
		if (audioService.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
			playBeep = false;
		}
		// This runs after playBeep is decided, because initBeepSound builds the player only when
		// beeping is on.
		initBeepSound();
		vibrate = true;
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (handler != null) {
			// The handler is cleared so that the next initCamera creates a fresh one after the
			// camera reopens.
			handler.quitSynchronously();
			handler = null;
		}
		CameraManager.get().closeDriver();
	}
	
	@Override
	protected void onDestroy() {
		inactivityTimer.shutdown();
		super.onDestroy();
	}

	/**
	 * Handler scan result
	 * 
	 * @param result
	 * @param barcode
	 */
	public void handleDecode(Result result, Bitmap barcode) {
		inactivityTimer.onActivity();
		playBeepAndVibrate();
		showScanResult(result.getText(), barcode);
		
	}

	void showScanResult(String result, Bitmap barcode){
		// An empty result shows a toast and leaves the screen open. Any other text is offered to
		// UrlNavigator, a toast appears if it is not opened, and the screen finishes either way.
		if(TextUtils.isEmpty(result)){
			Toast.makeText(this, "扫描失败", Toast.LENGTH_SHORT).show();
		}else{
			if(!UrlNavigator.openUrl(result, context)) {
				showShortToast("无法识别");
			}
			finish();

		}
	}
	private void initCamera(SurfaceHolder surfaceHolder) {
		try {
			// If the driver fails to open, the method returns before any handler is created.
			CameraManager.get().openDriver(surfaceHolder);
		} catch (IOException ioe) {
			return;
		} catch (RuntimeException e) {
			return;
		}
		if (handler == null) {
			handler = new CaptureActivityHandler(this, decodeFormats,
					characterSet);
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {

	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// Only the first creation opens the camera; hasSurface blocks repeats until
		// surfaceDestroyed clears it.
		if (!hasSurface) {
			hasSurface = true;
			initCamera(holder);
		}

	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// Clearing the flag makes the next onResume register the surface callback again instead of
		// opening the camera.
		hasSurface = false;

	}

	public ViewfinderView getViewfinderView() {
		return viewfinderView;
	}

	public Handler getHandler() {
		return handler;
	}

	public void drawViewfinder() {
		viewfinderView.drawViewfinder();

	}

	private void initBeepSound() {
		// The player is built at most once: later resumes skip this while mediaPlayer is set.
		if (playBeep && mediaPlayer == null) {
			this.setVolumeControlStream(AudioManager.STREAM_MUSIC);
			mediaPlayer = new MediaPlayer();
			mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
			mediaPlayer.setOnCompletionListener(beepCompletionListener);

			AssetFileDescriptor file = getResources().openRawResourceFd(
					R.raw.beep);
			try {
				mediaPlayer.setDataSource(file.getFileDescriptor(),
						file.getStartOffset(), file.getLength());
				file.close();
				mediaPlayer.setVolume(BEEP_VOLUME, BEEP_VOLUME);
				mediaPlayer.prepare();
			} catch (IOException e) {
				mediaPlayer = null;
			}
		}
	}

	private static final long VIBRATE_DURATION = 200L;

	private void playBeepAndVibrate() {
		if (playBeep && mediaPlayer != null) {
			mediaPlayer.start();
		}
		if (vibrate) {
			Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
			vibrator.vibrate(VIBRATE_DURATION);
		}
	}

	private final MediaPlayer.OnCompletionListener beepCompletionListener = new BeepCompletionListener(this);

	private CheckBox flashCheckBox;
	private ImageView btn_sub,btn_add;
	SeekBar sb;

	@Override
	public void onClick(View v) {
		super.onClick(v);
		// With no camera, getParameters throws a NullPointerException that the catch turns into
		// null, so every button click returns here without effect.
		Camera camera = CameraManager.getCamera();
		Camera.Parameters mParameters;
		try {
			mParameters = camera.getParameters();
		} catch (Exception e) {
			mParameters = null;
			e.printStackTrace();
		}
		if(mParameters == null){
			return;	
		}
		switch (v.getId()) {
		case R.id.cbx_bulb:
			if(flashCheckBox.isChecked()){
				mParameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
				camera.setParameters(mParameters);
			}else{
				mParameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
				camera.setParameters(mParameters);
			}

			break;
		case R.id.btn_sub:
			// Minus lowers progress by one, never below 0; the new progress reaches the camera
			// through ZoomSeekBarListener.onProgressChanged.
			int minZoom = sb.getProgress()-1;
			sb.setProgress(minZoom<=0?0:minZoom);
			break;
		case R.id.btn_add:
			int maxZoom = sb.getProgress()+1;
			// Plus raises progress by one but caps it at two thirds of max zoom in integer math:
			// with max zoom 10 the cap is 6, so progress 6 stays 6.
			sb.setProgress(maxZoom>mParameters.getMaxZoom()*2/3?mParameters.getMaxZoom() *2/ 3:maxZoom);
			break;

		default:
			break;
		}
	}
	
	/**
	 * 此处理文件解码等耗时操作需另起线程处理否则报错
	 */
	String photoPath;
	Bitmap scanBitmap;
	ProgressDialog progressDialog ;
	/**
	 * Created on the main thread as a field, so messages from the decode thread are handled there,
	 * where the dialog and toasts can be touched.
	 */
	Handler decodeResultHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			progressDialog.dismiss();
			Result result = (Result)msg.obj;
			if(result!=null){
				// scanBitmap was assigned by decodeQRCode on the worker thread before the message
				// was sent.
				showScanResult(result.getText(), scanBitmap);
			}
			else
			{
				Toast.makeText(MipcaActivityCapture.this, "未发现二维码", Toast.LENGTH_SHORT).show();
			}
		}
		
	};
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only RESULT_OK results are handled, and for request code 100 the data must carry a
		// content URI.
		if(resultCode == Activity.RESULT_OK)
		switch (requestCode) {
			case 100:
				ContentResolver resolver = getContentResolver();
				Cursor cursor = resolver.query(data.getData(), null, null, null, null);
				// The file path comes from the _data column of the first row; with no row,
				// photoPath keeps its earlier value.
				if(cursor.moveToFirst()){
					photoPath = cursor.getString(cursor.getColumnIndex("_data"));
				}
				cursor.close();
				progressDialog = new ProgressDialog(this);
				progressDialog.setMessage("正在扫描...");
				progressDialog.setCancelable(false);
				progressDialog.show();
				new Thread(new Runnable() {
					@Override
					public void run() {
						// The decode runs off the main thread, and its Result, possibly null, is
						// sent to decodeResultHandler as the message object.
						decodeResultHandler.obtainMessage(0, decodeQRCode(photoPath)).sendToTarget();
					}
				}).start();
				break;
			default:
				break;
		}
	}

	public Result decodeQRCode(String photoPath){
		if(TextUtils.isEmpty(photoPath)){
			return null;
		}
        Hashtable<DecodeHintType, String> hints = new Hashtable<DecodeHintType, String>();
        hints.put(DecodeHintType.CHARACTER_SET, "UTF8"); //设置二维码内容的编码
        BitmapFactory.Options options = new BitmapFactory.Options();  
        // The first pass only reads the image bounds to fill outHeight.
        options.inJustDecodeBounds = true;
        scanBitmap = BitmapFactory.decodeFile(photoPath, options);  
        options.inJustDecodeBounds = false; //获取新的大小
        // Sample size is the height divided by 200, truncated and at least 1: a 1000px-high image
        // gives 5, and a 150px-high one gives 1.
        int sampleSize = (int) (options.outHeight / (float) 200);
        if (sampleSize <= 0)
            sampleSize = 1;
        options.inSampleSize = sampleSize;
        scanBitmap = BitmapFactory.decodeFile(photoPath, options);  
        if (scanBitmap == null) {
            return null;
        }
        RGBLuminanceSource source = new RGBLuminanceSource(scanBitmap);  
        BinaryBitmap bitmap1 = new BinaryBitmap(new HybridBinarizer(source));  
        QRCodeReader reader = new QRCodeReader();
        Result result = null;
		// Not-found, checksum and format errors are printed and leave result null, which the
		// handler reports with a toast.
		try {
			result = reader.decode(bitmap1, hints);
		} catch (NotFoundException e) {
			e.printStackTrace();
		} catch (ChecksumException e) {
			e.printStackTrace();
		} catch (FormatException e) {
			e.printStackTrace();
		}  
		return result;
	}
}
