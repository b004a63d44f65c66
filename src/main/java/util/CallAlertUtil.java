package util;

import android.content.Context;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;

/**
 * Vibrates in a repeating pattern while an incoming call rings; stopAlert ends it.
 */
public final class CallAlertUtil {
    /** Off/on durations in ms: wait, buzz, pause, buzz, then repeat from the start. */
    private static final long[] PATTERN = {0, 800, 600, 800, 1200};

    private CallAlertUtil() {}

    public static void startAlert(Context context) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator == null || !vibrator.hasVibrator()) return;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createWaveform(PATTERN, 0));
        } else {
            vibrator.vibrate(PATTERN, 0);
        }
    }

    public static void stopAlert(Context context) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null) vibrator.cancel();
    }
}
