// Stand-in for the Flurry analytics SDK (not available to this build): the session's user id and
// the logged events are neither sent nor kept.
package com.flurry.android;

import android.content.Context;

import java.util.Map;

public final class FlurryAgent {
    private FlurryAgent() {
    }

    public static class Builder {
        public Builder withLogEnabled(boolean enabled) {
            return this;
        }

        public void build(Context context, String key) {
        }
    }

    public static void setUserId(String id) {
    }

    public static void logEvent(String eventName, Map<String, String> parameters) {
    }
}
