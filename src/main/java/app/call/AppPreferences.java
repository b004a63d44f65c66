/*
 * Persists app and per-user settings as key/value entries, using the application's user store, its
 * app store or the base application's app store depending on the key. Simple values go straight
 * through Android SharedPreferences editors committed with apply, while structured data (pending
 * pay orders, ticket cache, notification info, user extension) is stored as JSON text through
 * GsonUtils and parsed back on read. Several read paths also write: pay-order reads prune stale
 * entries, the daily helpers record today's day of year, and the device id is created on first
 * request. Getters and their matching setters must agree on store and key, so moving a key to
 * another store splits its readers from its writers.
 */
package app.call;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.quabefen.app.R;
import com.quabefen.app.UivaApplication;
import com.quabefen.app.data.PayCheckOrder;
import com.quabefen.app.data.PayCheckOrders;
import com.quabefen.app.data.SysNotifyLatestInfo;
import com.quabefen.app.data.TicketData;
import com.quabefen.app.data.User;
import com.quabefen.app.data.UserExtend;
import com.quabefen.base.BaseApplication;

import java.util.Calendar;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;

import tracking.AppTracker;
import util.AppUtils;
import util.GsonUtils;

public abstract class AppPreferences {
    /**
     * Process-wide cache of the device id, filled from the app store or a fresh UUID on the first
     * getDeviceGuid call.
     */
    private static String guid;

    /**
     * Reads from the user store, the same store saveLongPref and putLongPref write to.
     */
    public static long getLongPref(String s, long l) {
        return UivaApplication.getInstance().getUserPreferences().getLong(s, l);
    }

    /**
     * Returns a placeholder built from the localized "no notify" string when nothing is stored, so
     * callers get an object even before any notification arrives; otherwise the result is whatever
     * GsonUtils parses from the stored JSON.
     */
    public static SysNotifyLatestInfo getSysNotifyLatestInfo() {
        String s = UivaApplication.getInstance().getUserPreferences().getString("uiva_sys_notify_last_info", "");
        if(TextUtils.isEmpty(s)) {
            s = UivaApplication.getInstance().getString(R.string.uiva_string_no_notify);
            return new SysNotifyLatestInfo(s, null, System.currentTimeMillis(), 0);
        } else {
            return (SysNotifyLatestInfo)GsonUtils.parseString(s, SysNotifyLatestInfo.class);
        }
    }

    /**
     * Falls back to 0 when parsing gives null; the placeholder from getSysNotifyLatestInfo
     * supplies its own count.
     */
    public static int getSysNotifyUnreadCount() {
        int i = 0;
        SysNotifyLatestInfo info = getSysNotifyLatestInfo();
        if(info != null) {
            i = info.getUnread_count();
        }
        return i;
    }

    public static String getImDraft() {
        String s = UivaApplication.getInstance().getUserPreferences().getString("uiva_system_notify_im_draft", "");
        return s;
    }

    public static int getIntPref(String s) {
        int i = UivaApplication.getInstance().getUserPreferences().getInt(s, 0);
        return i;
    }

    /**
     * Reads from the app store, where saveTicketCache writes; returns null when no cache was ever
     * saved.
     */
    public static TicketData getTicketCache() {
        String s = UivaApplication.getInstance().getAppPreferences().getString("uiva_ticket_cache", null);
        TicketData answer;
        if(s == null ) {
            answer = null;
        }
        else {
            answer = (TicketData) GsonUtils.parseString(s, TicketData.class);
        }
        return answer;
    }

    public static String getUploadImgToken() {
        String s = UivaApplication.getInstance().getUserPreferences().getString("uiva_upload_img_token", "");
        return s;
    }

    public static long getUploadTokenExpireTime() {
        long l = UivaApplication.getInstance().getUserPreferences().getLong("uiva_upload_token_expire_time", 0L);
        return l;
    }

    public static String getUploadVideoToken() {
        String s = UivaApplication.getInstance().getUserPreferences().getString("uiva_upload_video_token", "");
        return s;
    }

    public static String getUploadVoiceToken() {
        String s = UivaApplication.getInstance().getUserPreferences().getString("uiva_upload_voice_token", "");
        return s;
    }

