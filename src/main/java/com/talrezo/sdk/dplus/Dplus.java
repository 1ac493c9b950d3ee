/*
 * Static entry point for recording analytics events. Each track call builds a fresh property map
 * and passes it, with the event name, to the shared DeviceInfo tracker. The map holds network
 * info, the distinct id, the session id, registered properties, any pending timer, the caller's
 * properties and finally the channel. onResume and onPause count visible activities in
 * GlobalSettings.activityCount. onResume compares the stored init_time and quit_time preference
 * values to decide when to send a $_session_start event. All state is static, and the tracker is
 * fetched from whatever DplusConfig.context holds when this class is first loaded.
 */
package com.talrezo.sdk.dplus;

import android.app.Activity;
import android.util.Base64;

import java.util.ArrayList;
import java.util.HashMap;

public class Dplus {

    /**
     * Fetched once, during class initialization, with the context held at that moment; setting
     * DplusConfig.context later does not replace it.
     */
    private static DeviceInfo tracker = DeviceInfo.getInstance(DplusConfig.context);
    /**
     * Copied into every tracked event. It is filled by registerProperty, which skips null keys and
     * values, and by DplusScene's user setters. Nothing in these files removes entries from it.
     */
    private static HashMap registeredProperties = new HashMap();
    /**
     * Maps an event name to its start time in milliseconds; set by timeEvent and removed by the
     * next track of that name.
     */
    private static HashMap eventStartTimes = new HashMap();
    public static final String DURATION = "duration";

    private Dplus() {
    }


    public static void clear() {
        SuperPropertyStore.remove("distinc_id");
        SuperPropertyStore.clear();
    }

    public static void clearSuperProperties() {
        SuperPropertyStore.clear();
    }

    /**
     * Returns the id stored by identify under distinc_id, falling back to the device id when none
     * is stored. Both track methods read it for every event.
     */
    public static String getDistinctId() {
        return PreferenceStore.getString(DplusConfig.context, "distinc_id", DeviceInfo.getDeviceId(DplusConfig.context));
    }

    /**
     * Encodes twice with Base64 flag 2 (NO_WRAP, so no line breaks), using the platform default
     * charset for the bytes. For distinct id "ab" and scenario "Page", the inner pass gives "YWI="
     * and the outer pass encodes "YWI=_Page".
     */
    public static String getSceneID(String scenario) {
        scenario = Base64.encodeToString((Base64.encodeToString(getDistinctId().getBytes(), 2) + "_" + scenario).getBytes(), 2);
        return scenario;
    }

    public static String getSuperProperties() {
        return SuperPropertyStore.getAll();
    }

    public static Object getSuperProperty(String name) {
        return SuperPropertyStore.get(name);
    }

    /**
     * Persists the id, so later getDistinctId calls and every later event use it instead of the
     * device id.
     */
    public static void identify(String distinctId) {
        PreferenceStore.putString(DplusConfig.context, "distinc_id", distinctId);
    }

