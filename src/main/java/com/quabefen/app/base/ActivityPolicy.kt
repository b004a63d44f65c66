package com.quabefen.app.base

import android.app.Activity
import android.content.Intent
import android.provider.Settings
import androidx.core.app.NotificationManagerCompat
import com.quabefen.base.BaseApplication

/**
 * Notification rules for screens: whether the app may post notifications, the way to the system
 * setting that allows it, and which screens may start others while the incoming-call screen is on
 * top.
 */
object ActivityPolicy {
    @JvmStatic
    val isNotificationEnable: Boolean
        get() = NotificationManagerCompat.from(BaseApplication.getContext()).areNotificationsEnabled()

    /**
     * While the incoming-call screen is on top, only that screen may start others.
     */
    @JvmStatic
    fun isAllowed(className: String?): Boolean {
        return NotificationHelper.isNotificationActivity(className)
    }

    @JvmStatic
    fun selectSetting(activity: Activity) {
        val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            .putExtra(Settings.EXTRA_APP_PACKAGE, activity.packageName)
        activity.startActivity(intent)
    }
}
