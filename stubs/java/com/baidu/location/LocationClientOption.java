package com.baidu.location;

/** Stand-in for Baidu location's options; only the scan span changes what the client does. */
public class LocationClientOption {
	int scanSpan;
	private boolean openGps;
	private String coorType;
	private boolean needLocationDescribe;
	private boolean needLocationPoiList;
	private boolean needAddress;

	public void setOpenGps(boolean openGps) {
		this.openGps = openGps;
	}

	/**
	 * Coordinates ignore this type here; the real client returns them converted into it.
	 */
	public void setCoorType(String coorType) {
		this.coorType = coorType;
	}

	/** Milliseconds between fixes; below 1000 there is one fix only. */
	public void setScanSpan(int scanSpan) {
		this.scanSpan = scanSpan;
	}

	public void setIsNeedLocationDescribe(boolean need) {
		this.needLocationDescribe = need;
	}

	public void setIsNeedLocationPoiList(boolean need) {
		this.needLocationPoiList = need;
	}

	public void setIsNeedAddress(boolean need) {
		this.needAddress = need;
	}
}
