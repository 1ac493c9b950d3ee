package com.baidu.location;

/** Stand-in for Baidu location's receiver of fixes. */
public interface BDLocationListener {
	void onReceiveLocation(BDLocation location);
}
