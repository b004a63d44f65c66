package util;

import com.quabefen.base.BaseApplication;

/**
 * The installed app's name (its label) and version name.
 */
public final class AppInfo {
    private AppInfo() {
    }

    public static String getAppName() {
        return BaseApplication.getAppContext().getApplicationInfo()
                .loadLabel(BaseApplication.getAppContext().getPackageManager()).toString();
    }

    public static String getAppVersion() {
        return AppUtils.getVersionName(BaseApplication.getAppContext());
    }
}
