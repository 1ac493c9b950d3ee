/*
 * toString joins all five fields and prints null for those never set.
 */
package com.umeng.analytics.social;

/** Stand-in for Umeng's social-share record (platform, user and profile fields). */
public class UMPlatformData {
	private final UMedia media;
	private final String usid;
	private GENDER gender;
	private String weiboId;
	private String name;

	public UMPlatformData(UMedia media, String usid) {
		this.media = media;
		this.usid = usid;
	}

	public void setGender(GENDER gender) {
		this.gender = gender;
	}

	public void setWeiboId(String weiboId) {
		this.weiboId = weiboId;
	}

	public void setName(String name) {
		this.name = name;
	}

	@Override
	public String toString() {
		return media + " " + usid + " " + gender + " " + weiboId + " " + name;
	}

	public enum GENDER {
		MALE, FEMALE
	}

	public enum UMedia {
		WEIXIN_CIRCLE
	}
}
