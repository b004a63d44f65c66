/*
 * Posts and cancels a high-priority notification for an incoming call, on its own channel, and
 * tells whether a class name is the call notify screen. showCallNotification sets up the channel,
 * wraps the app's launch intent in a pending intent and posts under CALL_NOTIFICATION_ID.
 * hideCallNotification cancels whatever id it is given, so callers pass CALL_NOTIFICATION_ID to
 * remove the call notification.
 */
package com.quabefen.app.base

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.quabefen.app.R
import com.quabefen.app.ui.call.UivaPhoneCallNotifyActivity

/**
 * The incoming-call notification. Tapping it brings the app to the front, where the application
 * hands the pending call to the screen on top. While the call notify screen is on top the
 * application counts a notification as showing.
 */
class NotificationHelper {
    companion object {
        private const val CALL_CHANNEL_ID = "uiva_call"
        const val CALL_NOTIFICATION_ID = 10001

        /**
         * Only the fully qualified class name matches; a simple name or null gives false.
         */
        fun isNotificationActivity(className: String?): Boolean {
            return UivaPhoneCallNotifyActivity::class.java.name == className
        }

        @JvmStatic
        fun showCallNotification(context: Context) {
            val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Channels exist only from Android O on. Creating a channel whose id already exists
            // does not add a second one, so calling this on every post is harmless.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                manager.createNotificationChannel(
                    NotificationChannel(CALL_CHANNEL_ID, context.getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH)
                )
            }
            // If the package has no launcher activity, nothing is posted.
            val intent = (context.packageManager.getLaunchIntentForPackage(context.packageName) ?: return)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)
            // The fixed request code with FLAG_UPDATE_CURRENT reuses one pending intent across
            // posts. FLAG_IMMUTABLE is required when targeting Android 12 and up.
            val pendingIntent = PendingIntent.getActivity(
                context, CALL_NOTIFICATION_ID, intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            val notification = NotificationCompat.Builder(context, CALL_CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_launcher)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(context.getString(R.string.uiva_string_invite_you_video_call))
                .setCategory(NotificationCompat.CATEGORY_CALL)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .build()
            // Posting again under the same id replaces the earlier call notification instead of
            // adding another.
            manager.notify(CALL_NOTIFICATION_ID, notification)
        }

        @JvmStatic
        fun hideCallNotification(context: Context, id: Int) {
            NotificationManagerCompat.from(context).cancel(id)
        }
    }
}