    /**
     * Read-then-write without locking, so two overlapping calls can both read the same value and
     * record only one increment; for example 0 becomes 1.
     */
    public static void incrementEnterAppTime() {
        saveEnterAppTime(1L + getEnterAppTime());
    }

    public static boolean isAesAuthorized() {
        boolean flag = UivaApplication.getInstance().getAppPreferences().getBoolean("uiva_aes_auth", false);
        return flag;
    }

    public static boolean isInstantExperienceLaunched() {
        boolean flag = UivaApplication.getInstance().getAppPreferences().getBoolean("uiva_instant_experience_launched", false);
        return flag;
    }

    public static boolean isLoggedIn() {
        boolean flag = UivaApplication.getInstance().getAppPreferences().getBoolean("uiva_has_login", false);
        return flag;
    }

    public static boolean isUploadedAdjustInfo() {
        boolean flag = UivaApplication.getInstance().getAppPreferences().getBoolean("uiva_uploaded_adjust_info", false);
        return flag;
    }

    /**
     * Works on the pruned set from getCheckOrders, so an order older than 48 hours is already gone
     * and yields null here.
     */
    public static PayCheckOrder removeCheckOrder(Long payOrderId) {
        (new StringBuilder()).append("UivaSharedPreferences removeCheckOrder payOrderId :").append(payOrderId);
        PayCheckOrders orders = getCheckOrders();
        if(orders == null) {
            return null;
        } else {
            PayCheckOrder order = (PayCheckOrder)orders.getOrders().remove(payOrderId);
            // Rewrites the stored JSON only when something was actually removed, avoiding a write
            // for unknown ids.
            if(order != null) {
                String s = GsonUtils.toJson(orders);
                UivaApplication.getInstance().getUserPreferences().edit().putString("uiva_pay_order_check_upload_adjust", s).apply();
            }
            return order;
        }
    }

    /**
     * Writes the same sentinels (-1, empty string, false) that getMyUserInfo uses as defaults, so
     * a cleared profile reads back exactly like a never-saved one.
     */
    public static void clearMyUserInfo() {
        android.content.SharedPreferences.Editor editor = UivaApplication.getInstance().getAppPreferences().edit();
        editor.putLong("uiva_my_user_info_uid", -1L);
        editor.putString("uiva_my_user_info_ucode", "");
        editor.putString("uiva_my_user_info_uname", "");
        editor.putString("uiva_my_user_info_avatarUrl", "");
        editor.putLong("uiva_my_user_info_avatarId", -1L);
        editor.putInt("uiva_my_user_info_status", -1);
        editor.putInt("uiva_my_user_info_gender", -1);
        editor.putString("uiva_my_user_info_birthday", "");
        editor.putLong("uiva_my_user_info_topic_count", -1L);
        editor.putLong("uiva_my_user_info_circle_count", -1L);
        editor.putLong("uiva_my_user_info_follow_count", -1L);
        editor.putLong("uiva_my_user_info_follower_count", -1L);
        editor.putString("uiva_my_user_info_mobile", "");
        editor.putString("uiva_my_user_info_cover_url", "");
        editor.putString("uiva_my_user_info_signature", "");
        editor.putBoolean("uiva_my_user_info_has_pwd", false);
        editor.putString("uiva_my_user_info_area", "");
        editor.putString("uiva_my_user_info_constellation", "");
        editor.putString("uiva_my_user_info_extend", "");
        // The secret key and session live in the base application's store and are committed by
        // their own apply calls, before this editor's batch; getSecretKey turns the empty key back
        // into the configured default.
        setSecretKey("");
        saveSession("");
        editor.apply();
    }


    /**
     * No-op when nothing is stored: the localized "no notify" text is used as the read default and
     * the comparison then skips parsing.
     */
    public static void clearSysNotifyUnread() {
        String s = UivaApplication.getInstance().getUserPreferences().getString("uiva_sys_notify_last_info", UivaApplication.getInstance().getString(R.string.uiva_string_no_notify));
        // Only a stored JSON value gets its unread count zeroed and written back through
        // saveSysNotifyLastInfo.
        if(!TextUtils.equals(s, UivaApplication.getInstance().getString(R.string.uiva_string_no_notify))) {
            SysNotifyLatestInfo info = (SysNotifyLatestInfo)GsonUtils.parseString(s, SysNotifyLatestInfo.class);
            if(info != null) {
                info.setUnread_count(0);
                s = GsonUtils.toJson(info);
                saveSysNotifyLastInfo(s);
            }
        }
    }

