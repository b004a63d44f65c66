// Stand-in for the OneSignal push SDK (not served by the registry).
package com.onesignal.notifications;

import org.json.JSONObject;

public interface INotification {
    JSONObject getAdditionalData();
}
