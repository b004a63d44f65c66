// Stand-in for the Adjust attribution SDK (not served by the registry). No attribution server is reached: events and
// session parameters are kept on the device, no attribution ever arrives (getAttribution stays null),
// and no advertising id can be read without Google Play services (the id is reported as null).
package com.adjust.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class Adjust {
    private static AdjustConfig config;
    private static boolean resumed;
    private static final Map<String, String> sessionCallbackParameters = new LinkedHashMap<>();
    private static final List<AdjustEvent> trackedEvents = new CopyOnWriteArrayList<>();

    private Adjust() {
    }

    public static void onCreate(AdjustConfig adjustConfig) {
        config = adjustConfig;
    }

    public static void onResume() {
        resumed = true;
    }

    public static void onPause() {
        resumed = false;
    }

    public static void trackEvent(AdjustEvent event) {
        if (config != null && event != null) {
            trackedEvents.add(event);
        }
    }

    public static AdjustAttribution getAttribution() {
        return null;
    }

    public static synchronized void addSessionCallbackParameter(String key, String value) {
        sessionCallbackParameters.put(key, value);
    }

    public static void getGoogleAdId(Context context, OnDeviceIdsRead onDeviceIdsRead) {
        new Handler(Looper.getMainLooper()).post(() -> onDeviceIdsRead.onGoogleAdIdRead(null));
    }
}