    public static void setAesAuthorized() {
        UivaApplication.getInstance().getAppPreferences().edit().putBoolean("uiva_aes_auth", true).apply();
    }

    /**
     * Uses two separate editors and apply calls, so the URL and description are committed
     * independently rather than as one batch.
     */
    public static void saveAppUpdateInfo(String url, String desc) {
        SharedPreferences sharedpreferences = BaseApplication.getBaseApplication().getAppPreferences();
        sharedpreferences.edit().putString("uiva_app_update_url", url).apply();
        sharedpreferences.edit().putString("uiva_app_update_desc", desc).apply();
    }

    public static void saveAppUpdateNeeded(int i) {
        BaseApplication.getBaseApplication().getAppPreferences().edit().putInt("uiva_app_update_needed", i).apply();
    }

    public static void saveCrashLog(String s) {
        UivaApplication.getInstance().getAppPreferences().edit().putString("uiva_crash_log", s).apply();
    }


    public static void saveEnterAppTime(long l) {
        UivaApplication.getInstance().getUserPreferences().edit().putLong("enter_app_time", l).apply();
    }

    public static void saveFirstChargeFloatEndTime(long l) {
        UivaApplication.getInstance().getUserPreferences().edit().putLong("uiva_first_charge_float_end_time", l).apply();
    }

    /**
     * Writes to the app store; getBooleanPref reads the same store but defaults to true, so an
     * unsaved key reads as true.
     */
    public static void saveBooleanPref(String s, boolean value) {
        UivaApplication.getInstance().getAppPreferences().edit().putBoolean(s, value).apply();
    }

    /**
     * Adds i to the stored count, e.g. a count of 3 with i = 2 stores 5; the key lives in the user
     * store via saveIntPref.
     */
    public static void incrementImFreeSendCount(int i) {
        saveIntPref("uiva_im_free_send_message_count", i + getImFreeSendCount());
    }

    /**
     * Records the order with the current time; re-adding an existing payOrderId replaces its entry
     * and restarts its 48-hour window.
     */
    public static void addCheckOrder(Long payOrderId, int i) {
        (new StringBuilder()).append("UivaSharedPreferences addCheckOrder payOrderId :").append(payOrderId);
        PayCheckOrder order = new PayCheckOrder(payOrderId, System.currentTimeMillis(), i);
        // Starts a fresh collection when nothing is stored; loading also drops expired orders
        // before the new one is added.
        PayCheckOrders orders = getCheckOrders();
        if(orders == null) {
            orders = new PayCheckOrders();
        }
        orders.getOrders().put(payOrderId, order);
        String s = GsonUtils.toJson(orders);
        UivaApplication.getInstance().getUserPreferences().edit().putString("uiva_pay_order_check_upload_adjust", s).apply();
    }

    public static void saveInstallBeginTimestamp(long l) {
        UivaApplication.getInstance().getAppPreferences().edit().putLong("uiva_install_begin_timestamp_seconds", l).apply();
    }


    /**
     * Keeps a comma-separated id list per key suffix s: the first id is stored alone, later ones
     * are appended, e.g. adding 5 then 7 gives "5,7".
     */
    public static void addPushNotificationId(int i, String s) {
        if (TextUtils.isEmpty(getPushNotificationIds(s))) {
            UivaApplication.getInstance().getUserPreferences().edit().putString("push_notification_ids_" + s, i + "").apply();
        } else {
            UivaApplication.getInstance().getUserPreferences().edit().putString("push_notification_ids_" + s, getPushNotificationIds(s) + "," + i).apply();
        }
    }

    public static void saveInstallReferrer(String s) {
        UivaApplication.getInstance().getAppPreferences().edit().putString("uiva_install_referrer", s).apply();
    }

    public static void clearPushNotificationIds(String s) {
        UivaApplication.getInstance().getUserPreferences().edit().putString("push_notification_ids_" + s, "").apply();
    }

    public static void setInstantExperienceLaunched(boolean flag) {
        UivaApplication.getInstance().getAppPreferences().edit().putBoolean("uiva_instant_experience_launched", flag).apply();
    }

