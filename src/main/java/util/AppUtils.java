/*
 * Collects static Android helpers for user-agent strings, toasts, device and locale info, URL
 * handling, the keyboard, popups, and number and time formatting. Most methods catch Throwable,
 * print the stack trace and return a fallback value instead of throwing. Shared state is limited
 * to one reused Toast and the cached app user agent. getFullUserAgent joins getWebUserAgent and
 * getUserAgent, and getUrlParam relies on parseQueryParams, which uses extractQuery to find the
 * query part.
 */
package util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.quabefen.base.BaseApplication;

import java.nio.charset.StandardCharsets;
import java.text.DecimalFormat;
import java.text.FieldPosition;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

public abstract class AppUtils {
    /**
     * One Toast is reused for every message, so a new message replaces the text and duration of
     * the current one instead of queuing another.
     */
    private static Toast toast;
    /**
     * Empty means not built yet; getUserAgent fills it once.
     */
    private static String userAgentCache = "";
    private static SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy");
    private static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    private static Pattern versionPattern = Pattern.compile("[\\d]{1,3}\\.");

    /**
     * Flag 0 is Base64.DEFAULT, which pads with '=' and inserts line breaks; only '+' and '/' are
     * swapped for '-' and '_'. On failure, such as null input, the input is returned unchanged.
     */
    public static String encodeBase64(String input) {
        try {
            return Base64.encodeToString(input.getBytes(StandardCharsets.UTF_8), 0).replace('+', '-').replace('/', '_');
        } catch (Throwable th) {
            th.printStackTrace();
            return input;
        }
    }

    public static String nullToEmpty(String text) {
        return text == null ? "" : text;
    }

