package com.quabefen.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

import androidx.core.content.ContextCompat;

import com.danikula.videocache.HttpProxyCacheServer;

import java.lang.ref.WeakReference;

/**
 * Application base. It holds the process-wide instance, the app's preference stores and the video
 * proxy, and tracks activities: the app counts as foreground while at least one activity is
 * started, and the first start and the last stop call onAppForegrounded and onAppBackgrounded.
 */
public abstract class BaseApplication extends Application implements Application.ActivityLifecycleCallbacks {
    private static BaseApplication instance;

    private HttpProxyCacheServer proxy;
    private int startedActivities = 0;
    private WeakReference<Activity> currentActivity = new WeakReference<>(null);

    /**
     * Set by the subclass once its own start-up has run.
     */
    protected boolean initialized = false;

    private SharedPreferences appPreferences;

    public static BaseApplication getInstance() {
        return instance;
    }

    public static BaseApplication getBaseApplication() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    public static Context getAppContext() {
        return instance;
    }

    public static boolean isForeground() {
        return instance != null && instance.startedActivities > 0;
    }

    /**
     * The activity created or resumed last, or null once it is destroyed.
     */
    public static Activity getCurrentActivity() {
        return instance == null ? null : instance.currentActivity.get();
    }

    /**
     * Created on first use.
     */
    public static synchronized HttpProxyCacheServer getProxy() {
        if (instance.proxy == null) {
            instance.proxy = new HttpProxyCacheServer.Builder(instance).build();
        }
        return instance.proxy;
    }

    public static int resolveColor(int colorRes) {
        return ContextCompat.getColor(instance, colorRes);
    }

    /**
     * The store for app-wide values that outlive a login.
     */
    public SharedPreferences getAppPreferences() {
        if (appPreferences == null) {
            appPreferences = getSharedPreferences("app.data", Context.MODE_PRIVATE);
        }
        return appPreferences;
    }

    public SharedPreferences getDefaultPreferences() {
        return PreferenceManager.getDefaultSharedPreferences(this);
    }

    /**
     * Screens keep the font scale at 1 whatever the system setting.
     */
    public boolean isFontScaleFixed() {
        return true;
    }

    public abstract void onAppForegrounded();

    public abstract void onAppBackgrounded();

    /**
     * Called when the server no longer accepts the session. The base holds no session state, so
     * this is the subclass's hook for telling its screens.
     */
    public void onSessionOverdue() {
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        registerActivityLifecycleCallbacks(this);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        currentActivity = new WeakReference<>(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedActivities++;
        if (startedActivities == 1) {
            onAppForegrounded();
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = new WeakReference<>(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (startedActivities > 0) {
            startedActivities--;
            if (startedActivities == 0) {
                onAppBackgrounded();
            }
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (currentActivity.get() == activity) {
            currentActivity = new WeakReference<>(null);
        }
    }
}