    /**
     * Defaults to true, unlike the other flag getters in this class, which default to false.
     */
    public static boolean getBooleanPref(String s) {
        boolean flag = UivaApplication.getInstance().getAppPreferences().getBoolean(s, true);
        return flag;
    }

    public static void saveLastAuthAppVersion(String s) {
        UivaApplication.getInstance().getUserPreferences().edit().putString("uiva_last_auth_app_version", s).apply();
    }

    /**
     * On the very first call the stored default -1 never matches a real day, so the result is
     * true; a second call the same day returns false.
     */
    public static boolean markDailyOnce(String key) {
        // Stores today's day of year and reports whether it differs from the stored one
        int thisdate = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        int lastdate = UivaApplication.getInstance().getAppPreferences().getInt(key + "_day_of_year", -1);
        UivaApplication.getInstance().getAppPreferences().edit().putInt(key + "_day_of_year", thisdate).apply();
        return thisdate != lastdate;
    }

    public static void setLoggedIn() {
        UivaApplication.getInstance().getAppPreferences().edit().putBoolean("uiva_has_login", true).apply();
    }

    public static String getAppUpdateDesc() {
        String s = BaseApplication.getBaseApplication().getAppPreferences().getString("uiva_app_update_desc", "");
        return s;
    }

    public static void saveLotteryShown(long activityId, boolean flag) {
        UivaApplication.getInstance().getUserPreferences().edit().putBoolean((new StringBuilder()).append("uiva_lottery_ac_has_showed_").append(activityId).toString(), flag).apply();
    }

    /**
     * -1 means no update state has been saved by saveAppUpdateNeeded.
     */
    public static int getAppUpdateNeeded() {
        int i = BaseApplication.getBaseApplication().getAppPreferences().getInt("uiva_app_update_needed", -1);
        return i;
    }

    /**
     * A null user leaves stored values untouched; all fields go into one editor and are committed
     * by a single apply.
     */
    public static void saveMyUserInfo(User user) {
        if(user == null) {
            return;
        }
        SharedPreferences sharedpreferences = UivaApplication.getInstance().getAppPreferences();

        android.content.SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putLong("uiva_my_user_info_uid", user.getUid());
        editor.putString("uiva_my_user_info_ucode", user.getUcode());
        // The display-or-nick name is stored under uname and read back by getMyUserInfo into
        // nick_name.
        editor.putString("uiva_my_user_info_uname", user.getDisplayNameOrNickName());
        editor.putString("uiva_my_user_info_avatarUrl", user.getAvatar_url());
        editor.putLong("uiva_my_user_info_avatarId", user.getAvatar_id());
        editor.putInt("uiva_my_user_info_status", user.getStatus());
        editor.putInt("uiva_my_user_info_gender", user.getGender());
        editor.putString("uiva_my_user_info_birthday", user.getBirthday());
        editor.putLong("uiva_my_user_info_topic_count", user.getTopic_count());
        editor.putLong("uiva_my_user_info_circle_count", user.getCircle_count());
        editor.putLong("uiva_my_user_info_follow_count", user.getFollow_count());
        editor.putLong("uiva_my_user_info_follower_count", user.getFollower_count());
        editor.putString("uiva_my_user_info_mobile", user.getMobile());
        editor.putString("uiva_my_user_info_cover_url", user.getCover_url());
        editor.putString("uiva_my_user_info_signature", user.getSignature());
        editor.putBoolean("uiva_my_user_info_has_pwd", user.getHas_pwd());
        editor.putString("uiva_my_user_info_area", user.getArea());
        editor.putString("uiva_my_user_info_constellation", user.getConstellation());
        // The extension object is kept as JSON text and parsed back by getMyUserInfo.
        editor.putString("uiva_my_user_info_extend", GsonUtils.toJson(user.getExtend()));
        editor.apply();
    }

    public static String getAppUpdateUrl() {
        String s = BaseApplication.getBaseApplication().getAppPreferences().getString("uiva_app_update_url", "");
        return s;
    }

    public static void saveHasNewMatch(boolean flag) {
        UivaApplication.getInstance().getUserPreferences().edit().putBoolean("uiva_has_new_match", flag).apply();
    }

