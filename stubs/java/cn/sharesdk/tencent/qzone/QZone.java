package cn.sharesdk.tencent.qzone;

import cn.sharesdk.framework.Platform;

/** Stand-in for ShareSDK's QZone platform: its name and share parameters. */
public class QZone {
	public static final String NAME = "QZone";

	public static class ShareParams extends Platform.ShareParams {
		public String title;
		public String text;
		public String titleUrl;
		public String imageUrl;
		public String site;
		public String siteUrl;
	}
}
