/*
 * Gathers device facts through static helpers and runs the event queue through one lazily created
 * instance. track builds each event, appends it to the JSON array kept in the preferences and may
 * queue a send; start queues a first send and a repeating timer. All sends run on one daemon
 * thread, and every read or write of the stored array happens under the DeviceInfo.class lock, so
 * appends from callers and removals after a post never interleave.
 */
package com.talrezo.sdk.dplus;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.URL;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Device facts and the event tracker. Events are stored in the preferences and posted as one JSON
 * batch ({"token", "device", "events"}) to GlobalSettings.customUrl: at start, when
 * cacheEventCount are stored, and every sendInterval in the interval model. Posted events are
 * removed; with no URL the stored events are dropped when sent.
 */
class DeviceInfo {
    private static final String EVENTS = "events";
    private static DeviceInfo instance;
    /**
     * One thread runs all sends in order, so two posts never overlap; as a daemon it does not keep
     * the process alive.
     */
    private final ScheduledExecutorService sender = Executors.newSingleThreadScheduledExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "dplus-sender");
            thread.setDaemon(true);
            return thread;
        }
    });
    /**
     * Set once under the instance lock, so repeated start calls add no second timer.
     */
    private boolean started = false;

    static synchronized DeviceInfo getInstance(Context context) {
        if (instance == null) {
            instance = new DeviceInfo();
        }
        return instance;
    }

    static String getDeviceId(Context context) {
        if (context == null) {
            return null;
        }
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id != null ? id : PreferenceStore.getAcookie();
    }

    static String getAppVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    static String getDeviceType(Context context) {
        int size = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        // Masks the size bits of screenLayout; large and xlarge screens count as pad, small and
        // normal as phone.
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE ? "pad" : "phone";
    }

    static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** The first IPv4 address of this device that is not loopback, or null. */
    String getIpAddress(Context context) {
        try {
            // Returns the first match in the order the interfaces and addresses are listed; IPv6
            // and loopback addresses are skipped.
            for (NetworkInterface face : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(face.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (SocketException e) {
            GlobalSettings.log("ip error");
        }
        return null;
    }

    /** Whether the device is on Wi-Fi. */
    Object getWifiInfo(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        // A boxed Boolean, false when there is no connectivity service or no active network; send
        // compares it with Boolean.TRUE.
        return info != null && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /** Stores the event, the super properties under its own properties. */
    void track(String eventName, HashMap properties) throws JSONException {
        // Super properties go in first and the event's own properties overwrite equal keys: super
        // {a:1, b:2} with own {b:3} gives {a:1, b:3}.
        JSONObject props = new JSONObject(SuperPropertyStore.getAll());
        JSONObject own = new JSONObject(properties);
        for (Iterator<String> keys = own.keys(); keys.hasNext(); ) {
            String key = keys.next();
            props.put(key, own.get(key));
        }
        JSONObject event = new JSONObject();
        event.put("event", eventName);
        event.put("time", System.currentTimeMillis());
        event.put("properties", props);
        int count;
        // Read, append and write happen in one locked step, so a concurrent track or send cannot
        // lose this event.
        synchronized (DeviceInfo.class) {
            JSONArray events = stored();
            events.put(event);
            PreferenceStore.putString(DplusConfig.context, EVENTS, events.toString());
            count = events.length();
        }
        GlobalSettings.debug("track " + eventName + " " + props);
        // Checked against the count just written: with cacheEventCount 10, the tenth event and
        // each later one while ten or more are stored queue a send.
        if (count >= GlobalSettings.cacheEventCount) {
            sender.execute(new Runnable() {
                @Override
                public void run() {
                    send();
                }
            });
        }
    }

    synchronized void start() {
        if (started) {
            return;
        }
        started = true;
        // The first send goes out at once with whatever was already stored, and the timer fires
        // one sendInterval later.
        sender.execute(new Runnable() {
            @Override
            public void run() {
                send();
            }
        });
        scheduleInterval();
    }

    private void scheduleInterval() {
        sender.schedule(new Runnable() {
            @Override
            public void run() {
                // Rescheduling comes first, so the chain goes on and picks up changed sendInterval
                // and sendModel values on each tick; under any other model the timer just keeps
                // ticking.
                scheduleInterval();
                if (GlobalSettings.sendModel == DplusConfig.INTERVAL_SEND_MODEL) {
                    send();
                }
            }
        }, GlobalSettings.sendInterval, TimeUnit.SECONDS);
    }

    private static JSONArray stored() {
        try {
            // Parsed from the stored string with "[]" as the default; text that does not parse
            // yields an empty array, and the next track then replaces it.
            return new JSONArray(PreferenceStore.getString(DplusConfig.context, EVENTS, "[]"));
        } catch (JSONException e) {
            return new JSONArray();
        }
    }

    /** Runs on the sender thread. */
    private void send() {
        JSONArray events;
        synchronized (DeviceInfo.class) {
            events = stored();
            if (GlobalSettings.customUrl == null) {
                PreferenceStore.putString(DplusConfig.context, EVENTS, null);
                return;
            }
        }
        // Nothing stored, or Wi-Fi-only mode while off Wi-Fi: the events stay stored for a later
        // trigger.
        if (events.length() == 0 || (GlobalSettings.sendNetModel == DplusConfig.SEND_MODEL_WIFI
                && !Boolean.TRUE.equals(getWifiInfo(DplusConfig.context)))) {
            return;
        }
        try {
            JSONObject body = new JSONObject();
            body.put("token", GlobalSettings.token);
            body.put("device", new JSONObject(GlobalSettings.deviceProperties));
            body.put("events", events);
            // The post runs outside the lock, so track calls are not blocked while the request is
            // in flight.
            HttpURLConnection connection = (HttpURLConnection) new URL(GlobalSettings.customUrl).openConnection();
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
            OutputStream out = connection.getOutputStream();
            out.write(body.toString().getBytes("UTF-8"));
            out.close();
            int code = connection.getResponseCode();
            connection.disconnect();
            // Only 2xx clears events: 204 / 100 is 2 and passes, while 302 or 500 leaves
            // everything stored.
            if (code / 100 != 2) {
                GlobalSettings.log("send failed " + code);
                return;
            }
            synchronized (DeviceInfo.class) {
                JSONArray now = stored();
                JSONArray rest = new JSONArray();
                // Removes exactly the posted count from the front and keeps what was appended
                // meanwhile: 5 posted and 7 now stored leaves entries 5 and 6.
                for (int i = events.length(); i < now.length(); i++) {
                    rest.put(now.get(i));
                }
                PreferenceStore.putString(DplusConfig.context, EVENTS, rest.toString());
            }
        } catch (Exception e) {
            // Any failure, from building the body to reading the response, leaves the stored
            // events for the next send.
            GlobalSettings.log("send error " + e);
        }
    }
}
