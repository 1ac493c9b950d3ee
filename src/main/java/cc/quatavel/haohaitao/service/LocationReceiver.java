/*
 * Receives location fixes for BaseLocationService. It stores the city and coordinates on the
 * application. If the user has no saved address, it matches the fix against the address dictionary
 * to set one. Once an address is found, or one already exists, it stops the location client and
 * the service. Otherwise fixes keep arriving at the configured interval.
 */
package cc.quatavel.haohaitao.service;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

public class LocationReceiver implements BDLocationListener {
	final BaseLocationService service;

	public LocationReceiver(BaseLocationService service) {
		this.service = service;
	}

	@Override
	public void onReceiveLocation(BDLocation location) {
		// Fixes missing the address or any of its province, city or district parts are ignored
		// entirely.
		if (location == null || location.getAddress() == null
				|| location.getAddress().province == null || location.getAddress().city == null
				|| location.getAddress().district == null) {
			return;
		}

		// 设置城市名称
		service.application.setCity(location.getAddress().city);

		// 设置经纬度
		service.application.setMinAmount(location.getLatitude());
		// Latitude is stored through setMinAmount and longitude through setMaxAmount.
		service.application.setMaxAmount(location.getLongitude());
		// 对省市区进行匹配
		if (service.application.getUserInfo().getRealAddressStr().equals("")) {
			// 如果用户没有标记过地址则使用地图定义的位置
			if (this.service.application.getAddressDictionary() != null) {
				// The matching is by substring. For example, a fix province "X Province" matches a
				// dictionary province named "X". City and district are then matched the same way
				// inside that province. If the dictionary is not loaded or nothing matches, the
				// client keeps running.
				for (int i = 0; i < service.application.getAddressDictionary().getProvinceArray().length; i++) {
					if (location.getAddress().province
							.contains(service.application
									.getAddressDictionary().getProvinceArray()[i]
									.getProvinceName())) {
						for (int j = 0; j < service.application
								.getAddressDictionary().getProvinceArray()[i]
								.getCityArray().length; j++) {
							if (location.getAddress().city
									.contains(service.application
											.getAddressDictionary()
											.getProvinceArray()[i]
											.getCityArray()[j].getCityName())) {
								for (int w = 0; w < service.application
										.getAddressDictionary().getProvinceArray()[i]
										.getCityArray()[j].getRegoinArray().length; w++) {
									if (location.getAddress().district
											.contains(service.application
													.getAddressDictionary()
													.getProvinceArray()[i]
													.getCityArray()[j]
													.getRegoinArray()[w]
													.getRegionName())) {
										// Once a match is found, stopping the client prevents
										// further fixes.
										service.locationClient.stop();
										// The address id stored is the matched city's id,
										// converted to a string by appending "".
										service.application.getUserInfo()
												.setAddressId(
														service.application
																.getAddressDictionary()
																.getProvinceArray()[i]
																.getCityArray()[j]
																.getCityId()
																+ "");
										// The address is stored as "province>city>region" using
										// the dictionary's names, not those in the fix.
										service.application
												.getUserInfo()
												.setAddressStr(
														service.application
																.getAddressDictionary()
																.getProvinceArray()[i]
																.getProvinceName()
																+ ">"
																+ service.application
																		.getAddressDictionary()
																		.getProvinceArray()[i]
																		.getCityArray()[j]
																		.getCityName()
																+ ">"
																+ service.application
																		.getAddressDictionary()
																		.getProvinceArray()[i]
																		.getCityArray()[j]
																		.getRegoinArray()[w]
																		.getRegionName());
										this.service.application.saveUserInfo(this.service
												.getApplicationContext());
										// The service stops once the matched address is saved.
										service.stopSelf();
									}
								}
							}
						}
					}
				}
			}
		} else {
			// 如果不为空不需要更新
			service.locationClient.stop();
			// An existing address leaves nothing to update, so the client and the service are
			// stopped at once.
			service.stopSelf();
		}

	}

}
