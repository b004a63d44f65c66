package push

import com.onesignal.notifications.INotification
import com.quabefen.app.UivaApplication

/**
 * Clicks on push notifications: the target the notification points at is kept for the app to
 * open, and the click is reported.
 */
class NotificationHandler {
    companion object {
        var targetUrl: String? = null
            private set
        var targetTitle: String? = null
            private set

        fun saveTarget(url: String?, title: String?) {
            targetUrl = url
            targetTitle = title
        }

        fun reportClick(notification: INotification) {
            val params = HashMap<String, String>()
            params["url"] = notification.additionalData?.optString("url") ?: ""
            UivaApplication.getInstance().reportEventWithParams("push_notification_click", params)
        }
    }
}
