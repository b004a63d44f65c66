package storage;

import com.quabefen.base.BaseApplication;

/**
 * The device id chosen on first use, kept in the app preferences so it survives restarts and
 * logins.
 */
public final class DeviceIdStore {
    private static final String KEY = "uiva_device_id";

    private DeviceIdStore() {
    }

    public static String getSavedId() {
        return BaseApplication.getBaseApplication().getAppPreferences().getString(KEY, null);
    }

    public static void saveId(String id) {
        BaseApplication.getBaseApplication().getAppPreferences().edit().putString(KEY, id).apply();
    }
}