    /**
     * Returns null when nothing is stored; otherwise removes entries whose age exceeds 172800000
     * ms (48 × 3600 × 1000, i.e. 48 hours) and can return an empty collection.
     */
    public static PayCheckOrders getCheckOrders() {
        String s = UivaApplication.getInstance().getUserPreferences().getString("uiva_pay_order_check_upload_adjust", "");
        if(TextUtils.isEmpty(s)) {
            return null;
        }
        
        PayCheckOrders answer = (PayCheckOrders)GsonUtils.parseString(s, PayCheckOrders.class);
        boolean flag = false;
        if(answer != null && !answer.getOrders().isEmpty()) {
            // The iterator's remove is used so entries can be dropped during the scan without a
            // ConcurrentModificationException.
            Iterator<Map.Entry<Long, PayCheckOrder> > iterator = answer.getOrders().entrySet().iterator();
            while(iterator.hasNext()) {
                Map.Entry<Long, PayCheckOrder> entry = iterator.next();
                // drop orders older than two days
                if(System.currentTimeMillis() - ((PayCheckOrder)entry.getValue()).getTime() > 172800000L) {
                    iterator.remove();
                    flag = true;
                }
            }
        }
        
        // Writes back only when pruning removed something, so plain reads with no expired orders
        // cause no write.
        if(flag) {
            // update data
            s = GsonUtils.toJson(answer);
            UivaApplication.getInstance().getUserPreferences().edit().putString("uiva_pay_order_check_upload_adjust", s).apply();
        }
        return answer;
    }

    public static void saveOperationalActivity(String s) {
        UivaApplication.getInstance().getUserPreferences().edit().putString("uiva_operational_activity", s).apply();
    }

    public static String getCrashLog() {
        String s = UivaApplication.getInstance().getAppPreferences().getString("uiva_crash_log", null);
        return s;
    }

    public static void saveReferrerClickTimestamp(long l) {
        UivaApplication.getInstance().getAppPreferences().edit().putLong("uiva_referrer_click_timestamp_seconds", l).apply();
    }

    public static long getEnterAppTime() {
        long l = UivaApplication.getInstance().getUserPreferences().getLong("enter_app_time", 0L);
        return l;
    }

    /**
     * Calendar field 6 is DAY_OF_YEAR; stores today's day and the fresh count i under keys derived
     * from s, each through its own apply.
     */
    public static void resetRemainingTimes(String s, int i) {
        int j = Calendar.getInstance().get(6);
        UivaApplication.getInstance().getAppPreferences().edit().putInt((new StringBuilder()).append(s).append("_remaining_times_doy").toString(), j).apply();
        UivaApplication.getInstance().getAppPreferences().edit().putInt((new StringBuilder()).append(s).append("_remaining_times").toString(), i).apply();
    }

    public static long getFirstChargeFloatEndTime() {
        long l = UivaApplication.getInstance().getUserPreferences().getLong("uiva_first_charge_float_end_time", 0L);
        return l;
    }

    public static void setSecretKey(String s) {
        BaseApplication.getBaseApplication().getAppPreferences().edit().putString("uiva_secretKey", s).apply();
    }

    /**
     * Synchronized so concurrent first calls cannot each generate a different UUID and overwrite
     * each other.
     */
    public static synchronized AppTracker.Guid getDeviceGuid() {
        boolean flag = false;
        // The app store is consulted only while the static cache is empty; later calls reuse the
        // cached value.
        if(guid == null) {
            guid = UivaApplication.getInstance().getAppPreferences().getString("quabefen_guid", null);
        }
        // A missing stored id means this is the first request on this install, so a new random
        // UUID is generated and persisted.
        if(guid == null) {
            flag = true;
        }
        if(flag) {
            guid = UUID.randomUUID().toString();
            UivaApplication.getInstance().getAppPreferences().edit().putString("quabefen_guid", guid).apply();
        }
        // The boolean is true only when the id was generated by this call, letting callers tell a
        // new device id from an existing one.
        return new AppTracker.Guid(guid, flag);
    }

    public static void saveSession(String s) {
        BaseApplication.getBaseApplication().getAppPreferences().edit().putString("uiva_session", s).apply();
    }

    /**
     * Defaults to 0 through getIntPref, which reads the user store.
     */
    public static int getImFreeSendCount() {
        return getIntPref("uiva_im_free_send_message_count");
    }

    public static void saveStartupId(Long startupId) {
        UivaApplication.getInstance().getAppPreferences().edit().putLong("uiva_startup_id", startupId).apply();
    }

