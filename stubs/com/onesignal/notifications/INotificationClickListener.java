// Stand-in for the OneSignal push SDK (not served by the registry).
package com.onesignal.notifications;

public interface INotificationClickListener {
    void onClick(INotificationClickEvent event);
}
