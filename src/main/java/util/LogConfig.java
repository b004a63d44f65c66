/*
 * Holds process-wide logging settings, the on/off flag and the tag, as public static fields that
 * callers can read or overwrite directly.
 */
package util;

import android.text.TextUtils;

public abstract class LogConfig {
    public static String tag = "Auvchat";
    public static boolean enabled = true;

    /**
     * Passes an empty tag, which leaves the current tag unchanged.
     */
    public static void setLogEnabled(boolean enabled) {
        setLogConfig(enabled, "");
    }

    public static void setLogConfig(boolean enabled, String tag) {
        LogConfig.enabled = enabled;
        if (!TextUtils.isEmpty(tag)) {
            LogConfig.tag = tag;
        }
    }
}