    public static long getInstallBeginTimestamp() {
        long l = UivaApplication.getInstance().getAppPreferences().getLong("uiva_install_begin_timestamp_seconds", 0L);
        return l;
    }

    /**
     * Same store and behaviour as putLongPref; values are read back by getLongPref or
     * getLongOrDefault.
     */
    public static void saveLongPref(String s, long l) {
        UivaApplication.getInstance().getUserPreferences().edit().putLong(s, l).apply();
    }

    public static String getInstallReferrer() {
        String s = UivaApplication.getInstance().getAppPreferences().getString("uiva_install_referrer", null);
        return s;
    }

    public static void putLongPref(String s, long l) {
        UivaApplication.getInstance().getUserPreferences().edit().putLong(s, l).apply();
    }

    /**
     * Each activity id has its own key, e.g. id 12 uses "uiva_lottery_ac_has_showed_12"; unsaved
     * ids read as false.
     */
    public static Boolean getLotteryShown(long activityId) {
        Boolean shown;
        shown = UivaApplication.getInstance().getUserPreferences().getBoolean((new StringBuilder()).append("uiva_lottery_ac_has_showed_").append(activityId).toString(), false);
        return shown;
    }

    public static void saveSysNotifyLastInfo(String s) {
        UivaApplication.getInstance().getUserPreferences().edit().putString("uiva_sys_notify_last_info", s).apply();
    }

    /**
     * Always returns a new User; when nothing is saved, every field gets the same sentinel written
     * by clearMyUserInfo.
     */
    public static User getMyUserInfo() {
        SharedPreferences sharedpreferences = UivaApplication.getInstance().getAppPreferences();
        User user = new User();
        long uid = sharedpreferences.getLong("uiva_my_user_info_uid", -1L);
        (new StringBuilder()).append("SharedPreferences:uid=").append(uid);
        user.setUid(uid);
        user.setUcode(sharedpreferences.getString("uiva_my_user_info_ucode", ""));
        user.setNick_name(sharedpreferences.getString("uiva_my_user_info_uname", ""));
        user.setAvatar_url(sharedpreferences.getString("uiva_my_user_info_avatarUrl", ""));
        user.setAvatar_id(sharedpreferences.getLong("uiva_my_user_info_avatarId", -1L));
        user.setBirthday(sharedpreferences.getString("uiva_my_user_info_birthday", ""));
        user.setStatus(sharedpreferences.getInt("uiva_my_user_info_status", -1));
        user.setGender(sharedpreferences.getInt("uiva_my_user_info_gender", -1));
        user.setMobile(sharedpreferences.getString("uiva_my_user_info_mobile", ""));
        user.setCover_url(sharedpreferences.getString("uiva_my_user_info_cover_url", ""));
        user.setSignature(sharedpreferences.getString("uiva_my_user_info_signature", ""));
        user.setConstellation(sharedpreferences.getString("uiva_my_user_info_constellation", ""));
        // The extension comes from the JSON written by saveMyUserInfo; whatever GsonUtils returns
        // for the stored text is set as is.
        user.setExtend((UserExtend)GsonUtils.parseString(sharedpreferences.getString("uiva_my_user_info_extend", ""), UserExtend.class));
        user.setTopic_count(sharedpreferences.getLong("uiva_my_user_info_topic_count", -1L));
        user.setCircle_count(sharedpreferences.getLong("uiva_my_user_info_circle_count", -1L));
        user.setFollow_count(sharedpreferences.getLong("uiva_my_user_info_follow_count", -1L));
        user.setFollower_count(sharedpreferences.getLong("uiva_my_user_info_follower_count", -1L));
        user.setHas_pwd(sharedpreferences.getBoolean("uiva_my_user_info_has_pwd", false));
        user.setArea(sharedpreferences.getString("uiva_my_user_info_area", ""));

        return user;
    }

    public static void saveImDraft(String s) {
        UivaApplication.getInstance().getUserPreferences().edit().putString("uiva_system_notify_im_draft", s).apply();
    }

    public static String getOperationalActivity() {
        String s = UivaApplication.getInstance().getUserPreferences().getString("uiva_operational_activity", "");
        return s;
    }

    public static void saveIntPref(String s, int i) {
        UivaApplication.getInstance().getUserPreferences().edit().putInt(s, i).apply();
    }

