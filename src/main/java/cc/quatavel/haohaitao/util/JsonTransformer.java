/*
 * Turns AQuery response bytes into objects of the requested class. The bytes are decoded as UTF-8,
 * a few HTML entities are turned back into characters, and the text is parsed with a Gson set up
 * for the server's date format that skips formatter fields. MyApplication installs it as AQuery's
 * global transformer.
 */
package cc.quatavel.haohaitao.util;

import android.util.Log;

import com.androidquery.callback.AjaxStatus;
import com.androidquery.callback.Transformer;
import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.UnsupportedEncodingException;
import java.text.Format;

public class JsonTransformer implements Transformer {

	// The beans' formatters (df) are no JSON keys, and Gson can't reflect into the JDK's.
	private Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss")
			.setExclusionStrategies(new ExclusionStrategy() {
				public boolean shouldSkipField(FieldAttributes f) {
					return Format.class.isAssignableFrom(f.getDeclaredClass());
				}

				public boolean shouldSkipClass(Class<?> c) {
					return false;
				}
			}).create();

	@Override
	public Object transform(String url, Class type, String encoding,
			byte[] data, AjaxStatus status) {
		Object result = null;
		try {
			// The encoding argument is not consulted. If UTF-8 were unsupported, the exception is
			// only printed and null is returned.
			String json = new String(data, "utf-8");
			Log.i("AQuery", "json" + unescapeHtml(json));
			result = gson.fromJson(unescapeHtml(json), type);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		return result;
	}

	/**
	 * Each listed entity is replaced literally, e.g. "a&lt;b&gt;" becomes "a<b>". Entities not
	 * listed stay as they are.
	 */
	public static String unescapeHtml(String str) {
		return str.replaceAll("&lt;", "<").replaceAll("&gt;", ">")
				.replaceAll("&nbsp;", " ").replaceAll("&quot;", "“")
				.replaceAll("&#39;", "\'");
	}

}
