// Stand-in for the OneSignal push SDK (not served by the registry).
package com.onesignal.notifications;

public interface INotificationsManager {
    void addClickListener(INotificationClickListener listener);

    void addForegroundLifecycleListener(INotificationLifecycleListener listener);

    void clearAllNotifications();
}
