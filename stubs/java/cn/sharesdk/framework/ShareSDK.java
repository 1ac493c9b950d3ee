package cn.sharesdk.framework;

import android.content.Context;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * Stand-in for ShareSDK's entry point: hands out one local Platform per known platform name.
 * Nothing is sent off this machine.
 */
public class ShareSDK {
	private static final List<String> NAMES = Arrays.asList(SinaWeibo.NAME, QZone.NAME, Wechat.NAME,
			WechatMoments.NAME, QQ.NAME);
	private static final HashMap<String, Platform> platforms = new HashMap<String, Platform>();

	/**
	 * Does nothing here; the real initSDK reads the app's platform settings.
	 */
	public static void initSDK(Context context) {
	}

	public static Platform getPlatform(Context context, String name) {
		return getPlatform(name);
	}

	/** Unknown names give null; the id is the platform's place in the list above, from 1. */
	public static synchronized Platform getPlatform(String name) {
		Platform platform = platforms.get(name);
		if (platform == null && NAMES.contains(name)) {
			platform = new Platform(name, NAMES.indexOf(name) + 1);
			platforms.put(name, platform);
		}
		return platform;
	}
}
