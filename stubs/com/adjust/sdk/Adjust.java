// Stand-in for the Adjust attribution SDK (not served by the registry). No attribution server is reached: events and
// session parameters are dropped, no attribution ever arrives (getAttribution stays null),
// and no advertising id can be read without Google Play services (the id is reported as null).
package com.adjust.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class Adjust {
    private Adjust() {
    }

    public static void onCreate(AdjustConfig adjustConfig) {
    }

    public static void onResume() {
    }

    public static void onPause() {
    }

    public static void trackEvent(AdjustEvent event) {
    }

    public static AdjustAttribution getAttribution() {
        return null;
    }

    public static synchronized void addSessionCallbackParameter(String key, String value) {
    }

    public static void getGoogleAdId(Context context, OnDeviceIdsRead onDeviceIdsRead) {
        new Handler(Looper.getMainLooper()).post(() -> onDeviceIdsRead.onGoogleAdIdRead(null));
    }
}
