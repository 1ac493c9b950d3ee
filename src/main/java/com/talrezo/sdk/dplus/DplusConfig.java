/*
 * Holds the shared application context and a device property map, and forwards each setter to
 * GlobalSettings. setToken is the entry point. When the token is new or changed, it initialises
 * GlobalSettings and seeds init_time and the initial view time in preferences. It then fills the
 * device properties and creates a session id. setToken hands the device properties to
 * GlobalSettings only when a positive initial view time is stored, while every setDeviceProperty
 * call hands them over.
 */
package com.talrezo.sdk.dplus;

import android.content.Context;
import android.os.Build;

import java.util.HashMap;

public class DplusConfig {


    public static final int START_SEND_MODEL = 101;
    public static final int INTERVAL_SEND_MODEL = 102;
    public static final int SEND_MODEL_ALLNET = 201;
    public static final int SEND_MODEL_WIFI = 202;

    public static final String OS_CODE = "os_version";
    /**
     * Application context set by setToken and read by Dplus; it stays null until setToken runs.
     */
    static Context context;
    /**
     * Accumulates device fields from setToken and setDeviceProperty before they are passed to
     * GlobalSettings.
     */
    private static HashMap deviceProperties = new HashMap();

    public static final String CHANNEL = "channel";
    public static final String DISTINCT_ID = "distinct_id";


    public static final String DEVICE_TYPE = "device_type";
    public static final String INITIAL_VIEW_TIME = "initial_view_time";
    public static final String SCREENHEIGHT = "screen_height";
    public static final String SCREENWIDTH = "screen_width";
    public static final String ACOOKIE = "acookie";

    public static final String IP = "ip";
    public static final String WIFI = "wifi";

    public static final String TAGS = "tags";
    public static final String DEVICE_BRAND = "device_brand";
    public static final String DEVICE_VERSION = "device_version";
    public static final String LIB = "ali_lib";
    public static final String VPPVERSION = "app_version";

    public static void setCacheEventCount(int count) {
        GlobalSettings.setCacheEventCount(count);

    }

    public static void setChannel(String channel) {
        GlobalSettings.setChannel(channel);
    }

    public static void setCustomUrl(String url) {
        GlobalSettings.setCustomUrl(url);
    }

    public static void setDeviceProperty(HashMap properties) {
        // the library tag is set by the SDK itself and may not be overridden
        if(properties != null && properties.containsKey("ali_lib")){
            // This removes the key from the caller's own map as well.
            properties.remove("ali_lib");

        }
        if (properties != null) {
            deviceProperties.putAll(properties);
        }
        // Passed even when properties is null, so a null call re-sends the current map.
        GlobalSettings.setDeviceProperties(deviceProperties);
    }


    public static void setSendInterval(int interval) {
        GlobalSettings.setSendInterval(interval);
    }

    public static void setSendModel(int model) {
        GlobalSettings.setSendModel(model);
    }

    public static void setSendNetModel(int model) {
        GlobalSettings.setSendNetModel(model);
    }

    public static void setSession_timeout(int timeout) {
        GlobalSettings.setSessionTimeout(timeout);
    }

    /**
     * The context is replaced on every call. The rest runs only when the token differs from
     * GlobalSettings.token or none is set yet.
     */
    public static void setToken(Context ctx, String token) {
        context = ctx.getApplicationContext();
        if (GlobalSettings.token == null || !GlobalSettings.token.equals(token)) {
            try {
                GlobalSettings.setToken(token);
                GlobalSettings.init(context);
                // init_time is seeded only when absent, so a session start stored earlier is kept
                // for onResume.
                String oldtime = PreferenceStore.getString(context, "init_time", null);
                if (oldtime == null) {
                    PreferenceStore.putString(context, "init_time", "" + System.currentTimeMillis());
                }
                oldtime = PreferenceStore.getString(context, INITIAL_VIEW_TIME, null);
                // markInitialViewTime runs only when no initial view time is stored or it is "0".
                if (oldtime == null || oldtime.equals("0")) {
                    GlobalSettings.markInitialViewTime();
                }
                GlobalSettings.log("INITIAL_VIEW_TIME time_fisrt" + oldtime);

                deviceProperties.put(VPPVERSION, DeviceInfo.getAppVersion(context));
                deviceProperties.put(DEVICE_BRAND, Build.BRAND);
                deviceProperties.put(DEVICE_VERSION, Build.MODEL);
                deviceProperties.put(DEVICE_TYPE, DeviceInfo.getDeviceType(context));
                deviceProperties.put(LIB, "android");
                deviceProperties.put(DplusConfig.OS_CODE, Build.VERSION.RELEASE);
                deviceProperties.put(SCREENHEIGHT, DeviceInfo.getScreenHeight(context));
                deviceProperties.put(SCREENWIDTH, DeviceInfo.getScreenWidth(context));
                if(PreferenceStore.getAcookie()!=null) {
                    deviceProperties.put(ACOOKIE, PreferenceStore.getAcookie());
                }
                // A new token always starts a new session id, independent of onResume's timeout
                // check.
                GlobalSettings.sessionId =   PreferenceStore.createSessionId();
                // Stored in milliseconds and sent in whole seconds; for example 1500000 becomes
                // 1500.
                long time_fisrt = Long.parseLong(PreferenceStore.getString(context, DplusConfig.INITIAL_VIEW_TIME, "0"));
                deviceProperties.put(DplusConfig.INITIAL_VIEW_TIME, time_fisrt / 1000);
                // If the stored value is still 0, the map is filled but only reaches
                // GlobalSettings on a later setDeviceProperty call.
                if(time_fisrt>0) {
                    GlobalSettings.setDeviceProperties(deviceProperties);
                }
            } catch (Exception e) {

                // Errors are only logged, and the steps after the failing one are skipped.
                GlobalSettings.log("INITIAL_VIEW_TIME error");
            }
        }
    }
}
