/*
 * Collects device and app details into a plain object and turns it into JSON with Gson, which uses
 * field names such as screen_width and device_id as keys. The two static factories fill the same
 * fields from Build, the default display, the default time zone and app utilities, and differ only
 * in where device_id comes from. The install referrer, ad and launch fields are never filled by
 * the factories; they stay null, 0 or false unless their setters are called before toJson.
 */
package com.quabefen.base.model;

import android.content.Context;
import android.os.Build;
import android.view.WindowManager;

import com.google.gson.Gson;
import com.quabefen.base.BaseApplication;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Locale;
import java.util.TimeZone;

import util.AppInfo;
import util.AppUtils;
import util.DeviceIds;

public class ClientInfo {

    private String model;
    private int screen_width;
    private int screen_height;
    private String system;
    private String platform;
    private String version;
    private String appPackage;
    private String device_id;
    private String timeZoneId;
    private String lang;
    private String brand;
    private String channel;

    /**
     * These are set only through setters; while the strings are null, Gson leaves them out, but it
     * still writes the two longs as 0 and the boolean as false.
     */
    private String installReferrer;
    private String ad_info;
    private long installBeginTimestampSeconds;
    private long referrerClickTimestampSeconds;
    private boolean instantExperienceLaunched;

    /**
     * The display size is read only while either dimension is still 0, so values already set
     * through the setters are kept; sizes are in pixels as the default display reports them.
     */
    private void ensureWH() {
        if (screen_width == 0 || screen_height == 0) {
            WindowManager wm = (WindowManager) BaseApplication.getAppContext().getSystemService(Context.WINDOW_SERVICE);
            screen_width = wm.getDefaultDisplay().getWidth();//得到宽度
            screen_height = wm.getDefaultDisplay().getHeight();//得到高度
        }
    }


    // appName:android:version
    public static String getAppOS() {
        // Only the app name is URL-encoded as UTF-8, not the version; for example, name "My App"
        // and version 1.2 give "My+App:android:1.2". If encoding throws, the empty starting value
        // is returned.
        String os = "";
        try {

            os = URLEncoder.encode(AppInfo.getAppName(), "utf-8") + ":" + "android" + ":" + "" + AppInfo.getAppVersion();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return os;
    }

    /**
     * device_id comes from DeviceIds.getTransientDeviceId, which is the only difference from
     * getClientInfo below.
     */
    public static ClientInfo getPDClientInfo(String channel) {
        ClientInfo object = new ClientInfo();
        // Manufacturer and model are joined with no separator, so "Google" and "Pixel 7" give
        // "GooglePixel 7".
        object.setModel(Build.MANUFACTURER + Build.MODEL);
        object.setBrand(Build.BRAND);
        object.setChannel(channel);

        object.setSystem(getAppOS());

        object.setPlatform("Android");
        // ensureWH fills the screen size, and the two setter calls that follow write back the same
        // values.
        object.ensureWH();

        object.setScreen_width(object.getScreen_width());
        object.setScreen_height(object.getScreen_height());
        object.setVersion(AppUtils.getVersionName(BaseApplication.getAppContext()));
        object.setDevice_id(DeviceIds.getTransientDeviceId(BaseApplication.getAppContext()));
        // Despite the field name, this stores the zone's long display name in US English, such as
        // "Pacific Standard Time", not a zone id such as "America/Los_Angeles".
        String displayName = TimeZone.getDefault().getDisplayName(Locale.US);
        object.setTimeZoneId(displayName);
        object.setLang(AppUtils.getLocaleName());
        object.setAppPackage(BaseApplication.getInstance().getPackageName());
        return object;
    }

    public static ClientInfo getClientInfo(String channel) {
        ClientInfo object = new ClientInfo();
        object.setModel(Build.MANUFACTURER + Build.MODEL);
        object.setBrand(Build.BRAND);
        object.setChannel(channel);

        object.setSystem(getAppOS());

        object.setPlatform("Android");
        object.ensureWH();

        object.setScreen_width(object.getScreen_width());
        object.setScreen_height(object.getScreen_height());
        object.setVersion(AppUtils.getVersionName(BaseApplication.getAppContext()));
        // Here device_id comes from AppUtils.getDeviceId instead of the transient id that
        // getPDClientInfo uses.
        object.setDevice_id(AppUtils.getDeviceId(BaseApplication.getAppContext()));
        String displayName = TimeZone.getDefault().getDisplayName(Locale.US);
        object.setTimeZoneId(displayName);
        object.setLang(AppUtils.getLocaleName());
        object.setAppPackage(BaseApplication.getInstance().getPackageName());
        return object;
    }

    public String getAd_info() {
        return ad_info;
    }

    public String getAppPackage() {
        return appPackage;
    }

    public String getBrand() {
        return brand;
    }

    public String getChannel() {
        return channel;
    }

    public String getDevice_id() {
        return device_id;
    }

    public long getInstallBeginTimestampSeconds() {
        return installBeginTimestampSeconds;
    }

    public String getInstallReferrer() {
        return installReferrer;
    }

    public String getLang() {
        return lang;
    }

    public String getModel() {
        return model;
    }

    public String getPlatform() {
        return platform;
    }

    public long getReferrerClickTimestampSeconds() {
        return referrerClickTimestampSeconds;
    }

    public int getScreen_height() {
        return screen_height;
    }

    public int getScreen_width() {
        return screen_width;
    }

    public String getSystem() {
        return system;
    }

    public String getTimeZoneId() {
        return timeZoneId;
    }

    public String getVersion() {
        return version;
    }

    public boolean isInstantExperienceLaunched() {
        return instantExperienceLaunched;
    }

    public void setAd_info(String ad_info) {
        this.ad_info = ad_info;
    }

    public void setAppPackage(String appPackage) {
        this.appPackage = appPackage;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public void setInstallBeginTimestampSeconds(long installBeginTimestampSeconds) {
        this.installBeginTimestampSeconds = installBeginTimestampSeconds;
    }

    public void setInstallReferrer(String installReferrer) {
        this.installReferrer = installReferrer;
    }

    public void setInstantExperienceLaunched(boolean instantExperienceLaunched) {
        this.instantExperienceLaunched = instantExperienceLaunched;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setReferrerClickTimestampSeconds(long referrerClickTimestampSeconds) {
        this.referrerClickTimestampSeconds = referrerClickTimestampSeconds;
    }

    public void setScreen_height(int screen_height) {
        this.screen_height = screen_height;
    }

    public void setScreen_width(int screen_width) {
        this.screen_width = screen_width;
    }

    public void setSystem(String system) {
        this.system = system;
    }

    public void setTimeZoneId(String timeZoneId) {
        this.timeZoneId = timeZoneId;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * A new Gson is built on each call, and under Gson's default settings null fields are left out
     * of the output.
     */
    public String toJson() {
        return new Gson().toJson(this);
    }
}
