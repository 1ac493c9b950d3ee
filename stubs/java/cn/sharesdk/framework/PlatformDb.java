package cn.sharesdk.framework;

import java.util.HashMap;

/**
 * Stand-in for ShareSDK's per-platform account store: the platform name and the authorized
 * account's values (user id, nick name, union id).
 */
public class PlatformDb {
	private final String platformNname;
	/**
	 * Held in memory only and lost with the process; the real store persists it.
	 */
	private final HashMap<String, String> data = new HashMap<String, String>();

	PlatformDb(String platformNname) {
		this.platformNname = platformNname;
	}

	public String getPlatformNname() {
		return platformNname;
	}

	public String getUserId() {
		return get("userID");
	}

	public String getUserName() {
		return get("nickname");
	}

	public synchronized String get(String key) {
		return data.get(key);
	}

	/** Sets an account value; a test may set the account before authorize(). */
	public synchronized void put(String key, String value) {
		data.put(key, value);
	}

	synchronized void removeAccount() {
		data.clear();
	}
}