    /**
     * Returns the comma-separated list built by addPushNotificationId, or an empty string after
     * clearPushNotificationIds or before any id is added.
     */
    public static String getPushNotificationIds(String s) {
        String s1 = UivaApplication.getInstance().getUserPreferences().getString((new StringBuilder()).append("push_notification_ids_").append(s).toString(), "");
        s = s1;
        return s;

    }

    /**
     * Stores the JSON form in the app store, which getTicketCache parses back.
     */
    public static void saveTicketCache(TicketData ticketdata) {
        String s = GsonUtils.toJson(ticketdata);
        UivaApplication.getInstance().getAppPreferences().edit().putString("uiva_ticket_cache", s).apply();
    }

    public static long getReferrerClickTimestamp() {
        long l = UivaApplication.getInstance().getAppPreferences().getLong("uiva_referrer_click_timestamp_seconds", 0L);
        return l;
    }

    /**
     * The token passes through AppUtils.nullToEmpty before storing; the three upload-token setters
     * handle their values the same way.
     */
    public static void saveUploadImgToken(String s) {
        UivaApplication.getInstance().getUserPreferences().edit().putString("uiva_upload_img_token", AppUtils.nullToEmpty(s)).apply();
    }

    /**
     * Returns the stored count while the stored day of year matches today, otherwise resets it to
     * i. Example: stored day 40, today 41, so the count is reset to i and i is returned; on day 41
     * again the stored count is returned.
     */
    public static int getRemainingTimesToday(String s, int i) {
        String s1 = (new StringBuilder()).append(s).append("_remaining_times_doy").toString();
        int j = Calendar.getInstance().get(6);
        int k = UivaApplication.getInstance().getAppPreferences().getInt(s1, -1);
        // Today's day is written before the comparison; the old value k is already held, so the
        // check below still sees the previous day.
        UivaApplication.getInstance().getAppPreferences().edit().putInt(s1, j).apply();
        String s2 = (new StringBuilder()).append(s).append("_remaining_times").toString();
        int l = UivaApplication.getInstance().getAppPreferences().getInt(s2, i);
        if(j == k) {
            return l;
        } else {
            // On a new day the stored count is replaced with the default i, so counts never carry
            // over between days.
            resetRemainingTimes(s, i);
            return i;
        }
    }

    public static void saveUploadTokenExpireTime(long l) {
        UivaApplication.getInstance().getUserPreferences().edit().putLong("uiva_upload_token_expire_time", l).apply();
    }

    /**
     * Both a missing key and an empty stored value resolve to AppConfigManager's default, so
     * clearing the key in clearMyUserInfo restores the default.
     */
    public static String getSecretKey() {
        String s = BaseApplication.getBaseApplication().getAppPreferences().getString("uiva_secretKey", AppConfigManager.getDefaultSecretKey());
        if(TextUtils.isEmpty(s)) {
            s = AppConfigManager.getDefaultSecretKey();
        }
        return s;
    }

    public static void saveUploadVideoToken(String s) {
        UivaApplication.getInstance().getUserPreferences().edit().putString("uiva_upload_video_token", AppUtils.nullToEmpty(s)).apply();
    }

    public static String getSession() {
        String s = BaseApplication.getBaseApplication().getAppPreferences().getString("uiva_session", "");
        return s;
    }

    public static void saveUploadVoiceToken(String s) {
        UivaApplication.getInstance().getUserPreferences().edit().putString("uiva_upload_voice_token", AppUtils.nullToEmpty(s)).apply();
    }

    /**
     * 0 is returned when no startup id has been saved; the primitive long is boxed into a Long.
     */
    public static Long getStartupId() {
        Long startupId = Long.valueOf(UivaApplication.getInstance().getAppPreferences().getLong("uiva_startup_id", 0L));
        return startupId;
    }

    public static void saveUploadedAdjustInfo(boolean flag) {
        UivaApplication.getInstance().getAppPreferences().edit().putBoolean("uiva_uploaded_adjust_info", flag).apply();
    }

    /**
     * Reads the user store exactly like getLongPref.
     */
    public static long getLongOrDefault(String s, long l) {
        l = UivaApplication.getInstance().getUserPreferences().getLong(s, l);
        return l;
    }



}
