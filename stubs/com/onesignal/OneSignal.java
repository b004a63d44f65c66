// Stand-in for the OneSignal push SDK (not served by the registry). No push server is reached, so no
// notification ever arrives for the listeners; it clears the app's shown notifications on request.
package com.onesignal;

import android.app.NotificationManager;
import android.content.Context;

import com.onesignal.debug.IDebugManager;
import com.onesignal.notifications.INotificationClickListener;
import com.onesignal.notifications.INotificationLifecycleListener;
import com.onesignal.notifications.INotificationsManager;

public final class OneSignal {
    private static Context appContext;

    private static final IDebugManager debug = level -> { };

    private static final INotificationsManager notifications = new INotificationsManager() {
        @Override
        public void addClickListener(INotificationClickListener listener) {
        }

        @Override
        public void addForegroundLifecycleListener(INotificationLifecycleListener listener) {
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
    }

    public static void login(String externalUserId) {
    }
}
