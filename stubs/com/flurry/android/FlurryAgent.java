// Stand-in for the Flurry analytics SDK (not available to this build): it keeps the session's
// user id and the logged events in memory instead of sending them.
package com.flurry.android;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class FlurryAgent {
    private static String apiKey;
    private static String userId;
    private static final List<String> events = Collections.synchronizedList(new ArrayList<>());

    private FlurryAgent() {
    }

    public static class Builder {
        private boolean logEnabled;

        public Builder withLogEnabled(boolean enabled) {
            logEnabled = enabled;
            return this;
        }

        public void build(Context context, String key) {
            apiKey = key;
        }
    }

    public static void setUserId(String id) {
        userId = id;
    }

    public static void logEvent(String eventName, Map<String, String> parameters) {
        events.add(eventName + (parameters == null ? new HashMap<String, String>() : parameters));
    }

    public static List<String> getLoggedEvents() {
        return new ArrayList<>(events);
    }
}
