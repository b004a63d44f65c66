// Stand-in for the OneSignal push SDK (not served by the registry).
package com.onesignal.notifications;

public interface INotificationWillDisplayEvent {
    INotification getNotification();

    void preventDefault();
}