    /**
     * Null-safe; dismiss is called only while the popup is showing, and any exception it throws is
     * swallowed.
     */
    public static void dismissPopup(PopupWindow popupWindow) {
        try {
            if (popupWindow != null) {
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * The English locale keeps '.' as the decimal point and ',' for grouping whatever the device
     * locale is, with at most three fraction digits: 12345.5f gives "12,345.5".
     */
    public static String formatNumber(float value) {
        new DecimalFormat("#.#");
        NumberFormat format = NumberFormat.getNumberInstance(Locale.ENGLISH);
        return format.format(value);
    }

    /**
     * Concatenates month, day, hour, minute, second and milliseconds of the current time with the
     * text the fixed DecimalFormat produces for 0, then parses the result as a long. A leading
     * zero from months before October vanishes in the parse, and two calls in the same millisecond
     * return the same value.
     */
    public static long generateTimeId() {
        FieldPosition fp = new FieldPosition(0);
        SimpleDateFormat sdf = new SimpleDateFormat("MMddHHmmssS");
        DecimalFormat df = new DecimalFormat("0613");
        Calendar today = Calendar.getInstance();
        StringBuffer sb = new StringBuffer();
        sdf.format(today.getTime(), sb, fp);
        df.format(0, sb, fp);
        return Long.valueOf(sb.toString()).longValue();
    }


    /**
     * Built lazily as "<package>/<versionName> (Android)". An empty version name still yields a
     * non-empty string, so the lookup runs only once.
     */
    public static String getUserAgent() {
        if (TextUtils.isEmpty(userAgentCache)) {
            userAgentCache = BaseApplication.getInstance().getPackageName() + "/" + getVersionName(BaseApplication.getContext()) + " (Android)";
        }
        return userAgentCache;
    }

    /**
     * Returns "" when the package cannot be found.
     */
    public static String getVersionName(Context context) {
        PackageManager packageManager = context.getPackageManager();
        try {
            PackageInfo packInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            String version = packInfo.versionName;
            return version;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String getDeviceId(Context context) {
        return DeviceIds.getDeviceIdentifier(context);
    }


    /**
     * Gives 24-hour hours and minutes in the device time zone, e.g. 14:05. A new formatter per
     * call avoids sharing SimpleDateFormat, which is not thread-safe.
     */
    public static String formatTime(long time) {
        return new SimpleDateFormat("HH:mm").format(new Date(time));
    }

    /**
     * Returns the web user agent, a space, then the app user agent, or only the app one when the
     * web one is empty.
     */
    public static String getFullUserAgent() {
        String webUserAgent = getWebUserAgent();
        return TextUtils.isEmpty(webUserAgent) ? getUserAgent() : webUserAgent + " " + getUserAgent();
    }
    /**
     * Joins language and country with '_', e.g. en_US; a locale without a country gives "en_".
     */
    public static String getLocaleName() {
        try {
            return Locale.getDefault().getLanguage() + "_" + Locale.getDefault().getCountry();
        } catch (Throwable th) {
            th.printStackTrace();
            return "zh_CN";
        }
    }

    /**
     * Returns the raw, undecoded value, or null when the key is absent.
     */
    public static String getUrlParam(String url, String key) {
        return (String) parseQueryParams(url).get(key);
    }

    /**
     * Prefers the WebView default agent and falls back to the http.agent system property. If both
     * fail, for example because the property is null, the SDK level string is returned.
     */
    public static String getWebUserAgent() {
        try {
            String userAgent;
            try {
                userAgent = WebSettings.getDefaultUserAgent(BaseApplication.getInstance());
            } catch (Exception e) {
                userAgent = System.getProperty("http.agent");
            }
            StringBuffer sb = new StringBuffer();
            int length = userAgent.length();
            for (int i = 0; i < length; i++) {
                char c = userAgent.charAt(i);
                // Keep printable ASCII, escape everything else
                if (c > 31 && c < 127) {
                    sb.append(c);
                } else {
                    sb.append(String.format("\\u%04x", Integer.valueOf(c)));
                }
            }
            return sb.toString();
        } catch (Throwable th) {
            th.printStackTrace();
            return "" + Build.VERSION.SDK;
        }
    }

    /**
     * "input_method" is Context.INPUT_METHOD_SERVICE. A null view or a missing service ends in a
     * caught exception, and nothing happens.
     */
    public static void hideKeyboard(Context context, View view) {
        try {
            ((InputMethodManager) context.getSystemService("input_method")).hideSoftInputFromWindow(view.getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only Activity instances are checked; any other context, including null, returns false.
     */
    public static boolean isActivityFinishing(Context context) {
        if (context != null) {
            if ((context instanceof Activity) && (((Activity) context).isFinishing())) {
                return true;
            }
        }
        return false;
    }

    /**
     * res is a string resource id; getString throws Resources.NotFoundException for an unknown id.
     */
    public static void showResToast(int res) {
        showToast(BaseApplication.getContext().getString(res));
    }


    public static void showResToastWithDuration(int res, int duration) {
        showToastWithDuration(BaseApplication.getContext().getString(res), duration);
    }

    /**
     * Skips null or empty text; duration 0 is Toast.LENGTH_SHORT.
     */
    public static void showToast(String text) {
        if (!TextUtils.isEmpty(text)) {
            showToastWithDuration(text, 0);
        }
    }


    /**
     * Uses the application context, so the shared Toast holds no Activity. Toast.makeText needs a
     * thread with a Looper, normally the main thread.
     */
    public static void showToastWithDuration(String text, int duration) {
        if (toast == null) {
            toast = Toast.makeText(BaseApplication.getContext(), text, duration);
        } else {
            toast.setText(text);
            toast.setDuration(duration);
        }
        toast.show();
    }

    public static void openAppSettings(Context context) {
        Intent intent = new Intent();
        try {
            // This action is Settings.ACTION_APPLICATION_DETAILS_SETTINGS, paired with a package:
            // URI for this app; a failure such as a missing settings screen is swallowed.
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.fromParts("package", context.getPackageName(), null));
            context.startActivity(intent);
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    public static void openUrl(Context context, String url) {
        try {
            Intent intent = new Intent();
            // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, needed when context is not an Activity.
            intent.addFlags(268435456);
            intent.setAction("android.intent.action.VIEW");
            intent.addCategory("android.intent.category.BROWSABLE");
            Uri content_url = Uri.parse(url);
            intent.setData(content_url);
            // The ActivityNotFoundException thrown when no app can open the URL is caught and
            // ignored.
            context.startActivity(intent);
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * Keeps the text after the last '?': "a?x=1?y=2" gives "y=2". No '?', a lone trailing '?' or a
     * one-character string gives null, and a null url throws.
     */
    private static String extractQuery(String url) {
        String query = null;
        String trimmed = url.trim();
        String[] args = trimmed.split("[?]");
        int len = trimmed.length();
        if (len > 1) {
            int lenArg = args.length;
            if (lenArg > 1) {
                int i = 1;
                while (i < lenArg) {
                    query = args[i];
                    i++;
                }
            }
        }
        return query;
    }

    /**
     * Performs no URL decoding. '#' separates parameters as '&' does, so k=v#f yields k=v and key
     * f with an empty value, and a fragment's own k=v pairs are read too. a=b=c maps a to b, a
     * later duplicate key overwrites, and a bare key maps to empty. With no query, returns an
     * empty map.
     */
    public static Map parseQueryParams(String url) {
        Map queryParams = new HashMap();
        String query = extractQuery(url);
        if (query == null) {
            return queryParams;
        }
        // A part "=v" is stored under the empty key. "k=" maps k to "" because split drops the
        // trailing empty piece, and empty parts, such as those from "&&", are skipped.
        for (String param : query.split("[&#]")) {
            String[] keyValue = param.split("[=]");
            if (keyValue.length > 1) {
                queryParams.put(keyValue[0], keyValue[1]);
            } else {
                String k = keyValue[0];
                if (!"".equals(k)) {
                    queryParams.put(k, "");
                }
            }
        }
        return queryParams;
    }

}
