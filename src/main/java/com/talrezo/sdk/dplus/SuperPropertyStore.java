/*
 * Keeps the properties as one JSON text under a single preference key. Every call loads the whole
 * object, changes it and writes the whole text back, so each write replaces what was stored
 * before.
 */
package com.talrezo.sdk.dplus;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Properties sent with every event, kept as one JSON object in the preferences.
 */
class SuperPropertyStore {
    private static final String KEY = "super_properties";

    private static JSONObject load() {
        try {
            // A missing key gives "{}", an empty object; stored text that fails to parse also
            // gives an empty object, which the next save writes over.
            return new JSONObject(PreferenceStore.getString(DplusConfig.context, KEY, "{}"));
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    private static void save(JSONObject properties) {
        PreferenceStore.putString(DplusConfig.context, KEY, properties.toString());
    }

    static void register(String key, Object value) {
        JSONObject properties = load();
        try {
            // A null value makes put remove the key. A null key or a non-finite number throws
            // JSONException, and the unchanged properties are then saved again anyway.
            properties.put(key, value);
        } catch (JSONException e) {
            GlobalSettings.log("register error " + key);
        }
        save(properties);
    }

    static void unregister(String key) {
        JSONObject properties = load();
        properties.remove(key);
        save(properties);
    }

    static Object get(String key) {
        // opt gives null for a key that isn't there.
        return load().opt(key);
    }

    /** The properties as a JSON object text. */
    static String getAll() {
        return load().toString();
    }

    static void clear() {
        save(new JSONObject());
    }

    /** Removes a stored value of the SDK (such as the identified id). */
    static void remove(String key) {
        // Works on a preference key of its own, not inside the JSON object, so clear leaves such
        // values in place.
        PreferenceStore.putString(DplusConfig.context, key, null);
    }
}
