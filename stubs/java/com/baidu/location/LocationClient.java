package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

/**
 * Stand-in for Baidu's location client (a device: no positioning here). The position comes from
 * the system property "baidu.location", "latitude,longitude,province,city,district", which a run
 * (-D) or a test (System.setProperty) gives; it is read at each fix. Without it each fix has no
 * address (no fix). After start() the listeners get a fix on the main thread, then one every scan
 * span until stop().
 */
public class LocationClient {
	private static final String PROPERTY = "baidu.location";
	private final ArrayList<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
	private final Handler handler = new Handler(Looper.getMainLooper());
	private LocationClientOption option = new LocationClientOption();
	private boolean started;
	private final Runnable fix = new Runnable() {
		@Override
		public void run() {
			BDLocation location = locate();
			for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners)) {
				listener.onReceiveLocation(location);
			}
			if (started && option.scanSpan >= 1000) {
				handler.postDelayed(this, option.scanSpan);
			}
		}
	};

	/**
	 * The context is ignored here; the real client needs it to reach its location service.
	 */
	public LocationClient(Context context) {
	}

	public void registerLocationListener(BDLocationListener listener) {
		listeners.add(listener);
	}

	public void setLocOption(LocationClientOption option) {
		this.option = option;
	}

	public void start() {
		if (!started) {
			started = true;
			handler.post(fix);
		}
	}

	public void stop() {
		started = false;
		handler.removeCallbacks(fix);
	}

	private static BDLocation locate() {
		String setting = System.getProperty(PROPERTY);
		String[] parts = setting == null ? new String[0] : setting.split(",", 5);
		if (parts.length < 5) {
			// A failed fix here is just 0,0 with no address; the real BDLocation reports failures
			// through getLocType, which this stub lacks.
			return new BDLocation(0, 0, null);
		}
		return new BDLocation(Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim()),
				new Address(parts[2].trim(), parts[3].trim(), parts[4].trim()));
	}
}
