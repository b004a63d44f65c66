/*
 * Turns on in-app purchase event logging through the Facebook SDK, choosing between two loggers.
 * start sets a shared flag and then calls logWhenReady, which does nothing until that flag is set.
 * If the app manifest names a Play Billing client whose major version is 2 or higher, and the
 * IapLoggingLib2 feature is enabled, InAppPurchaseAutoLogger is started. Otherwise
 * InAppPurchaseActivityLifecycleTracker is started.
 */
package app.billing;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.facebook.internal.FeatureManager;

import java.util.concurrent.atomic.AtomicBoolean;

import com.facebook.FacebookSdk;
import com.facebook.appevents.iap.InAppPurchaseActivityLifecycleTracker;
import com.facebook.appevents.iap.InAppPurchaseAutoLogger;
import com.facebook.internal.instrument.crashshield.CrashShieldHandler;

import kotlin.text.StringsKt;

/**
 * Starts in-app purchase logging once start() has been called. Each entry point checks CrashShieldHandler
 * first and hands any Throwable to it instead of throwing.
 */
public final class IapLoggingInit {

    /**
     * Lets the static methods reach the private instance check isBillingLibV2.
     */
    public static final IapLoggingInit INSTANCE = new IapLoggingInit();
    /**
     * Static and atomic so a call to logWhenReady does nothing until start has run. Nothing resets
     * it to false.
     */
    private static final AtomicBoolean initialized = new AtomicBoolean(false);

    private IapLoggingInit() {
    }

    public static final void start() {
        if (CrashShieldHandler.isObjectCrashing(IapLoggingInit.class)) {
            return;
        }
        try {
            initialized.set(true);
            IapLoggingInit.logWhenReady();
        } catch (Throwable th) {
            CrashShieldHandler.handleThrowable(th, IapLoggingInit.class);
        }
    }

    public static final void logWhenReady() {
        if (CrashShieldHandler.isObjectCrashing(IapLoggingInit.class)) {
            return;
        }
        try {
            if (initialized.get()) {
                if (INSTANCE.isBillingLibV2()) {
                    FeatureManager featureManager = FeatureManager.INSTANCE;
                    // Both checks must pass for the newer logger; if either fails, control falls
                    // through to the lifecycle tracker.
                    if (FeatureManager.isEnabled(FeatureManager.Feature.IapLoggingLib2)) {
                        InAppPurchaseAutoLogger.startIapLogging(FacebookSdk.getApplicationContext());
                        return;
                    }
                }
                InAppPurchaseActivityLifecycleTracker.startIapLogging();
            }
        } catch (Throwable th) {
            CrashShieldHandler.handleThrowable(th, IapLoggingInit.class);
        }
    }

    private final boolean isBillingLibV2() {
        if (CrashShieldHandler.isObjectCrashing(this)) {
            return false;
        }
        try {
            Context m = FacebookSdk.getApplicationContext();
            // GET_META_DATA is needed for metaData to be filled from the app's own manifest.
            ApplicationInfo applicationInfo = m.getPackageManager().getApplicationInfo(m.getPackageName(), PackageManager.GET_META_DATA);
            if (applicationInfo != null) {
                String string = applicationInfo.metaData.getString("com.google.android.play.billingclient.version");
                // Without the key, the library counts as older than version 2. For "4.0.0", the
                // split gives "4", and 4 >= 2 yields true.
                if (string == null) {
                    return false;
                }
                // major version is the part before the first dot
                return Integer.parseInt((String) StringsKt.split(string, new String[]{"."}, false, 0).get(0)) >= 2;
            }
            return false;
        } catch (Exception e10) {
            return false;
        } catch (Throwable th) {
            CrashShieldHandler.handleThrowable(th, this);
            return false;
        }
    }
}
