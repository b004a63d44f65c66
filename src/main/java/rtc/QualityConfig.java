package rtc;

import com.quabefen.base.BaseApplication;

import java.util.Arrays;
import java.util.List;

import io.agora.rtc.RtcEngine;

/**
 * The last network quality the engine reported (0 unknown, 1 excellent ... 6 down), kept across
 * runs and sent with call requests.
 */
public class QualityConfig {
    private static final String KEY = "rtc_network_quality";
    private static final List<Integer> SUPPORTED = Arrays.asList(0, 1, 2, 3, 4, 5, 6);
    private static int quality;

    /**
     * Made once the engine exists; loads the quality stored by an earlier run.
     */
    public QualityConfig(RtcEngine engine) {
        quality = BaseApplication.getBaseApplication().getAppPreferences().getInt(KEY, 0);
    }

    public static List<Integer> supportedQualities() {
        return SUPPORTED;
    }

    public static int getQuality() {
        return quality;
    }

    public static void setQuality(int value) {
        quality = value;
        BaseApplication.getBaseApplication().getAppPreferences().edit().putInt(KEY, value).apply();
    }
}
