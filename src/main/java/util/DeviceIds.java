/*
 * Chooses a device identifier by trying, in order, the stored id, the IMEI, the Android ID and
 * finally a random UUID. isValidId decides whether a candidate counts. getDeviceIdentifier writes
 * its pick to DeviceIdStore, so the stored id wins from then on. getTransientDeviceId follows the
 * same order but never writes.
 */
package util;

import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.UUID;

import storage.DeviceIdStore;

public abstract class DeviceIds {

    /**
     * "android_id" is Settings.Secure.ANDROID_ID; a null or empty value, or a thrown exception,
     * gives "".
     */
    public static String getAndroidId(Context context) {
        String androidId;
        try {
            androidId = Settings.Secure.getString(context.getContentResolver(), "android_id");
            if (TextUtils.isEmpty(androidId)) {
                return "";
            }
        } catch (Exception e) {
            e.printStackTrace();
            androidId = "";
        }
        return androidId;
    }

    /**
     * Saves the first valid id found, so later calls return the stored one and stay stable even if
     * the IMEI or Android ID becomes readable later.
     */
    public static String getDeviceIdentifier(Context context) {
        String persistedFikeId = DeviceIdStore.getSavedId();
        if (isValidId(persistedFikeId)) {
            return persistedFikeId;
        }

        String imei = getImei(context);
        if (isValidId(imei)) {
            saveDeviceId(imei);
            return imei;
        }

        String androidId = getAndroidId(context);
        if (isValidId(androidId)) {
            saveDeviceId(androidId);
            return androidId;
        }

        String id = UUID.randomUUID().toString();
        saveDeviceId(id);

        return id;
    }

    /**
     * Same lookup order without saving, so on a device with no stored id, IMEI or Android ID, each
     * call returns a different random UUID.
     */
    public static String getTransientDeviceId(Context context) {
        String persistedFakeId = DeviceIdStore.getSavedId();
        if (isValidId(persistedFakeId)) {
            return persistedFakeId;
        }

        String imei = getImei(context);
        if (isValidId(imei)) {
            return imei;
        }

        String androidId = getAndroidId(context);
        if (isValidId(androidId)) {
            return androidId;
        }

        return UUID.randomUUID().toString();
    }

    /**
     * "phone" is Context.TELEPHONY_SERVICE. A SecurityException from getDeviceId when the app
     * lacks permission is caught and yields "".
     */
    public static String getImei(Context context) {
        String imei;
        try {
            TelephonyManager TelephonyMgr = (TelephonyManager) context.getSystemService("phone");
            if (TelephonyMgr == null) {
                return "";
            }
            imei = TelephonyMgr.getDeviceId();
            if (TextUtils.isEmpty(imei)) {
                return "";
            }
        } catch (Exception e) {
            e.printStackTrace();
            imei = "";
        }
        return imei;
    }

    public static boolean isValidId(String id) {
        if (TextUtils.isEmpty(id)) {
            return false;
        }

        // An id made only of '0' characters counts as missing
        boolean allZero = true;
        for (int i = 0; i < id.length(); i++) {
            if (id.charAt(i) != '0') {
                allZero = false;
                break;
            }
        }

        if (allZero) {
            return false;
        }
        return true;
    }

    private static void saveDeviceId(String id) {
        DeviceIdStore.saveId(id);
    }
}
