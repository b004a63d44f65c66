// Stand-in for the OneSignal push SDK (not served by the registry). No push server is reached: it keeps the app id,
// the logged-in external id and the listeners, and clears the app's shown notifications on request.
package com.onesignal;

import android.app.NotificationManager;
import android.content.Context;

import com.onesignal.debug.IDebugManager;
import com.onesignal.debug.LogLevel;
import com.onesignal.notifications.INotificationClickListener;
import com.onesignal.notifications.INotificationLifecycleListener;
import com.onesignal.notifications.INotificationsManager;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class OneSignal {
    private static Context appContext;
    private static String appId;
    private static String externalId;
    private static LogLevel logLevel = LogLevel.WARN;
    private static final List<INotificationClickListener> clickListeners = new CopyOnWriteArrayList<>();
    private static final List<INotificationLifecycleListener> lifecycleListeners = new CopyOnWriteArrayList<>();

    private static final IDebugManager debug = level -> logLevel = level;

    private static final INotificationsManager notifications = new INotificationsManager() {
        @Override
        public void addClickListener(INotificationClickListener listener) {
            clickListeners.add(listener);
        }

        @Override
        public void addForegroundLifecycleListener(INotificationLifecycleListener listener) {
            lifecycleListeners.add(listener);
        }

        @Override
        public void clearAllNotifications() {
            if (appContext != null) {
                NotificationManager manager = (NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE);
                if (manager != null) {
                    manager.cancelAll();
                }
            }
        }
    };

    private OneSignal() {
    }

    public static IDebugManager getDebug() {
        return debug;
    }

    public static INotificationsManager getNotifications() {
        return notifications;
    }

    public static void initWithContext(Context context, String oneSignalAppId) {
        appContext = context.getApplicationContext();
        appId = oneSignalAppId;
    }

    public static void login(String externalUserId) {
        externalId = externalUserId;
    }
}