    /**
     * Resets the visible-activity count and records the quit time, which the next onResume
     * compares with init_time.
     */
    public static void onKillProcess() {
        try {
            GlobalSettings.log("onKillProcess" + GlobalSettings.activityCount);
            GlobalSettings.activityCount = 0;
            PreferenceStore.putString(DplusConfig.context, "quit_time", "" + System.currentTimeMillis());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Any exception, including one from the preference write, is silently swallowed.
     */
    public static void onPause(Activity activity) {
        try {
            GlobalSettings.log("onPause" + GlobalSettings.activityCount);
        GlobalSettings.activityCount -= 1;
        // the last visible activity went away: remember when the app was left
        if(GlobalSettings.activityCount <= 0){
            // Clamps at zero, so an unmatched onPause cannot leave a negative count for onResume.
            GlobalSettings.activityCount = 0;
            PreferenceStore.putString(DplusConfig.context, "quit_time", "" + System.currentTimeMillis());

        }}catch (Exception e){

        }
    }

    /**
     * Session logic runs only when no activity is counted as visible. The count is raised at the
     * end, so a later resume without a pause skips the check.
     */
    public static void onResume(Activity activity) {try {
        GlobalSettings.log("onResume" + GlobalSettings.activityCount);

        if (GlobalSettings.activityCount <= 0) {
            GlobalSettings.activityCount = 0;
            long time = System.currentTimeMillis();
            String oldtime = PreferenceStore.getString(DplusConfig.context, "init_time", "0");
            String newtime = PreferenceStore.getString(DplusConfig.context, "quit_time", "0");
            // Missing values default to "0". A non-numeric stored value throws, and the empty
            // catch then skips everything, including the count increment.
            Long old = Long.parseLong(oldtime);
            Long news = Long.parseLong(newtime);
            // Length in whole seconds of the previous session, from init_time to quit_time; for
            // example init 10000 and quit 70000 give 60.
            Long sessiontime = (news - old) / 1000;
            // With no recorded start or quit, or a quit not after the start, a session start is
            // sent without a duration and the session id is left unchanged.
            if (old == 0 || news == 0 || sessiontime <= 0) {
                track("$_session_start", null);
                PreferenceStore.putString(DplusConfig.context, "init_time", "" + System.currentTimeMillis());
            } else {
                // a new session starts only after the session timeout has passed
                if (time > old + GlobalSettings.sessionTimeout * 1000 && time > news + GlobalSettings.sessionTimeout * 1000) {
                    // Both stored times must be older than sessionTimeout seconds. With a timeout
                    // of 30 and a quit at 70000 ms, a resume after 100000 ms starts a new session
                    // with a fresh id, while an earlier resume continues the old one.
                    GlobalSettings.sessionId = PreferenceStore.createSessionId();
                    GlobalSettings.log("onResume" + old + "---" + news + "---" + sessiontime);
                    HashMap map = new HashMap();
                    map.put("$_session_time", sessiontime + "");
                    track("$_session_start", map);
                    PreferenceStore.putString(DplusConfig.context, "init_time", "" + System.currentTimeMillis());
                }
            }
        }
        GlobalSettings.activityCount += 1;}catch (Exception e){

        }
    }

    public static void registerProperty(String key, Object value) {
        if (key != null && value != null) {
            registeredProperties.put(key, value);
        }

    }

    public static void registerSuperProperty(String key, Object value) {
        SuperPropertyStore.register(key, value);
    }

    /**
     * A second call for the same name restarts the timer. The next track of that name adds the
     * elapsed milliseconds under "duration".
     */
    public static void timeEvent(String eventName) {
        eventStartTimes.put(eventName, System.currentTimeMillis());
    }

    /**
     * Later puts overwrite earlier keys. Caller properties therefore override the registered
     * properties and the duration, and the channel is written last over everything.
     */
    public static void track(String eventName, HashMap properties) {
        try {
        HashMap map = new HashMap();
        // IP and wifi info are added only when an IP address is reported.
        if (tracker.getIpAddress(DplusConfig.context) != null) {
            map.put(DplusConfig.IP, tracker.getIpAddress(DplusConfig.context));
            map.put(DplusConfig.WIFI, tracker.getWifiInfo(DplusConfig.context));
        }
        if(getDistinctId()!=null) {
            map.put(DplusConfig.DISTINCT_ID, getDistinctId());
        }

        if(GlobalSettings.sessionId!=null){
            map.put("$_sessionid", GlobalSettings.sessionId);
        }
        if (registeredProperties != null) {
            map.putAll(registeredProperties);
        }
        if (eventStartTimes.containsKey(eventName)) {
            long startTime = (Long)eventStartTimes.get(eventName) ;
            long endTime = System.currentTimeMillis() ;
            map.put("duration", endTime - startTime);
            eventStartTimes.remove(eventName);
        }
        if (properties != null) {
            map.putAll(properties);
        }
        map.put(DplusConfig.CHANNEL,GlobalSettings.channel);
        tracker.track(eventName, map);
        } catch (Exception e) {
            GlobalSettings.log("track error");
    }
    }
    /**
     * Same assembly as the two-argument track, plus tags. A non-empty comma-separated string
     * becomes a list under the tags key, placed after the caller's properties. For example "a,b"
     * gives [a, b], and "a,b," also gives two entries because split drops trailing empty pieces.
     */
    public static void track(String eventName, HashMap properties, String tags) {
        try {
            HashMap map = new HashMap();
            if (tracker.getIpAddress(DplusConfig.context) != null) {
                map.put(DplusConfig.IP, tracker.getIpAddress(DplusConfig.context));
                map.put(DplusConfig.WIFI, tracker.getWifiInfo(DplusConfig.context));
            }
            if(getDistinctId()!=null) {
                map.put(DplusConfig.DISTINCT_ID, getDistinctId());
            }

            if(GlobalSettings.sessionId!=null){
                map.put("$_sessionid", GlobalSettings.sessionId);
            }
            if (registeredProperties != null) {
                map.putAll(registeredProperties);
            }
            if (eventStartTimes.containsKey(eventName)) {
                long startTime = (Long)eventStartTimes.get(eventName) ;
                long endTime = System.currentTimeMillis() ;
                map.put("duration", endTime - startTime);
                eventStartTimes.remove(eventName);
            }
            if (properties != null) {
                map.putAll(properties);
            }
            if(tags!=null&&tags.length()>0){
                String[] tagsarray = tags.split(",");
                ArrayList taglist = new ArrayList();
                for (int i = 0; i < tagsarray.length; i++) {
                    taglist.add(tagsarray[i]);
                }

                map.put(DplusConfig.TAGS, taglist );
            }
            map.put(DplusConfig.CHANNEL,GlobalSettings.channel);
            GlobalSettings.debug("tags ="+map.get(DplusConfig.TAGS));
            tracker.track(eventName, map);
        } catch (Exception e) {
            GlobalSettings.log("track error");
        }
    }


    public static void unregisterSuperProperty(String key) {
        SuperPropertyStore.unregister(key);
    }
}
