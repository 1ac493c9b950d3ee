/*
 * Base service that starts a Baidu LocationClient when created and stops it when destroyed. The
 * client is configured for GPS, address, location description and POI results, repeating at
 * scanSpan intervals. Each fix goes to a LocationReceiver bound to this service, which reads the
 * application and client fields.
 */
package cc.quatavel.haohaitao.service;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import cc.quatavel.haohaitao.util.MyApplication;

import com.androidquery.AQuery;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

import java.text.SimpleDateFormat;

public class BaseLocationService extends Service {
	protected MyApplication application;
	protected AQuery query;

	protected SimpleDateFormat dateFormat;
	LocationClient locationClient;
	/**
	 * Interval in milliseconds between fixes; it is read only in startLocation, called from
	 * onCreate, so changes must be made before then.
	 */
	public int scanSpan = 5000;

	private void startLocation() {
		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true);
		option.setCoorType("bd09ll");
		option.setScanSpan(scanSpan);
		option.setIsNeedLocationDescribe(true);
		option.setIsNeedLocationPoiList(true);
		option.setIsNeedAddress(true);
		// The option takes effect through setLocOption, which is called before start.
		locationClient.setLocOption(option);
		locationClient.start();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@SuppressLint("SimpleDateFormat")
	@Override
	public void onCreate() {
		super.onCreate();
		application = ((MyApplication) this.getApplication());
		locationClient = new LocationClient(this.getApplicationContext());
		// The listener is registered before start() so the first fix reaches it.
		locationClient.registerLocationListener(new LocationReceiver(this));
		query = new AQuery(this);
		dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		startLocation();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Stops location updates so the client does not outlive the service.
		locationClient.stop();
	}

}
