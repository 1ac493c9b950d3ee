/*
 * Wraps one private SharedPreferences file named "dplus" and makes ids from random UUIDs. Every
 * access passes DplusConfig.context, so before that is set, getAcookie returns null and nothing is
 * stored.
 */
package com.talrezo.sdk.dplus;

import android.content.Context;

import java.util.UUID;

/**
 * The SDK's stored values (times, ids, events), in the app's preferences. Before
 * DplusConfig.setToken there is no context: reads give the default and writes are skipped.
 */
class PreferenceStore {
    private static final String NAME = "dplus";

    static String getString(Context context, String key, String defValue) {
        if (context == null) {
            return defValue;
        }
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE).getString(key, defValue);
    }

    /** A null value removes the key. */
    static void putString(Context context, String key, String value) {
        if (context == null) {
            return;
        }
        // apply writes to disk in the background, while reads in this process see the new value at
        // once.
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    static String createSessionId() {
        // Dropping the four dashes turns the 36-character UUID text into 32 hex characters.
        return UUID.randomUUID().toString().replace("-", "");
    }

    /** This install's id, made on first use. */
    static String getAcookie() {
        String acookie = getString(DplusConfig.context, DplusConfig.ACOOKIE, null);
        // The context check keeps a fresh id from being made on every call while nothing can be
        // stored.
        if (acookie == null && DplusConfig.context != null) {
            acookie = createSessionId();
            putString(DplusConfig.context, DplusConfig.ACOOKIE, acookie);
        }
        return acookie;
    }
}
