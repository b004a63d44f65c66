package helper;

import android.app.ActivityManager;
import android.content.Context;

import com.quabefen.base.BaseApplication;

import java.util.List;

public final class ProcessUtils {
    private ProcessUtils() {
    }

    /**
     * Name of the running process with this pid, or null when the system does not list it.
     */
    public static String getProcessName(int pid) {
        ActivityManager am = (ActivityManager) BaseApplication.getAppContext().getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo info : processes) {
                if (info.pid == pid) {
                    return info.processName;
                }
            }
        }
        return null;
    }
}
