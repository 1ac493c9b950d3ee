package shopstub;

import java.util.HashMap;
import java.util.Map;

import com.google.gson.JsonObject;

/** One request to the stand-in: its form fields, an uploaded file, and the user its token names. */
final class Req {
	final Map<String, String> p = new HashMap<>();
	byte[] file;
	JsonObject user;

	String s(String key) {
		String v = p.get(key);
		return v == null ? "" : v.trim();
	}

	int i(String key, int def) {
		try {
			return (int) Double.parseDouble(s(key));
		} catch (NumberFormatException e) {
			return def;
		}
	}
}
