package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

/**
 * Stand-in for a ShareSDK platform. Authorizing completes with an account of this platform (user
 * id and name taken from the platform unless already in its PlatformDb); sharing completes at
 * once, except a web page without its link, which fails as the WeChat SDK rejects it. Results
 * reach the listener on the main thread. Nothing is sent off this machine.
 */
public class Platform {
	public static final int SHARE_WEBPAGE = 4;
	private static final int ACTION_AUTHORIZING = 1;
	private static final int ACTION_SHARE = 9;

	private final String name;
	private final int id;
	private final PlatformDb db;
	private PlatformActionListener listener;
	private boolean ssoDisabled;
	private ShareParams lastShare;

	Platform(String name, int id) {
		this.name = name;
		this.id = id;
		this.db = new PlatformDb(name);
	}

	public int getId() {
		return id;
	}

	public PlatformDb getDb() {
		return db;
	}

	public void setPlatformActionListener(PlatformActionListener listener) {
		this.listener = listener;
	}

	/**
	 * The flag is only stored, and authorize() never reads it; given true, the real platform signs
	 * in through its web page instead of the client app.
	 */
	public void SSOSetting(boolean disable) {
		this.ssoDisabled = disable;
	}

	public void authorize() {
		if (db.getUserId() == null) {
			db.put("userID", name + "_" + id);
		}
		if (db.getUserName() == null) {
			db.put("nickname", name);
		}
		if (db.get("unionid") == null) {
			db.put("unionid", db.getUserId());
		}
		complete(ACTION_AUTHORIZING, null);
	}

	public void share(ShareParams params) {
		lastShare = params;
		if (params.shareType == SHARE_WEBPAGE && (params.url == null || params.url.isEmpty())) {
			complete(ACTION_SHARE, new IllegalArgumentException("web page without its url"));
		} else {
			complete(ACTION_SHARE, null);
		}
	}

	/** What the last share() handed over (a test reads it). */
	public ShareParams getLastShare() {
		return lastShare;
	}

	public void removeAccount() {
		db.removeAccount();
	}

	/** Reports the action's result: done, or failed with the error. */
	private void complete(final int action, final Throwable error) {
		final PlatformActionListener l = listener;
		if (l == null) {
			return;
		}
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (error == null) {
					// res is always empty here, and onCancel is never called, though the real
					// platform calls it when the user cancels.
					l.onComplete(Platform.this, action, new HashMap<String, Object>());
				} else {
					l.onError(Platform.this, action, error);
				}
			}
		});
	}

	public static class ShareParams {
		private String title;
		private String text;
		private String imageUrl;
		private String url;
		private int shareType;

		public void setTitle(String title) {
			this.title = title;
		}

		public void setText(String text) {
			this.text = text;
		}

		public void setImageUrl(String imageUrl) {
			this.imageUrl = imageUrl;
		}

		public void setUrl(String url) {
			this.url = url;
		}

		public void setShareType(int shareType) {
			this.shareType = shareType;
		}

		public String getTitle() {
			return title;
		}

		public String getText() {
			return text;
		}
	}
}
