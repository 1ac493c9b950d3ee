/*
 * Holds the Dplus SDK's shared settings as static fields. The setters overwrite these fields and
 * other Dplus classes read them directly, with no locking between threads. log and debug write to
 * the Android log under the "Dplus" tag. init hands the context to DeviceInfo. markInitialViewTime
 * stores the current time through PreferenceStore, which skips the write while DplusConfig.context
 * is still null.
 */
package com.talrezo.sdk.dplus;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;

/**
 * Settings and state the Dplus classes share. Times are in seconds.
 */
class GlobalSettings {
    private static final String TAG = "Dplus";

    static String token;
    static String sessionId;
    static String channel;
    /** Activities resumed and not yet paused. */
    static int activityCount = 0;
    /** Time away from the app after which the next resume starts a new session. */
    static int sessionTimeout = 30;
    /** Where events are posted; with none they are dropped when sent. */
    static String customUrl;
    /** Stored events that make the tracker send at once. */
    static int cacheEventCount = 10;
    /**
     * Seconds between sends in interval mode; the default of 60 is one minute.
     */
    static int sendInterval = 60;
    static int sendModel = DplusConfig.START_SEND_MODEL;
    static int sendNetModel = DplusConfig.SEND_MODEL_ALLNET;
    /**
     * A raw map of extra device properties; setDeviceProperties replaces it as a whole rather than
     * merging into it.
     */
    static HashMap deviceProperties = new HashMap();

    static void log(String msg) {
        Log.i(TAG, msg);
    }

    static void debug(String msg) {
        Log.d(TAG, msg);
    }

    /** Sends what the last run left and starts the interval sending. */
    static void init(Context context) {
        DeviceInfo.getInstance(context).start();
    }

    static void markInitialViewTime() {
        // Stored in epoch milliseconds as a decimal string, unlike the settings kept in seconds;
        // nothing is written while there is no context.
        PreferenceStore.putString(DplusConfig.context, DplusConfig.INITIAL_VIEW_TIME, "" + System.currentTimeMillis());
    }

    static void setToken(String value) {
        token = value;
    }

    static void setChannel(String value) {
        channel = value;
    }

    static void setCustomUrl(String url) {
        customUrl = url;
    }

    static void setCacheEventCount(int count) {
        cacheEventCount = count;
    }

    static void setSendInterval(int interval) {
        sendInterval = interval;
    }

    /** DplusConfig.START_SEND_MODEL: at start and when the cache is full; INTERVAL_SEND_MODEL: also every sendInterval. */
    static void setSendModel(int model) {
        sendModel = model;
    }

    /** DplusConfig.SEND_MODEL_ALLNET or SEND_MODEL_WIFI (only over Wi-Fi). */
    static void setSendNetModel(int model) {
        sendNetModel = model;
    }

    static void setSessionTimeout(int timeout) {
        sessionTimeout = timeout;
    }

    static void setDeviceProperties(HashMap properties) {
        // Copies the map so that later changes to the caller's map don't reach the stored one; a
        // null argument makes the HashMap constructor throw NullPointerException.
        deviceProperties = new HashMap(properties);
    }
}
